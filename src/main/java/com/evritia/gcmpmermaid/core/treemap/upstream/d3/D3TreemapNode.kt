package com.evritia.gcmpmermaid.core.treemap.upstream.d3

import com.evritia.gcmpmermaid.core.treemap.upstream.mermaid.TreemapInputNode

/**
 * A node of the treemap hierarchy as [D3TreemapLayout] fills it in: its height above the deepest
 * leaf under it, its value summed over its subtree, and its rectangle from ([x0], [y0]) to
 * ([x1], [y1]).
 */
internal class D3TreemapNode(
    val data: TreemapInputNode,
    val parent: D3TreemapNode?,
    val depth: Int,
) {
    var children: MutableList<D3TreemapNode>? = null
    var height: Int = 0
    var value: Double = 0.0
    var x0: Double = 0.0
    var y0: Double = 0.0
    var x1: Double = 0.0
    var y1: Double = 0.0
}
