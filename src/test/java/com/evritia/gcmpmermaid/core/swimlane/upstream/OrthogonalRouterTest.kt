package com.evritia.gcmpmermaid.core.swimlane.upstream

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OrthogonalRouterTest {
    private fun node(id: String, x: Double, y: Double) = LabelNode(id, width = 100.0, height = 40.0, centerX = x, centerY = y)

    private fun assertOrthogonal(points: List<Point>) {
        points.zipWithNext().forEach { (a, b) -> assertTrue("$a -> $b is diagonal", a.x == b.x || a.y == b.y) }
    }

    @Test
    fun edgesRunOrthogonallyBetweenNodeBordersAndAroundNodesInTheWay() {
        val a = node("a", 0.0, 0.0)
        val blocker = node("blocker", 0.0, 100.0)
        val b = node("b", 0.0, 200.0)
        val c = node("c", 300.0, 0.0)
        val down = SwimlaneEdge("a", "b")
        val across = SwimlaneEdge("a", "c")
        val hidden = SwimlaneEdge("c", "b", isInvisible = true)
        val data = SwimlaneData(listOf(a, blocker, b, c), mutableListOf(down, across, hidden))

        routeEdgesOrthogonal(data, SwimlaneDirection.TB)

        // Invisible edges are dropped once routing is done.
        assertEquals(listOf(down, across), data.edges)
        val downPoints = down.points!!
        assertOrthogonal(downPoints)
        // a's bottom to b's top, with no point inside the node between them.
        assertEquals(Point(0.0, 20.0), downPoints.first())
        assertEquals(180.0, downPoints.last().y, 1e-6)
        assertTrue(downPoints.none { it.x > -50.0 && it.x < 50.0 && it.y > 80.0 && it.y < 120.0 })
        assertTrue(downPoints.zipWithNext().none { (p, q) -> p.x == q.x && p.x > -50.0 && p.x < 50.0 && minOf(p.y, q.y) < 80.0 && maxOf(p.y, q.y) > 120.0 })
        // Level neighbours in clear sight take a straight path from side to side.
        val acrossPoints = across.points!!
        assertOrthogonal(acrossPoints)
        assertEquals(50.0, acrossPoints.first().x, 1e-6)
        assertEquals(250.0, acrossPoints.last().x, 1e-6)
        assertTrue(acrossPoints.all { it.y == 0.0 })
    }
}
