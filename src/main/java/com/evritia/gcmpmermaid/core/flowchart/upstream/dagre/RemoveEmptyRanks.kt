/*
 * Groups nodes by rank relative to the minimum rank, then walks ranks upward. Each empty rank that
 * is not a multiple of rankSep from the graph label shifts all later ranks down by one.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph
import kotlin.jvm.functions.Function0

internal class RemoveEmptyRanks(private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) : Function0<Unit> {
    override fun invoke() {
        // Drop empty ranks, except those on multiples of the rank spacing
        val min = graph.nodes().mapNotNull { graph.node(it).position }.minOrNull() ?: 0
        val layers = buildMap<Int, MutableList<String>> {
            for (node in graph.nodes()) {
                val pos = graph.node(node).position
                if (pos != null) {
                    getOrPut(pos - min) { mutableListOf() }.add(node)
                }
            }
        }
        var next = 0
        val rankSpacing = graph.graph().rankSep
        val maxRank = layers.keys.maxOrNull() ?: 0
        for (position in 0..maxRank) {
            // With rankSep 3 and ranks 0, 2 and 5, empty rank 1 sets next to -1 and rank 2 moves
            // to 1. Empty rank 3 is kept because it is a multiple of 3, empty rank 4 makes next
            // -2, and rank 5 moves to 3.
            if (layers.contains(position) || position % rankSpacing == 0) {
                if (next != 0) {
                    for (node in layers[position].orEmpty()) {
                        graph.node(node).position = FontWeightConstants.positionOf(graph.node(node)) + next
                    }
                }
            } else {
                next--
            }
        }

    }
}
