package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import com.evritia.gcmpmermaid.core.ScenePoint
import graphlib.EdgeKey

/**
 * Label of an edge in a dagre graph: what the caller sets (length in ranks, weight, label size
 * and position, the flow edge it stands for) and what the layout fills in (route points, label
 * centre).
 */
data class EdgeLabel(
    /** Fewest ranks the edge spans. */
    var minLen: Int = 1,
    var weight: Float = 1f,
    /** Label size; zero when the edge has no label. */
    var width: Float = 0f,
    var height: Float = 0f,
    /** Where the label sits on the edge: "l", "c" or "r". */
    var labelPos: String = "r",
    var labelOffset: Float = 10f,
    val flowEdgeIndex: Int? = null,
    var points: MutableList<ScenePoint> = mutableListOf(),
    /** Set on the three legs a self-loop is split into. */
    val selfLoop: SelfLoopInfo? = null,
    /** The self-loop's own label, on each of its legs. */
    val original: EdgeLabel? = null,
    /** Clusters the edge was moved off: it leaves [tailId] and enters [headId]. */
    var tailId: String? = null,
    var headId: String? = null,
    /** Label centre after layout. */
    var labelX: Float? = null,
    var labelY: Float? = null,
    /** Turned around to break a cycle; [forwardName] is its name before. */
    var reversed: Boolean = false,
    var forwardName: String? = null,
    /** An edge of the nesting graph, removed once ranks are set. */
    var proxy: Boolean = false,
    /** Rank of the label's proxy node. */
    var labelRank: Int? = null,
)

/** Which self-loop ([id]) a leg belongs to and its place in the loop (0 to 2). */
data class SelfLoopInfo(val id: String, val index: Int)

/** A self edge taken out of the graph while ranks and order are set. */
data class SelfEdge(val e: EdgeKey, val label: EdgeLabel)
