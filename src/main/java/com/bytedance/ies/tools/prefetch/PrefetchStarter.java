/*
 * Starts a prefetch request, reporting to a weak callback and returning its process handle.
 */
package com.bytedance.ies.tools.prefetch;

import org.jetbrains.annotations.NotNull;

public interface PrefetchStarter {
    @NotNull
    PrefetchProcess start(@NotNull PrefetchRequest prefetchRequest, @NotNull WeakPrefetchCallback weakPrefetchCallback);
}
