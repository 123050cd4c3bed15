package com.bytedance.ies.tools.prefetch;

import org.jetbrains.annotations.NotNull;

/**
 * BasePrefetcher calls prefetch when cacheFirst is true and prefetchDirect when it is false.
 */
public interface PrefetchEngine {
    @NotNull
    PrefetchProcess prefetch(@NotNull PrefetchRequest prefetchRequest, @NotNull WeakPrefetchCallback weakPrefetchCallback);
    
    @NotNull
    PrefetchProcess prefetchDirect(@NotNull PrefetchRequest prefetchRequest, @NotNull WeakPrefetchCallback weakPrefetchCallback);

    void cancel(@NotNull String key);
}
