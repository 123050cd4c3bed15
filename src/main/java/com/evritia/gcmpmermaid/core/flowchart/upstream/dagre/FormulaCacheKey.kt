package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/**
 * The nesting graph (Sander's method): each subgraph gets a top and a bottom border node, linked
 * to its children by nesting edges, and every top-level node hangs from one root, so ranking
 * keeps subgraphs together and the graph connected.
 */
internal object FormulaCacheKey {
    const val tag = "nesting-graph"

    /** Records the depth of [v] and of everything under it; top-level nodes have depth 1. */
    fun assignDepth(graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>, depths: MutableMap<String, Int>, v: String, depth: Int) {
        for (child in graph.children(v)) assignDepth(graph, depths, child, depth + 1)
        depths[v] = depth
    }

    /**
     * Links [v] into the nesting graph: a leaf hangs from [root]; a subgraph gets border nodes
     * around its children, the top one hanging from [root] when the subgraph is top level.
     */
    fun assignPosition(
        g: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>,
        root: String,
        rankSeparation: Int,
        edgeSeparation: Float,
        maxRank: Int,
        depths: Map<String, Int>,
        v: String,
    ) {
        val children = g.children(v)
        if (children.isEmpty()) {
            if (v != root) g.setEdge(root, v, EdgeLabel(weight = 0f, minLen = rankSeparation, proxy = true))
            return
        }
        val top = FormulaNodes.addNode(g, "border", LayoutGraphNode(), "_bt")
        val bottom = FormulaNodes.addNode(g, "border", LayoutGraphNode(), "_bb")
        val label = g.node(v)
        g.setParent(top, v)
        label.borderLeft = top
        g.setParent(bottom, v)
        label.borderRight = bottom
        for (child in children) {
            assignPosition(g, root, rankSeparation, edgeSeparation, maxRank, depths, child)
            val childNode = g.node(child)
            val childTop = childNode.borderLeft ?: child
            val childBottom = childNode.borderRight ?: child
            val weight = if (childNode.borderLeft != null) edgeSeparation else 2 * edgeSeparation
            val minLen = if (childTop != childBottom) 1 else maxRank - depths.getValue(v) + 1
            g.setEdge(top, childTop, EdgeLabel(weight = weight, minLen = minLen, proxy = true))
            g.setEdge(childBottom, bottom, EdgeLabel(weight = weight, minLen = minLen, proxy = true))
        }
        if (g.parent(v) == null) {
            g.setEdge(root, top, EdgeLabel(weight = 0f, minLen = maxRank + depths.getValue(v), proxy = true))
        }
    }
}
