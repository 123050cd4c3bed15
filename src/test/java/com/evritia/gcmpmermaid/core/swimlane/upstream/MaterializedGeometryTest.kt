package com.evritia.gcmpmermaid.core.swimlane.upstream

import org.junit.Assert.assertEquals
import org.junit.Test

class MaterializedGeometryTest {
    private fun node(id: String, x: Double, y: Double, width: Double, height: Double, direction: SwimlaneDirection? = null) =
        LabelNode(id, width, height, x, y, direction = direction).apply { bounds = Rect(x - width / 2, y - height / 2, x + width / 2, y + height / 2) }

    @Test
    fun aTallLrNodeCrossedByAnEdgeWidensToTheLeftKeepingItsRightEdge() {
        val tall = node("n", 100.0, 50.0, 40.0, 60.0, SwimlaneDirection.LR)
        val wide = node("w", 300.0, 50.0, 80.0, 20.0, SwimlaneDirection.LR)
        expandLrNodeWidths(listOf(Edge("e", "a", "b", mutableListOf(Point(90.0, 0.0), Point(90.0, 100.0)))), mapOf("n" to tall, "w" to wide))
        // The edge reaches 30 into the node: the node grows by 30 + 4 to the left.
        assertEquals(83.0, tall.centerX!!, 1e-9)
        assertEquals(74.0, tall.width, 1e-9)
        assertEquals(Rect(46.0, 20.0, 120.0, 80.0), tall.bounds)
        // Nodes wider than tall keep their size.
        assertEquals(80.0, wide.width, 1e-9)
    }

    @Test
    fun aRouteThatDoublesBackLosesItsDetourUnlessAnEdgeIsExcluded() {
        // The edge leaves s through its bottom and enters t through its top.
        val nodes = mapOf("s" to node("s", 0.0, -10.0, 40.0, 20.0), "t" to node("t", 40.0, 90.0, 40.0, 20.0))
        val detour = listOf(Point(0.0, 0.0), Point(60.0, 0.0), Point(60.0, 40.0), Point(40.0, 40.0), Point(40.0, 80.0))
        val edge = Edge("e", "s", "t", detour.toMutableList())
        val excluded = Edge("x", "s", "t", detour.toMutableList(), isExcluded = true)
        rerouteCrowdedEdges(listOf(edge, excluded), nodes)
        // The U-turn right and back left becomes one step down and across, still through (40, 40).
        assertEquals(listOf(Point(0.0, 0.0), Point(0.0, 40.0), Point(40.0, 40.0), Point(40.0, 80.0)), edge.points)
        assertEquals(detour, excluded.points)
    }

    @Test
    fun twoEdgesEnteringANodeOnOneLaneAreMovedApart() {
        // Both edges come down x = 0 into the top of t at (0, 90).
        val nodes = mapOf("t" to node("t", 0.0, 100.0, 40.0, 20.0))
        val left = Edge("l", "a", "t", mutableListOf(Point(-60.0, 50.0), Point(0.0, 50.0), Point(0.0, 90.0)))
        val right = Edge("r", "b", "t", mutableListOf(Point(60.0, 60.0), Point(0.0, 60.0), Point(0.0, 90.0)))
        separateSharedRenderedTerminalLanes(listOf(left, right), nodes)
        // The first edge's port slides 7 left along the top side.
        assertEquals(listOf(Point(-60.0, 50.0), Point(-7.0, 50.0), Point(-7.0, 90.0)), left.points)
        assertEquals(listOf(Point(60.0, 60.0), Point(0.0, 60.0), Point(0.0, 90.0)), right.points)
    }
}
