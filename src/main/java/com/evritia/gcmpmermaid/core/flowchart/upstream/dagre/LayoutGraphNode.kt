package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.EdgeKey

/** A node of dagre's working graph, real or dummy ([type] names the kind of dummy). */
class LayoutGraphNode(
    var width: Float = 0f,
    var height: Float = 0f,
    var x: Float = 0f,
    var y: Float = 0f,
    /** Rank; null for subgraph nodes. */
    var position: Int? = null,
    var order: Int = 0,
    /** "root", "border", "edge-proxy", "edge", "edge-label" or "selfedge"; null for real nodes. */
    var type: String? = null,
    /** The edge an edge-proxy or selfedge dummy stands for. */
    val e: EdgeKey? = null,
    /** The long edge an "edge"/"edge-label" dummy is part of, and its label. */
    val edgeKey: EdgeKey? = null,
    val edgeLabel: EdgeLabel? = null,
    var labelPos: String? = null,
    /** A subgraph's top and bottom border nodes. */
    var borderLeft: String? = null,
    var borderRight: String? = null,
    /** A subgraph's left and right border nodes by rank. */
    val predecessorsByRank: MutableMap<Int, String> = mutableMapOf(),
    val successorsByRank: MutableMap<Int, String> = mutableMapOf(),
    var minRank: Int? = null,
    var maxRank: Int? = null,
    /** "borderLeft" or "borderRight" on border nodes of a subgraph's sides. */
    val borderType: String? = null,
    val selfEdges: MutableList<SelfEdge> = mutableListOf(),
    /** A selfedge dummy's edge label. */
    val label: EdgeLabel? = null,
)

/** A node of the spanning tree network simplex works on. */
class TreeNode(var low: Int = 0, var lim: Int = 0, var parent: String? = null)

/** An edge of the spanning tree and its cut value. */
class TreeEdgeLabel(cutValue: Int) {
    var cutValue: Float = cutValue.toFloat()
}
