package com.ss.android.ugc.aweme.zalravo.impl.strategy.preload

import player.config.PlayRequest
import java.util.LinkedHashMap

/**
 * capacity only sizes the initial hash table. Entries keep insertion order.
 */
class PreloadInSceneStrategyPlayRequestMap1(
    strategy: PreloadInSceneStrategy,
    capacity: Int
) : LinkedHashMap<String, List<PlayRequest>>(capacity) {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, List<PlayRequest>>?): Boolean {
        size
        // No eviction limit is available to compare against, so the check fails.
        throw NullPointerException()
    }

}
