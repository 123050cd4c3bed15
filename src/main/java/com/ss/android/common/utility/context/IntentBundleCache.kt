/*
 * Keeps process-wide in-memory maps that pass Bundles and arbitrary objects between pages by key
 * instead of through the Intent. Bundles are found by the int extra bundle_cache_key. Objects get
 * increasing long keys from an atomic counter.
 */
package com.ss.android.common.utility.context

import android.content.Intent
import android.os.Bundle
import java.util.concurrent.atomic.AtomicLong

object IntentBundleCache {
    val bundleCache = mutableMapOf<Int, Bundle>()
    private val objectCache = mutableMapOf<Long, Any>()
    private val nextKey = AtomicLong(0)

    /**
     * 将缓存的Bundle恢复到Intent中
     */
    fun restoreBundle(intent: Intent?) {
        intent ?: return
        val key = intent.getIntExtra("bundle_cache_key", -1)
        val custom = bundleCache[key]
        if(custom != null) {
            intent.putExtras(custom)
            // Removing after merging means a cached bundle is restored into only one intent.
            bundleCache.remove(key)
        }
    }

    fun cacheObject(value: Any): Long {
        val key = nextKey.getAndIncrement()
        objectCache[key] = value
        return key
    }

    fun removeObject(key: Long): Any? {
        // Taking an object also removes it, so a second call with the same key returns null.
        return objectCache.remove(key)
    }
}

/** Objects handed back from a result page, taken (and removed) by their cache key. */
object ResultObjectPool {
    @JvmStatic
    fun take(key: Long): Any? = IntentBundleCache.removeObject(key)
}
