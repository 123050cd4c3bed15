package com.evritia.gcmpmermaid.core.flowchart

import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.FlowEdge
import com.evritia.gcmpmermaid.core.FlowNode
import com.evritia.gcmpmermaid.core.ScenePoint

/** A flowchart as its dagre layout reads it: nodes by id, edges in source order, subgraphs. */
data class FlowDocument(
    val direction: FlowDirection,
    val nodes: Map<String, FlowNode>,
    val edges: List<FlowEdge>,
    val subgraphs: List<Subgraph> = emptyList(),
)

/** A `subgraph` block: its direct children and the subgraph it sits in. */
data class Subgraph(
    val id: String,
    val title: String,
    val childIds: List<String>,
    val parentId: String? = null,
    val direction: FlowDirection? = null,
)

/** An edge's route and the centre of its label; [clipPoints] is the route cut at the clusters it enters or leaves. */
data class EdgeLayout(
    val points: List<ScenePoint>,
    val labelPoint: ScenePoint,
    val clipPoints: List<ScenePoint> = points,
    val clipped: Boolean = false,
)

/** The boxes of nodes and subgraphs by id and the routes of edges by their index in the document. */
data class PositionedGraph(
    val nodes: Map<String, Bounds>,
    val clusters: Map<String, Bounds>,
    val edges: Map<Int, EdgeLayout>,
)
