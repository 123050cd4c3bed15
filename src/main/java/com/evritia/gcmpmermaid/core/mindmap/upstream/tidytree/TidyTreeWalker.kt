package com.evritia.gcmpmermaid.core.mindmap.upstream.tidytree

/**
 * A tidy tree for nodes of different sizes: each node starts along the depth where its parent
 * ends plus [LevelGap]; across, sibling subtrees are packed as close as their nodes allow where
 * their depths overlap ([SiblingGap] plus the separation apart), and each parent is centred over
 * its first and last child.
 */
internal object TidyTreeWalker {
    private const val LevelGap = 80f
    private const val SiblingGap = 10f

    /** A box of a subtree: across from [start] to [end], along the depth from [top] to [bottom]. */
    internal class Extent(val start: Float, val end: Float, val top: Float, val bottom: Float) {
        fun shifted(by: Float) = Extent(start + by, end + by, top, bottom)
    }

    class State internal constructor(val root: LayoutTreeNode, val separation: Float) {
        internal val depthStart = HashMap<LayoutTreeNode, Float>()
        /** Where a child starts across, relative to where its parent starts. */
        internal val relativeStart = HashMap<LayoutTreeNode, Float>()
        internal val absoluteStart = HashMap<LayoutTreeNode, Float>()
        internal val extents = HashMap<LayoutTreeNode, List<Extent>>()
    }

    /** Sets where every node starts along the depth. */
    fun buildState(root: LayoutTreeNode, separation: Float): State {
        val state = State(root, separation)
        fun visit(node: LayoutTreeNode, start: Float) {
            state.depthStart[node] = start
            node.children.forEach { visit(it, start + node.height + LevelGap) }
        }
        visit(root, 0f)
        return state
    }

    /** Packs each subtree's children from the leaves up, giving each child its start relative to its parent. */
    fun firstWalk(state: State) {
        fun walk(node: LayoutTreeNode): List<Extent> {
            val top = state.depthStart.getValue(node)
            val own = Extent(0f, node.width, top, top + node.height)
            if (node.children.isEmpty()) return listOf(own).also { state.extents[node] = it }
            val placed = ArrayList<Extent>()
            val offsets = ArrayList<Float>()
            for (child in node.children) {
                val childExtents = walk(child)
                var offset = 0f
                if (placed.isNotEmpty()) {
                    offset = Float.NEGATIVE_INFINITY
                    for (next in childExtents) for (previous in placed) {
                        if (next.top < previous.bottom && previous.top < next.bottom) {
                            offset = maxOf(offset, previous.end + SiblingGap + state.separation - next.start)
                        }
                    }
                    // Subtrees whose depths never meet go side by side all the same.
                    if (offset == Float.NEGATIVE_INFINITY) offset = placed.maxOf { it.end } + SiblingGap + state.separation
                }
                offsets += offset
                childExtents.mapTo(placed) { it.shifted(offset) }
            }
            val firstCenter = offsets.first() + node.children.first().width / 2f
            val lastCenter = offsets.last() + node.children.last().width / 2f
            val start = (firstCenter + lastCenter) / 2f - node.width / 2f
            node.children.forEachIndexed { index, child -> state.relativeStart[child] = offsets[index] - start }
            return (listOf(own) + placed.map { it.shifted(-start) }).also { state.extents[node] = it }
        }
        walk(state.root)
    }

    /** Turns relative starts into absolute ones, the root starting at [shiftY]. */
    fun secondWalk(state: State, shiftY: Float) {
        fun walk(node: LayoutTreeNode, start: Float) {
            state.absoluteStart[node] = start
            node.children.forEach { walk(it, start + state.relativeStart.getValue(it)) }
        }
        walk(state.root, shiftY)
    }

    /** Writes the positions into [node] and everything under it. */
    fun assignPositions(state: State, node: LayoutTreeNode, parent: LayoutTreeNode?) {
        node.x = state.depthStart.getValue(node)
        node.y = state.absoluteStart.getValue(node)
        node.children.forEach { assignPositions(state, it, node) }
    }
}
