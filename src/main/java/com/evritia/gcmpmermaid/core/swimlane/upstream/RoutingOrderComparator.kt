/*
 * Orders edge indices for routing. score turns each edge into a lane-crossing flag and a Manhattan
 * span between endpoint centres, and invoke compares these pairs. Edges crossing between two
 * different lanes come first, then shorter spans; spans within 1.0 of each other keep index order.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda

internal class RoutingOrderComparator(
    private val edges: List<SwimlaneEdge>,
    private val nodeById: LinkedHashMap<String, LabelNode>,
    private val laneByNodeId: Map<String, GroupNode>
) : Lambda<Int>(2), Function2<Int, Int, Int> {

    private fun score(edges: List<SwimlaneEdge>, nodeById: LinkedHashMap<String, LabelNode>, laneByNodeId: Map<String, GroupNode>, i: Int): List<Double> {
        val edge = edges[i]
        // If either endpoint is missing from nodeById, the span stays 0. A missing centre
        // coordinate counts as 0.
        val sourceNode = edge.start?.let { nodeById[it] }
        val targetNode = edge.end?.let { nodeById[it] }
        val sourceLane = edge.start?.let { laneByNodeId[it] }
        val targetLane = edge.end?.let { laneByNodeId[it] }
        var d = 0.0
        // The flag is 1.0 only when both lanes are known and their ids differ; an unknown lane
        // gives 0.0.
        val d1 = if (sourceLane != null && targetLane != null && sourceLane.id != targetLane.id) 1.0 else 0.0
        val abs: Double
        if (sourceNode != null && targetNode != null) {
            val x = targetNode.centerX
            val d2 = x ?: 0.0
            val x1 = sourceNode.centerX
            abs = Math.abs(d2 - (x1 ?: 0.0))
        } else {
            abs = 0.0
        }
        if (sourceNode != null && targetNode != null) {
            val y = targetNode.centerY
            val d2 = y ?: 0.0
            val y1 = sourceNode.centerY
            if (y1 != null) {
                d = y1
            }
            d = Math.abs(d2 - d)
        }
        // Example: centres (10, 0) and (40, 40) give a span of 30 + 40 = 70.
        return listOf(d1, abs + d)
    }

    override fun invoke(first: Int, second: Int): Int {
        val list1 = score(edges, nodeById, laneByNodeId, first)
        val list3 = score(edges, nodeById, laneByNodeId, second)
        return if (list1[0] != list3[0]) {
            // The arguments are swapped, so the higher flag sorts first.
            list3[0].compareTo(list1[0])
        } else if (!(Math.abs(list1[1] - list3[1]) > 1.0)) {
            // When spans differ by at most 1.0, the lower index sorts first, so near-ties still
            // get a fixed order.
            first - second
        } else {
            list1[1].compareTo(list3[1])
        }
    }
}
