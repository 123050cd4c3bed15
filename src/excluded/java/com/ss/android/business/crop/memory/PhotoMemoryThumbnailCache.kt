/*
 * Loads images for crop items by memory token, keeps them in a cache that persists across
 * refreshes, and hands them to a callback keyed by image URL along with the URLs whose tokens
 * failed to load. refresh launches one coroutine that loads uncached tokens one at a time,
 * publishes, then starts a child coroutine per missing token that republishes when validator
 * returns true. publish delivers only while the launching scope is active and the list it was
 * given still equals what dataProvider returns.
 */
package com.ss.android.business.crop.memory

import com.ss.android.business.crop.data.CropInitData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class PhotoMemoryThumbnailCache<T>(
    private val loader: suspend (String) -> T?,
    private val validator: suspend (String) -> Boolean
) {

    /**
     * Keyed by memory token; nothing is removed, so a token loaded once is never loaded again by
     * later refreshes.
     */
    private val cache = LinkedHashMap<String, T>()

    fun refresh(
        scope: CoroutineScope,
        data: List<CropInitData>,
        dataProvider: () -> List<CropInitData>,
        onReady: (images: Map<String, T>, missingUrls: Set<String>) -> Unit
    ) {
        scope.launch {
            // Captured so publish, even when called from a child coroutine, checks whether the
            // outer refresh job is still active.
            val launchScope = this
            val missingTokens = linkedSetOf<String>()
            data.forEach { item ->
                val token = item.memoryToken ?: return@forEach
                if (cache.containsKey(token)) return@forEach
                val image = loader(token)
                // Stops here if the refresh was cancelled during the load, before the result is
                // cached.
                ensureActive()
                if (image != null) {
                    cache[token] = image
                } else {
                    missingTokens.add(token)
                }
            }
            // Example: tokens a and b, a loads and b returns null, so onReady gets {urlA to
            // imageA} and {urlB}.
            publish(launchScope, data, dataProvider, onReady, missingTokens)

            // Re-check each missing token on its own and republish once it turns out to be valid
            missingTokens.toSet().forEach { token ->
                launch {
                    if (validator(token)) {
                        // The token leaves the missing set but nothing is added to the cache, so
                        // the republished image map still lacks its URL.
                        missingTokens.remove(token)
                        publish(launchScope, data, dataProvider, onReady, missingTokens)
                    }
                }
            }
        }
    }

    private fun publish(
        scope: CoroutineScope,
        data: List<CropInitData>,
        dataProvider: () -> List<CropInitData>,
        onReady: (images: Map<String, T>, missingUrls: Set<String>) -> Unit,
        missingTokens: Set<String>
    ) {
        // List equality, so a newer data list from dataProvider stops this refresh's results from
        // being delivered.
        if (scope.isActive && data == dataProvider()) {
            onReady(
                data.mapNotNull { item ->
                    cache[item.memoryToken ?: return@mapNotNull null]?.let { image ->
                        item.imageUrl to image
                    }
                }.toMap(),
                data.filter { it.memoryToken in missingTokens }.map { it.imageUrl }.toSet()
            )
        }
    }
}
