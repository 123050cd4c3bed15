/*
 * Holds process-wide defaults fixed in the static initializer. Cache, fallback and retry are all
 * on, both timeouts are 20000 ms, and the fallback fetcher list holds three names.
 */
package com.bytedance.forest.model;

import java.util.List;

import kotlin.collections.x_2;

import org.jetbrains.annotations.NotNull;

public final class ForestDefaults {
    public static final boolean enableCache;
    public static final boolean enableFallback;
    public static final boolean enableRetry;
    public static final long DEFAULT_TIMEOUT_MS;
    public static final long DEFAULT_CONNECT_TIMEOUT_MS;
    @NotNull public static final List<String> FALLBACK_FETCHERS;
    
    static {
        // Loads NetWorker before the defaults are set
        NetWorker netWorker = NetWorker.MelveRen;
        enableCache = true;
        enableFallback = true;
        enableRetry = true;
        // 20000 ms is 20 seconds, and both timeouts use this same value.
        DEFAULT_TIMEOUT_MS = 20000L;
        DEFAULT_CONNECT_TIMEOUT_MS = 20000L;
        FALLBACK_FETCHERS = x_2.j(new String[]{"gecko", "builtin", "cdn"});
    }
}
