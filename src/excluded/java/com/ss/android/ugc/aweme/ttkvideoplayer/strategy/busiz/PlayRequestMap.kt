/*
 * A LinkedHashMap that keys lists of PlayRequest by String in insertion order, created with the
 * given initial capacity and keeping the strategy it was built with.
 */
package com.ss.android.ugc.aweme.ttkvideoplayer.strategy.busiz

import player.config.PlayRequest

class PlayRequestMap(private val strategy: PreloadInSceneStrategy, initialCapacity: Int) :
    LinkedHashMap<String, MutableList<PlayRequest>>(initialCapacity) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, MutableList<PlayRequest>>?): Boolean {
        size
        throw NullPointerException()
    }
}
