package com.evritia.gcmpmermaid.core.swimlane.upstream

import org.junit.Assert.assertEquals
import org.junit.Test

class Phase2MultitreeOrderTest {
    private fun graph(ids: String, vararg edges: String) =
        Graph(ids.split(" ").map { Node(it) }, edges.mapIndexed { i, e -> GraphEdge("e$i", e.substringBefore(">"), e.substringAfter(">")) })

    @Test
    fun nodesFollowTheirParentsAndPreferAParentInTheirOwnLane() {
        // b's subtree comes after a's, so y (under a) precedes x (under b) although x < y.
        val tree = graph("r a b x y", "r>a", "r>b", "b>x", "a>y")
        assertEquals(
            listOf(listOf("r"), listOf("a", "b"), listOf("y", "x")),
            buildMultitreeLayerOrder(tree, mapOf("r" to 0, "a" to 1, "b" to 1, "x" to 2, "y" to 2)) { "L" },
        )
        // m has predecessors p (lane A, first in order) and q (lane B); m is in lane B, so it hangs
        // under q and follows w, p's child.
        val lanes = graph("s p q w m", "s>p", "s>q", "p>w", "p>m", "q>m")
        val lane = mapOf("s" to "A", "p" to "A", "q" to "B", "w" to "A", "m" to "B")
        val rank = mapOf("s" to 0, "p" to 1, "q" to 1, "w" to 2, "m" to 2)
        assertEquals(listOf(listOf("s"), listOf("p", "q"), listOf("w", "m")), buildMultitreeLayerOrder(lanes, rank, lane::getValue))
        // In one lane m goes under p, ahead of w.
        assertEquals(listOf(listOf("s"), listOf("p", "q"), listOf("m", "w")), buildMultitreeLayerOrder(lanes, rank) { "A" })
    }

    @Test
    fun nodesOnACycleOrWithoutRankAreStillPlacedOnce() {
        val cyclic = graph("p q s t u", "p>t", "t>q", "q>s", "s>p", "u>u")
        assertEquals(
            listOf(listOf("p", "q", "u"), listOf("s", "t")),
            buildMultitreeLayerOrder(cyclic, mapOf("p" to 0, "q" to 0, "s" to 1, "t" to 1)) { "L" },
        )
    }
}
