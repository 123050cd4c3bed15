package com.evritia.gcmpmermaid.core.architecture.upstream.fcose

import com.evritia.gcmpmermaid.core.architecture.upstream.cose.ConstraintHandler

// Input and output of FcoseAdapter (written from the adapter's reads; the first commit has no
// file that builds them).

/** What FcoseAdapter lays out: nodes, edges, placement constraints, iteration count and random seed (0 = unseeded). */
internal data class LayoutOptions(
    val nodes: List<NodeSpec>,
    val edges: List<EdgeSpec>,
    val alignmentConstraint: AlignmentConstraint? = null,
    val relativePlacementConstraint: List<RelativePlacementConstraint> = emptyList(),
    val iterations: Int,
    val seed: Float,
)

/**
 * A node centred at ([centerX], [centerY]); one whose [parent] names another node is laid out
 * inside it, [padding] being the room a compound keeps around its children. A label of
 * [labelWidth] x [labelHeight] hangs below a leaf, or below the bottom edge of a compound.
 */
internal data class NodeSpec(
    val id: String,
    val parent: String? = null,
    val centerX: Double,
    val centerY: Double,
    val width: Double,
    val height: Double,
    val padding: Double = 0.0,
    val labelWidth: Double? = null,
    val labelHeight: Double? = null,
) {
    fun withCenter(x: Double, y: Double): NodeSpec = copy(centerX = x, centerY = y)
}

internal data class EdgeSpec(
    val id: String,
    val sourceId: String,
    val targetId: String,
    val idealLength: Double,
    val elasticity: Double,
)

/** Nodes to line up: each [vertical] group on one vertical line (same x), each [horizontal] group on one row. */
internal data class AlignmentConstraint(
    val vertical: List<List<String>> = emptyList(),
    val horizontal: List<List<String>> = emptyList(),
)

/**
 * [first] stays left of (or, [direction] Vertical, above) [second], their centres at least
 * [gap] apart.
 */
internal data class RelativePlacementConstraint(
    val first: String,
    val second: String,
    val gap: Double,
    val direction: ConstraintHandler.ConstraintDirection,
)

/** Where a node ended: its centre, and the box around it and its label. */
internal data class NodePlacement(
    val id: String,
    val centerX: Double,
    val centerY: Double,
    val boundsX: Double,
    val boundsY: Double,
    val boundsWidth: Double,
    val boundsHeight: Double,
)
