package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import com.evritia.gcmpmermaid.core.ScenePoint
import kotlin.math.abs

internal object LayoutHelpers {
    private var idCounter = 0

    /** [prefix] followed by a number no earlier call returned. */
    @Synchronized
    fun uniqueId(prefix: String): String = prefix + ++idCounter

    /**
     * Where the line from the centre of [node] toward [point] leaves the node's box. A point at
     * the centre has no such line.
     */
    fun boundaryPoint(node: LayoutGraphNode, point: ScenePoint): ScenePoint {
        val dx = point.x - node.x
        val dy = point.y - node.y
        var w = node.width / 2f
        var h = node.height / 2f
        require(dx != 0f || dy != 0f) { "Not possible to find intersection inside of the rectangle" }
        // A line straight up or down leaves through the top or bottom even when the box has no width.
        return if (abs(dy) * w > abs(dx) * h || dx == 0f) {
            if (dy < 0) h = -h
            ScenePoint(node.x + h * dx / dy, node.y + h)
        } else {
            if (dx < 0) w = -w
            ScenePoint(node.x + w, node.y + w * dy / dx)
        }
    }
}
