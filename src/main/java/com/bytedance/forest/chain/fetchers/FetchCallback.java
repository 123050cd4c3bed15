/*
 * A callback for fetch progress: an error message with an optional throwable, or a status.
 */
package com.bytedance.forest.chain.fetchers;

import org.jetbrains.annotations.NotNull;

public interface FetchCallback {
    
    void onError(@NotNull String str, Throwable th);
    
    void onStatus(Long l, @NotNull String str);
}
