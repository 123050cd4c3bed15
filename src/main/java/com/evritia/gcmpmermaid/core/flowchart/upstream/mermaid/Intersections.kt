package com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid

import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.ScenePoint
import kotlin.math.abs
import kotlin.math.sqrt

/** Where an edge meets a node's outline. */
internal object Intersections {
    /**
     * The point where the line from the centre of [bounds] toward [point] crosses the outline of
     * [node] drawn in [bounds]; an unknown shape counts as a rectangle. A point at the centre
     * gives the centre.
     */
    fun intersect(node: NodeShape?, bounds: Bounds, point: ScenePoint): ScenePoint {
        val cx = bounds.centerX
        val cy = bounds.centerY
        val dx = point.x - cx
        val dy = point.y - cy
        if (dx == 0f && dy == 0f) return ScenePoint(cx, cy)
        val w = bounds.width / 2f
        val h = bounds.height / 2f
        return when (node) {
            NodeShape.Ellipse -> {
                val det = sqrt(w * w * dy * dy + h * h * dx * dx)
                ScenePoint(cx + w * h * dx / det, cy + w * h * dy / det)
            }
            // The diamond's outline is |x|/w + |y|/h = 1.
            NodeShape.Diamond -> {
                val t = 1f / (abs(dx) / w + abs(dy) / h)
                ScenePoint(cx + dx * t, cy + dy * t)
            }
            // The hexagon's slanted sides take a quarter of the height's width at each end.
            NodeShape.Hexagon -> {
                val inset = h / 2f
                val t = minOf(
                    if (dy == 0f) Float.MAX_VALUE else h / abs(dy),
                    1f / (abs(dx) / w + abs(dy) * inset / (h * w)),
                )
                ScenePoint(cx + dx * t, cy + dy * t)
            }
            NodeShape.Rectangle, null -> {
                val t = minOf(if (dx == 0f) Float.MAX_VALUE else w / abs(dx), if (dy == 0f) Float.MAX_VALUE else h / abs(dy))
                ScenePoint(cx + dx * t, cy + dy * t)
            }
        }
    }
}
