/*
 * Maps a node id to its top lane and falls back to the id itself, so the result is never null.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.Lambda

internal class LaneOfLookup internal constructor(
    topLaneOf: (String) -> String?
) : Lambda<String>(1), Function1<String, String> {

    private val topLaneOf: (String) -> String? = topLaneOf

    override operator fun invoke(id: String): String {
        val s = topLaneOf(id)
        // Example: an id "x" with no lane returns "x".
        return s ?: id
    }
}
