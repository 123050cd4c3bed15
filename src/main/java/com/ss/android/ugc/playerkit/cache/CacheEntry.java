/*
 * Mutable byte count for one cache key, updated in place by CacheIndex.
 */
package com.ss.android.ugc.playerkit.cache;

public final class CacheEntry {
    public final String cacheKey;
    public long cachedBytes;

    public CacheEntry(String cacheKey, long cachedBytes) {
        this.cacheKey = cacheKey;
        this.cachedBytes = cachedBytes;
    }
}
