package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/**
 * A node as the flowchart hands it to the dagre layout: its size (filled in for clusters once
 * their child graph is laid out), the centre the layout gives it, and the cluster data of an
 * extracted subgraph.
 */
class LayoutNode(
    var width: Float = 0f,
    var height: Float = 0f,
    var x: Float = 0f,
    var y: Float = 0f,
    val shape: String? = null,
    var rank: Int? = null,
    var order: Int? = null,
    val labelRef: String? = null,
    val labelType: String? = null,
    val extraRef: String? = null,
    val borderLeft: MutableMap<Int, String> = mutableMapOf(),
    val borderRight: MutableMap<Int, String> = mutableMapOf(),
    val selfEdges: MutableList<SelfEdge> = mutableListOf(),
    /** The flowchart node or subgraph this node draws. */
    val shapeId: String? = null,
    /** A subgraph's own direction. */
    val rankdir: String? = null,
    /** Stands for an extracted cluster laid out in [childGraph]. */
    var isGroup: Boolean = false,
    var childGraph: Graph<LayoutNode, EdgeLabel, GraphLabel>? = null,
    /** The cluster's node as it was before extraction. */
    var clusterData: LayoutNode? = null,
)
