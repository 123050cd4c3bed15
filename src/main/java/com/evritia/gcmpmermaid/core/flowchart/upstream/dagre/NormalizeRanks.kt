/*
 * Shifts every node's rank down by the smallest rank present, so the lowest rank becomes zero.
 * Nodes without a rank stay null, and when no node has a rank the offset is 0 and nothing moves.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph
import kotlin.jvm.functions.Function0

internal class NormalizeRanks(private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) : Function0<Unit> {
    override fun invoke() {
        // Shift all ranks so that the smallest one becomes zero
        val offset = graph.nodes().mapNotNull { graph.node(it).position }.minOrNull() ?: 0

        for (v in graph.nodes()) {
            val o = graph.node(v)
            // For example, ranks 3, 5 and 4 become 0, 2 and 1.
            o.position = o.position?.minus(offset)
        }
    }
}
