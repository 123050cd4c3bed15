package com.evritia.gcmpmermaid.core.architecture.upstream.mermaid

// The architecture model that ArchitectureDb holds (written from its fields; the first commit
// has no parser that fills it).

/** Colours and widths of an architecture diagram's edges and group borders. */
internal data class ArchitectureStyles(
    val edgeColor: String,
    val edgeArrowColor: String,
    val edgeWidth: Double,
    val groupBorderColor: String,
    val groupBorderWidth: Double,
)

/** A service or junction, registered under [id], inside the group [parent] or at the top level. */
internal sealed interface ArchitectureNode {
    val id: String
    val parent: String?
}

internal data class ArchitectureService(
    override val id: String,
    val icon: String?,
    val title: String?,
    override val parent: String?,
) : ArchitectureNode

/** A point where edges meet, drawn as no box. */
internal data class ArchitectureJunction(
    override val id: String,
    override val parent: String?,
) : ArchitectureNode

internal data class ArchitectureGroup(
    val id: String,
    val icon: String?,
    val title: String?,
    val parent: String?,
)

/**
 * An edge from the [lhsDir] side of [lhsId] to the [rhsDir] side of [rhsId]; `into` puts an arrow
 * head at that end, `group` makes the end attach to the group around the node.
 */
internal data class ArchitectureEdge(
    val lhsId: String,
    val lhsDir: ArchitectureDirection,
    val lhsInto: Boolean,
    val lhsGroup: Boolean,
    val rhsId: String,
    val rhsDir: ArchitectureDirection,
    val rhsInto: Boolean,
    val rhsGroup: Boolean,
    val title: String?,
)

/** A plain connection between two registered ids, with no sides. */
internal data class ArchitectureLink(val sourceId: String, val targetId: String)
