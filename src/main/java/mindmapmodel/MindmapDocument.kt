package mindmapmodel

import com.evritia.gcmpmermaid.core.mindmap.upstream.mermaid.MindmapNodeType

/** A parsed mindmap: its nodes in source order (the root first) and the edges from parent to child. */
data class MindmapDocument(
    val nodes: List<MindmapNode>,
    val edges: List<MindmapEdge>,
)

/** A mindmap node: its number in source order, its text and its shape. */
data class MindmapNode(val id: Int, val label: String, val type: MindmapNodeType?)

/** The link from node [sourceId] to its child [targetId]. */
data class MindmapEdge(val id: String, val sourceId: Int, val targetId: Int)
