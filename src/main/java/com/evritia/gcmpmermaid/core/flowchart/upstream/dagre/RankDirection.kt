package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/**
 * Sideways layouts ("LR", "RL") run as top-to-bottom ones with every width and height swapped;
 * the swap is undone at the end.
 */
internal object RankDirection {
    fun adjust(graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) {
        val rankDir = graph.graph().rankdir.lowercase()
        if (rankDir == "lr" || rankDir == "rl") swapWidthHeight(graph)
    }

    fun restore(graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) = swapWidthHeight(graph)

    private fun swapWidthHeight(graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) {
        for (v in graph.nodes()) {
            val node = graph.node(v)
            node.width = node.height.also { node.height = node.width }
        }
        for (e in graph.edges()) {
            val label = graph.edge(e)
            label.width = label.height.also { label.height = label.width }
        }
    }
}
