package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph
import kotlin.jvm.functions.Function0

internal class BuildNestingGraph(private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) : Function0<Unit> {
    override fun invoke() {
        // Add dummy root node to keep all nodes connected without common ancestor
        val dummyRootNodeName = FormulaNodes.addNode(
            graph = graph,
            type = "root",
            node = LayoutGraphNode(),
            prefix = "_root"
        )

        // Calculate node depths; the height is the deepest depth minus one
        val nodeDepths = mutableMapOf<String, Int>()
        for (child in graph.children(null)) {
            FormulaCacheKey.assignDepth(graph, nodeDepths, child, 1)
        }
        // With no nodes the map is empty, so the fallback depth of 1 gives a maxRank of 0.
        val maxRank = (nodeDepths.values.maxOrNull() ?: 1) - 1
        // This leaves room for two ranks per depth level plus one. For example, a maxRank of 2
        // gives a factor of 5.
        val rankSpacingFactor = maxRank * 2 + 1

        graph.graph().rootName = dummyRootNodeName

        for (edge in graph.edges()) {
            // Scaling every existing minLen keeps the original edges at the same distances
            // relative to the new ranks.
            graph.edge(edge).minLen *= rankSpacingFactor
        }

        // This is the sum of all edge weights plus one. For example, weights 1 and 2 give 4.
        val totalWeight = graph.edges().sumOf { graph.edge(it).weight.toDouble() }.toFloat() + 1f
        for (child in graph.children(null).toList()) {
            FormulaCacheKey.assignPosition(
                g = graph,
                root = dummyRootNodeName,
                rankSeparation = rankSpacingFactor,
                edgeSeparation = totalWeight,
                maxRank = maxRank,
                depths = nodeDepths,
                v = child
            )
        }

        // RemoveEmptyRanks reads this value and keeps empty ranks that fall on its multiples.
        graph.graph().rankSep = rankSpacingFactor
    }
}
