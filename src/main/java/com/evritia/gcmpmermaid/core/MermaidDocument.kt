package com.evritia.gcmpmermaid.core

import com.evritia.gcmpmermaid.core.flowchart.FlowDirection
import com.evritia.gcmpmermaid.core.flowchart.Subgraph
import com.evritia.gcmpmermaid.core.usecase.upstream.mermaid.DiagramModel
import mindmapmodel.MindmapDocument

/** A parsed diagram, before layout. */
sealed interface MermaidDocument {
    /** The header keyword, e.g. "flowchart" or "sequenceDiagram". */
    val diagramType: String
}

data class FlowNode(val id: String, val label: String, val shape: SceneShapeKind)

data class FlowEdge(
    val from: String,
    val to: String,
    val label: String?,
    val pattern: SceneStrokePattern,
    val endArrow: SceneArrowHead,
    /** Unique among the diagram's edges; parallel edges differ by it. */
    val id: String,
    /** Fewest ranks the edge spans. */
    val minlen: Int = 1,
)

data class FlowchartDocument(
    val direction: FlowDirection,
    val nodes: List<FlowNode>,
    val edges: List<FlowEdge>,
    val subgraphs: List<Subgraph> = emptyList(),
    /** Ids of the nodes named by `click` statements, in source order. */
    val clicks: List<String> = emptyList(),
) : MermaidDocument {
    override val diagramType: String get() = "flowchart"
}

data class SequenceParticipantDecl(val id: String, val label: String, val isActor: Boolean)

data class SequenceMessageDecl(
    val from: String,
    val to: String,
    val text: String,
    val pattern: SceneStrokePattern,
    val endArrow: SceneArrowHead,
)

data class SequenceDocument(
    val participants: List<SequenceParticipantDecl>,
    val messages: List<SequenceMessageDecl>,
) : MermaidDocument {
    override val diagramType: String get() = "sequenceDiagram"
}

/** A checked use case diagram. */
internal data class UsecaseDocument(val model: DiagramModel) : MermaidDocument {
    override val diagramType: String get() = "usecase"
}

/** A parsed mindmap. */
internal data class MindmapDiagram(val document: MindmapDocument) : MermaidDocument {
    override val diagramType: String get() = "mindmap"
}
