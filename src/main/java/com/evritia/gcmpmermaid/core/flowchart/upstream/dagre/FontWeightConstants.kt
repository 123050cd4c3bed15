package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

/** Rank access of the dagre layout. */
internal object FontWeightConstants {
    /** The rank of a ranked node; throws for a node with none. */
    fun positionOf(node: LayoutGraphNode): Int = checkNotNull(node.position) { "Node has no rank" }
}
