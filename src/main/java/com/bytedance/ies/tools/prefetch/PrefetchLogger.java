/*
 * Logging hook that takes plain messages, and error messages together with their throwable.
 */
package com.bytedance.ies.tools.prefetch;

import org.jetbrains.annotations.NotNull;

public interface PrefetchLogger {
    void logError(@NotNull String message, @NotNull Throwable throwable);
    
    void onLog(@NotNull String message);
}
