package com.evritia.gcmpmermaid.core.mindmap.upstream.tidytree

/**
 * A node of the tree the tidy-tree walk lays out: [width] across the tree, [height] along its
 * depth. After the walk [x] is where the node starts along the depth (from the root's start) and
 * [y] where it starts across.
 */
class LayoutTreeNode(
    val id: String,
    val width: Float,
    val height: Float,
    val children: List<LayoutTreeNode>,
) {
    var x: Float = 0f
    var y: Float = 0f
}
