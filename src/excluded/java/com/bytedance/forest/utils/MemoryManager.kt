/*
 * Holds response data in two lazily built pools keyed by a string derived from the request. Silent
 * requests are stored in preloadPool and all others in normalPool. Lookups read normalPool, except
 * that debug requests first take a matching entry out of preloadPool and move it into normalPool.
 */
package com.bytedance.forest.utils

import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestOptions
import com.bytedance.forest.model.Response

internal object MemoryManager {
    /**
     * Counts only puts that newly mark a response as memory cached; repeated puts of the same
     * response are ignored.
     */
    var requestCounter = 0
        private set

    val normalPool = lazy { ActionHandler(55) }
    val preloadPool = lazy { ActionHandler(25) }

    fun getCachedBuffer(response: Response): CachedData? {
        if (response.request.isDebug) {
            buildCacheKey(response.request)
                ?.let { preloadPool.value.cache.remove(it) }
                ?.let {
                    ForestLogger.d("MemoryManager", "getCachedBuffer", "fetch from preload pool")
                    getNormalPool().put(it)
                    return it
                }
        }
        return buildCacheKey(response.request)
            ?.let { getNormalPool().cache.get(it) }
            ?.let {
                ForestLogger.d("MemoryManager", "getCachedBuffer", "fetch from normal pool")
                it
            }
    }

    fun removeCachedBuffer(response: Response) {
        val cacheKey = buildCacheKey(response.request) ?: return
        if (cacheKey.isNotEmpty()) {
            getNormalPool().cache.remove(cacheKey)
        }
    }

    fun putCachedData(data: CachedData) {
        val response = data.response
        if (!response.isMemoryCached) {
            if (++requestCounter % 5 == 0 && Forest.supportMonitorMemory) {
            }
            response.isMemoryCached = true
            if (response.request.isSilent) {
                preloadPool.value
            } else {
                getNormalPool()
            }.put(data)
        }
    }

    /**
     * Example: accessKey "a", channel "c", version "1" gives "a-c-1". Without a resource key,
     * customKey "k" with ignoreCache true gives "k-true-false". An empty customKey gives null, so
     * nothing is cached or found.
     */
    fun buildCacheKey(request: RequestOptions): String? {
        return when {
            request.resourceKey.isNotEmpty() -> {
                "${request.resourceKey.accessKey}-${request.resourceKey.channel}-${request.resourceKey.version}"
            }
            request.customKey.isEmpty() -> null
            else -> "${request.customKey}-${request.ignoreCache}-false"
        }
    }

    fun getNormalPool(): ActionHandler {
        return normalPool.value
    }
}
