/*
 * Keeps two LRU caches keyed by string: finished templates, and pending results of type l0_2, plus
 * a key prefix that starts empty.
 */
package com.bytedance.lynx.hybrid;

import android.util.LruCache;

import kotlinx.coroutines.l0_2;

import org.jetbrains.annotations.NotNull;

public final class HybridCacheHolder {
    @NotNull
    public String cacheKeyPrefix = "";
    public int maxSize = 8;
    @NotNull
    public final LruCache<String, CachedTemplate> templateCache;
    @NotNull
    public final LruCache<String, l0_2<TemplateLoadResult>> pendingCache;

    public HybridCacheHolder() {
        // Both caches read maxSize here, after its field initializer has set it to 8, so each
        // holds at most 8 entries. Changing maxSize later does not resize caches that already
        // exist.
        this.templateCache = new LruCache<String, CachedTemplate>(this.maxSize);
        this.pendingCache = new LruCache<String, l0_2<TemplateLoadResult>>(this.maxSize);
    }
}
