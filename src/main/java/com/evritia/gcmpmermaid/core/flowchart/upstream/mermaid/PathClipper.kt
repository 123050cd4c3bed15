package com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid

import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.ScenePoint

/** Cuts an edge's route where it enters a cluster's box. */
internal object PathClipper {
    /**
     * The points of [points] up to where the path first enters [bounds], ending on the box's
     * border there; a path that never enters is returned whole.
     */
    fun clip(points: List<ScenePoint>, bounds: Bounds): List<ScenePoint> {
        val result = ArrayList<ScenePoint>()
        var lastOutside = points.firstOrNull() ?: return result
        for (point in points) {
            if (inside(bounds, point)) {
                val entry = entryPoint(bounds, lastOutside, point)
                if (entry !in result) result += entry
                return result
            }
            lastOutside = point
            result += point
        }
        return result
    }

    private fun inside(bounds: Bounds, point: ScenePoint): Boolean =
        point.x > bounds.left && point.x < bounds.right && point.y > bounds.top && point.y < bounds.bottom

    /** Where the segment from [outside] to [inside] crosses the border of [bounds]. */
    private fun entryPoint(bounds: Bounds, outside: ScenePoint, inside: ScenePoint): ScenePoint {
        val dx = inside.x - outside.x
        val dy = inside.y - outside.y
        var t = 0f
        if (dx != 0f) {
            val edgeX = if (dx > 0) bounds.left else bounds.right
            t = maxOf(t, (edgeX - outside.x) / dx)
        }
        if (dy != 0f) {
            val edgeY = if (dy > 0) bounds.top else bounds.bottom
            t = maxOf(t, (edgeY - outside.y) / dy)
        }
        t = t.coerceIn(0f, 1f)
        return ScenePoint(outside.x + dx * t, outside.y + dy * t)
    }
}
