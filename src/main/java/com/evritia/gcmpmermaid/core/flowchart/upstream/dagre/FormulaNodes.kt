package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/** Graph utilities of the dagre layout: dummy nodes and the non-compound view. */
internal object FormulaNodes {
    const val tag = "util"

    /** Adds [node] as a dummy of [type] under a fresh id starting with [prefix]; returns the id. */
    fun addNode(graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>, type: String, node: LayoutGraphNode, prefix: String): String {
        var v: String
        do {
            v = LayoutHelpers.uniqueId(prefix)
        } while (graph.hasNode(v))
        node.type = type
        graph.setNode(v, node)
        return v
    }

    /**
     * The graph without its subgraph nodes: the other nodes and all edges, sharing their labels
     * (so ranks set on the copy land on the graph) and the graph label.
     */
    fun copyOf(graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>): Graph<LayoutGraphNode, EdgeLabel, GraphLabel> {
        val simplified = Graph<LayoutGraphNode, EdgeLabel, GraphLabel>(isMultigraph = graph.isMultigraph)
        simplified.graphLabel = graph.graph()
        for (v in graph.nodes()) {
            if (graph.children(v).isEmpty()) simplified.setNode(v, graph.node(v))
        }
        for (e in graph.edges()) simplified.setEdge(e, graph.edge(e))
        return simplified
    }

    /** Node ids by rank, each rank in order. */
    fun layerMatrix(graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>): List<List<String>> {
        val ranked = graph.nodes().filter { graph.node(it).position != null }
        val maxRank = ranked.maxOfOrNull { FontWeightConstants.positionOf(graph.node(it)) } ?: -1
        val layers = List(maxRank + 1) { ArrayList<String>() }
        for (v in ranked) layers[FontWeightConstants.positionOf(graph.node(v))] += v
        return layers.map { layer -> layer.sortedBy { graph.node(it).order } }
    }
}
