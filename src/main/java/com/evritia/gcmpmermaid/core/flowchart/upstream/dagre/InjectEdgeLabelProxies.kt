/*
 * Adds an "edge-proxy" node, named with the "_ep" prefix, for each edge whose label has a size.
 * The node stores the edge and is placed at the rank halfway between the edge's endpoints.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import kotlin.jvm.functions.Function0
import graphlib.Graph

internal class InjectEdgeLabelProxies(private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) : Function0<Unit> {
    override fun invoke() {
        // Add a proxy node at the middle rank of every edge whose label has a size
        for (e in graph.edges()) {
            val minLen = graph.edge(e)
            // Both dimensions must be nonzero, so a label with zero width or zero height gets no
            // proxy.
            if (minLen.width != 0f && minLen.height != 0f) {
                val v = FontWeightConstants.positionOf(graph.node(e.v))
                val w = FontWeightConstants.positionOf(graph.node(e.w))
                // The midpoint uses integer division, so endpoints at ranks 2 and 7 give (7 - 2) /
                // 2 + 2 = 4.
                FormulaNodes.addNode(
                    graph = graph,
                    type = "edge-proxy",
                    node = LayoutGraphNode(
                        position = (w - v) / 2 + v,
                        e = e
                    ),
                    prefix = "_ep",
                )
            }
        }
    }
}
