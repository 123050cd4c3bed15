/*
 * Receives a prefetch result: either a throwable on failure or a PrefetchResponse.
 */
package com.bytedance.ies.tools.prefetch;

import org.jetbrains.annotations.NotNull;

public interface PrefetchResponseSink {
    void onError(@NotNull Throwable throwable);
    
    void onResponse(@NotNull PrefetchJsbHandler.PrefetchResponse response);
}
