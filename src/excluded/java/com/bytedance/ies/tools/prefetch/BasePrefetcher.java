/*
 * Starts a prefetch by handing each request and its callback to a shared engine, choosing the
 * engine's cached or direct path by a flag.
 */
package com.bytedance.ies.tools.prefetch;

import org.jetbrains.annotations.NotNull;

public abstract class BasePrefetcher implements PrefetchStarter {
    @NotNull
    public final PrefetchEngine engine;
    public final boolean cacheFirst;

    public BasePrefetcher(@NotNull String url, @NotNull PrefetchEngineImpl prefetchEngine, @NotNull AccountConfigSnapshot config) {
        this.engine = prefetchEngine;
        // Fixed at true here, so start always takes the engine's prefetch path rather than
        // prefetchDirect.
        this.cacheFirst = true;
    }

    @Override
    @NotNull
    public final PrefetchProcess start(@NotNull PrefetchRequest request, @NotNull WeakPrefetchCallback callback) {
        return this.cacheFirst ? this.engine.prefetch(request, callback) : this.engine.prefetchDirect(request, callback);
    }
}
