/*
 * Decides whether a graph edge passes. It fails only when lane awareness is on and topLaneOf
 * resolves both endpoints to different non-null lanes.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.Lambda

internal class GravityLayerFilter internal constructor(
    private val options: LayoutOptions,
    topLaneOf: (String) -> String?
) : Lambda<Boolean>(1), Function1<GraphEdge, Boolean> {

    private val topLaneOf: (String) -> String? = topLaneOf

    override operator fun invoke(edge: GraphEdge): Boolean {
        var z = true
        // A null laneAware counts as off, so every edge passes.
        if (options.laneAware == true) {
            val s = topLaneOf(edge.source)
            val s1 = topLaneOf(edge.target)
            // An endpoint with no lane never makes the edge fail.
            if (s != null && s1 != null && s != s1) {
                z = false
            }
        }
        return z
    }
}
