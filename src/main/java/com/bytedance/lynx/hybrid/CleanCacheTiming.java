package com.bytedance.lynx.hybrid;

/**
 * When the kit clears its cached template resources; the cache-clean config's only timing is
 * on a matching view.
 */
public enum CleanCacheTiming {
    WHEN_MATCH_VIEW
}
