package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.EdgeKey
import graphlib.Graph
import graphs.GraphWalk

/** Ranking of the dagre layout: longest path, tight spanning tree and network simplex pieces. */
internal object Endpoints {
    const val tag = "rank"

    /**
     * Gives every node the highest rank that keeps each edge at least its minLen long, working up
     * from the sinks (which get rank 0); ranks are zero or negative.
     */
    fun longestPath(g: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) {
        val visited = HashSet<String>()
        fun dfs(v: String): Int {
            val label = g.node(v)
            if (!visited.add(v)) return FontWeightConstants.positionOf(label)
            val rank = g.outEdges(v).minOfOrNull { e -> dfs(e.w) - g.edge(e).minLen } ?: 0
            label.position = rank
            return rank
        }
        g.sources().forEach { dfs(it) }
    }

    /** How much longer than its minLen the edge [e] is. */
    fun cutValue(g: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>, e: EdgeKey): Int =
        FontWeightConstants.positionOf(g.node(e.w)) - FontWeightConstants.positionOf(g.node(e.v)) - g.edge(e).minLen

    /**
     * A spanning tree of edges with no slack, shifting the ranks of the tree found so far until
     * it reaches every node. The graph must be connected.
     */
    fun tightTreeOf(g: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>): Graph<TreeNode, TreeEdgeLabel, Unit> {
        val tree = Graph<TreeNode, TreeEdgeLabel, Unit>(isDirected = false)
        val start = g.nodes().firstOrNull() ?: return tree
        val size = g.nodes().size
        tree.setNode(start, TreeNode())
        fun grow(v: String) {
            for (e in g.nodeEdges(v)) {
                val w = if (v == e.v) e.w else e.v
                if (!tree.hasNode(w) && cutValue(g, e) == 0) {
                    tree.setNode(w, TreeNode())
                    tree.setEdge(v, w, TreeEdgeLabel(0))
                    grow(w)
                }
            }
        }
        while (true) {
            tree.nodes().forEach(::grow)
            if (tree.nodes().size >= size) break
            val edge = g.edges()
                .filter { tree.hasNode(it.v) != tree.hasNode(it.w) }
                .minByOrNull { cutValue(g, it) }
                ?: error("Graph is not connected")
            val delta = if (tree.hasNode(edge.v)) cutValue(g, edge) else -cutValue(g, edge)
            for (v in tree.nodes()) {
                val node = g.node(v)
                node.position = FontWeightConstants.positionOf(node) + delta
            }
        }
        return tree
    }

    /**
     * Numbers the tree below [v] in postorder from [nextLim]: each node's lim is its number, low
     * the smallest number under it, parent the node it was reached from. Returns the next number.
     */
    fun dfsFix(visited: MutableSet<String>, tree: Graph<TreeNode, TreeEdgeLabel, Unit>, v: String, nextLim: Int, parent: String?): Int {
        var lim = nextLim
        val low = lim
        val label = tree.node(v)
        visited += v
        for (w in tree.neighbors(v)) {
            if (w !in visited) lim = dfsFix(visited, tree, w, lim, v)
        }
        label.low = low
        label.lim = lim++
        label.parent = parent
        return lim
    }

    /** Computes the cut value of every tree edge, from the leaves up. */
    fun updateRanks(tree: Graph<TreeNode, TreeEdgeLabel, Unit>, g: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) {
        val order = GraphWalk.dfs(tree, tree.nodes(), true).dropLast(1)
        for (child in order) {
            val parent = tree.node(child).parent ?: continue
            tree.edgeBetween(child, parent)?.cutValue = calcCutValue(tree, g, child, parent)
        }
    }

    private fun calcCutValue(tree: Graph<TreeNode, TreeEdgeLabel, Unit>, g: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>, child: String, parent: String): Float {
        var childIsTail = true
        var graphEdge = g.edgeBetween(child, parent)
        if (graphEdge == null) {
            childIsTail = false
            graphEdge = g.edgeBetween(parent, child) ?: error("Tree edge $child-$parent is not in the graph")
        }
        var cutValue = graphEdge.weight
        for (e in g.nodeEdges(child)) {
            val isOutEdge = e.v == child
            val other = if (isOutEdge) e.w else e.v
            if (other == parent) continue
            val pointsToHead = isOutEdge == childIsTail
            val otherWeight = g.edge(e).weight
            cutValue += if (pointsToHead) otherWeight else -otherWeight
            val treeEdge = tree.edgeBetween(child, other)
            if (treeEdge != null) cutValue += if (pointsToHead) -treeEdge.cutValue else treeEdge.cutValue
        }
        return cutValue
    }

    /** A tree edge with a negative cut value, or null when the ranking is optimal. */
    fun nextEdge(tree: Graph<TreeNode, TreeEdgeLabel, Unit>): EdgeKey? = tree.edges().firstOrNull { tree.edge(it).cutValue < 0f }
}
