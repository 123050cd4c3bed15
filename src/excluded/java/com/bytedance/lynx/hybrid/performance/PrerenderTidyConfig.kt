/*
 * Mutable settings for caching prerendered views, with defaults held in a nested constants class.
 * Views are cached per key as lists of soft references, so the garbage collector may clear a
 * cached view. Key matching is pluggable through a replaceable lambda.
 */
package com.bytedance.lynx.hybrid.performance

import android.util.LruCache
import com.bytedance.lynx.hybrid.base.IPerformanceView
import com.bytedance.lynx.hybrid.param.HybridContext
import java.lang.ref.SoftReference
import java.util.LinkedList

open class PrerenderTidyConfig {
    var cacheSize: Int = PrerenderTidyDefaults.DEFAULT_CACHE_LIMIT
    var maxViewsPerKey: Int = PrerenderTidyDefaults.DEFAULT_MAX_VIEWS
    var reuseEnabled: Boolean = false
    /**
     * Open so subclasses can raise the limit; by default it returns 0.
     */
    open fun getPreloadLimit() = PrerenderTidyDefaults.DEFAULT_PRELOAD_LIMIT

    /**
     * By default a cached key matches only an exactly equal origin key.
     */
    var isMatchView: (String, String) -> Boolean =  {cachedKey:String, originKey:String -> cachedKey == originKey  }
    /**
     * Declared as val, so this variant always answers false for any keys and context.
     */
    val isMatchViewWithContext: (String, String, HybridContext?) -> Boolean =
        { cachedKey: String, originKey: String, context: HybridContext? ->
            false
        }
    var defaultKey: String = PrerenderTidyDefaults.DEFAULT_KEY

    class PrerenderTidyDefaults {
        companion object {
            const val DEFAULT_CACHE_LIMIT = 8
            const val DEFAULT_PRELOAD_LIMIT = 0 // 默认最多预加载0个
            const val DEFAULT_MAX_VIEWS = 3     // 默认缓存的View的数量

            const val DEFAULT_KEY = ""          // 默认key
        }
    }

    var schema: String = ""

    var preloadEnabled: Boolean = false

    /**
     * The cache capacity is read from cacheSize once, when the object is built, so assigning
     * cacheSize later does not resize it; by default it holds 8 keys.
     */
    val viewCache = LruCache<String, LinkedList<SoftReference<IPerformanceView>>>(cacheSize)
}
