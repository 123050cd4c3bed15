package com.bytedance.ies.tools.prefetch;

import org.jetbrains.annotations.NotNull;

public interface PrefetchReporter {
    void reportFinish(String key, boolean success);
    
    /**
     * The request and hit state are marked non-null, while the key in reportFinish is not.
     */
    void reportHit(@NotNull PrefetchRequest prefetchRequest, long time, boolean cached, @NotNull PrefetchProcess.HitState hitState);
}
