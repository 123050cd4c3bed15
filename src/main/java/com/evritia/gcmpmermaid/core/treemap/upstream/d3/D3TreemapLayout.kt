/*
 * Turns a TreemapInputNode tree into a mirror tree of D3TreemapNode objects and gives every node a
 * rectangle inside [0,width]×[0,height] using the squarify method. layout runs several passes over
 * the same nodes in a fixed order: build the tree, compute heights, sum values from the leaves up,
 * sort children by value, place rectangles from the top down, and round the coordinates. The
 * placement pass needs each parent's rectangle and summed value before its children are visited,
 * so it depends on visitNodes being preorder. Results are stored on the nodes themselves;
 * paddingStack is the only extra state, and it lives inside layout.
 */
package com.evritia.gcmpmermaid.core.treemap.upstream.d3

import com.evritia.gcmpmermaid.core.treemap.upstream.mermaid.TreemapInputNode

/**
 * D3 Treemap layout 的 Kotlin 实现（squarify + paddingInner）。
 *
 * 约束：
 * - 该类仅处理布局与数值累计，不做文本测量；
 */
internal object D3TreemapLayout {
    /**
     * The golden ratio, about 1.618, is the target aspect ratio in squarify's alpha term.
     */
    private val goldenRatio: Double = (Math.sqrt(5.0) + 1.0) / 2.0

    /**
     * Uses an explicit stack instead of recursion and visits each parent before any of its
     * children, which the padding and squarify pass relies on.
     */
    private fun visitNodes(
        root: D3TreemapNode,
        visit: (D3TreemapNode) -> Unit,
    ) {
        val stack = mutableListOf(root)
        while (stack.isNotEmpty()) {
            val n = stack.removeAt(stack.lastIndex)
            visit(n)
            n.children?.let { children ->
                // 倒序入栈，使第一个子节点先出栈（前序遍历）
                for (i in children.indices.reversed()) {
                    stack.add(children[i])
                }
            }
        }
    }

    /**
     * Recursively mirrors the input tree. An empty children list becomes null, so every later pass
     * can treat children == null as a leaf.
     */
    private fun buildNode(
        node: TreemapInputNode,
        parent: D3TreemapNode?,
        depth: Int,
    ): D3TreemapNode {
        val out = D3TreemapNode(data = node, parent = parent, depth = depth)
        val children = node.children?.takeIf { it.isNotEmpty() }?.map { child ->
            buildNode(child, parent = out, depth = depth + 1)
        }?.toMutableList()
        out.children = children
        return out
    }

    /**
     * Infinities and negative numbers also count as nonzero here.
     */
    private fun isNonZeroNumber(value: Double): Boolean {
        return value != 0.0 && !java.lang.Double.isNaN(value)
    }

    fun layout(
        data: TreemapInputNode,
        width: Double,
        height: Double,
        paddingInner: Double,
    ): D3TreemapNode {
        val rootNode = buildNode(data, parent = null, depth = 0)

        // 1) computeHeight：从每个节点向上更新祖先的 height（叶子为 0）
        // Mermaid/D3：node.height = max(child.height + 1)
        visitNodes(rootNode) { node ->
            var h = 0
            // Walks up from each node and raises its ancestors' heights. It stops as soon as an
            // ancestor already has at least the new height. Example: leaf A at depth 2 sets A=0,
            // parent=1, root=2; then a sibling leaf sets itself to 0, finds parent.height 1 ≥ 1,
            // and stops.
            var cur: D3TreemapNode? = node
            while (cur != null) {
                cur.height = h
                cur = cur.parent
                h++
                if (cur != null && cur.height >= h) {
                    break
                }
            }
        }

        // 2) eachAfter：叶到根，value = 自身 value + sum(children)
        // 先获取一个前序顺序队列（根在队首），从队尾取出即子节点先于父节点
        val postorder = mutableListOf<D3TreemapNode>()
        run {
            // 用栈做 preorder，再倒序处理即 postorder
            val stack = mutableListOf(rootNode)
            // Children are pushed in forward order, so this list is a preorder with children
            // reversed. Reading it from the end still gives every child before its parent, and
            // each child's value is ready when its parent is summed.
            while (stack.isNotEmpty()) {
                val n = stack.removeAt(stack.lastIndex)
                postorder.add(n)
                n.children?.let { children ->
                    for (i in children.indices) {
                        stack.add(children[i])
                    }
                }
            }
        }

        // 逐个节点累计 value
        while (postorder.isNotEmpty()) {
            val n = postorder.removeAt(postorder.lastIndex)

            // d3: value = +node.value || 0
            val raw = n.data.value ?: Double.NaN
            // A null, NaN or zero value for the node itself counts as 0. Negative values are kept.
            val base = if (java.lang.Double.isNaN(raw) || raw == 0.0) 0.0 else raw

            var sum = base
            val children = n.children
            if (children != null) {
                for (i in children.indices.reversed()) {
                    sum += children[i].value
                }
            }
            n.value = sum
        }

        // 3) sort by value desc（同值按原序稳定）
        visitNodes(rootNode) { n ->
            n.children?.sortWith { a, b -> b.value.compareTo(a.value) }
        }

        // 4) squarify：在 [0,width]×[0,height] 坐标系内布局
        rootNode.x0 = 0.0
        rootNode.y0 = 0.0
        rootNode.x1 = width
        rootNode.y1 = height

        // paddingStack：保存每个 depth 的 paddingInner / 2（d3 treemap 的 paddingStack 逻辑）
        val paddingStack = mutableListOf(0.0)

        visitNodes(rootNode) { node ->
            val depth = node.depth
            // The root reads entry 0, which is 0.0. Every deeper entry is written by the parent
            // before its children are visited.
            val nodePadding0 = if (depth in paddingStack.indices) paddingStack[depth] else 0.0

            // d3: x0 = x0 + p, y0 = y0 + p, x1 = x1 - p, y1 = y1 - p
            val p = nodePadding0
            node.x0 += p
            node.y0 += p
            node.x1 -= p
            node.y1 -= p
            // If padding inverts a side, that side collapses to its midpoint so width and height
            // never go negative.
            if (node.x1 < node.x0) {
                node.x1 = (node.x0 + node.x1) / 2.0
                node.x0 = node.x1
            }
            if (node.y1 < node.y0) {
                node.y0 = (node.y0 + node.y1) / 2.0
                node.y1 = node.y0
            }

            val children = node.children
            if (children == null) {
                return@visitNodes
            }

            // paddingStack[child.depth] = paddingInner / 2
            val childPadding = paddingInner / 2.0
            val childDepth = depth + 1
            while (paddingStack.size <= childDepth) {
                paddingStack.add(0.0)
            }
            paddingStack[childDepth] = childPadding

            // 子节点区域：左、右、下各留 10，顶部留 35（扣除已由 paddingStack 提供的部分）
            val sidePadding = 10.0 - childPadding
            var x0 = node.x0 + sidePadding
            var y0 = node.y0 + (35.0 - childPadding)
            var x1 = node.x1 - sidePadding
            var y1 = node.y1 - sidePadding
            if (x1 < x0) {
                x0 = (x0 + x1) / 2.0
                x1 = x0
            }
            if (y1 < y0) {
                y0 = (y0 + y1) / 2.0
                y1 = y0
            }

            // squarify：按当前矩形布局子节点
            val nValue = node.value

            var i0 = 0
            var value = nValue

            // Each loop fills one row with children [i0, i1), takes that row's strip off the
            // remaining rectangle, and subtracts the row's sum from value.
            while (i0 < children.size) {
                val dx = x1 - x0
                val dy = y1 - y0

                // 跳过 value 为 0 或 NaN 的 child，取第一个非 0 的 value
                var sumValue = 0.0
                var i1 = i0
                // Zero or NaN children before the first nonzero one are placed in the same row.
                do {
                    sumValue = children[i1].value
                    i1++
                } while (!isNonZeroNumber(sumValue) && i1 < children.size)

                var minValue = sumValue
                var maxValue = sumValue

                // Example: dx=100, dy=50, value=10 gives max(0.5, 2)/(10×1.618) ≈ 0.124.
                val alpha = maxOf(dy / dx, dx / dy) / (value * goldenRatio)
                val beta = sumValue * sumValue * alpha

                // minRatio is the worst aspect ratio of the current row. The row keeps growing
                // only while adding the next child does not make this ratio worse.
                var minRatio = maxOf(maxValue / beta, beta / minValue)

                run position@{
                    while (i1 < children.size) {
                        val next = children[i1].value
                        val nextSum = sumValue + next
                        if (next < minValue) {
                            minValue = next
                        }
                        if (next > maxValue) {
                            maxValue = next
                        }

                        val nextBeta = nextSum * nextSum * alpha
                        val nextRatio = maxOf(maxValue / nextBeta, nextBeta / minValue)

                        if (nextRatio > minRatio) {
                            // Drops the rejected child from the sum; i1 still points at it, so it
                            // starts the next row.
                            sumValue = nextSum - next
                            return@position
                        }

                        sumValue = nextSum
                        minRatio = nextRatio
                        i1++
                    }
                }

                // 本行的子节点：[i0, i1)
                val rowNodes = children.subList(i0, i1)

                // squarifyRatio(ratio, parent, x0,y0,x1,y1, value=sumValue)
                if (dx < dy) {
                    val yTop = y0
                    val ratio = if (isNonZeroNumber(value)) (y0 + dy * sumValue / value) else y1
                    var xLeft = x0
                    // When the row sum is zero, k is 0 and every child in the row gets zero width.
                    val k = if (isNonZeroNumber(sumValue)) dx / sumValue else 0.0
                    for (c in rowNodes) {
                        c.y0 = yTop
                        c.y1 = ratio
                        c.x0 = xLeft
                        xLeft += c.value * k
                        c.x1 = xLeft
                    }
                    y0 = ratio
                } else {
                    val xLeft = x0
                    // A wide rectangle gets a vertical strip at its left edge instead, with width
                    // dx×sumValue/value. x0 then moves right past the strip.
                    val ratio = if (isNonZeroNumber(value)) (x0 + dx * sumValue / value) else x1
                    var yTop = y0
                    val k = if (isNonZeroNumber(sumValue)) dy / sumValue else 0.0
                    for (c in rowNodes) {
                        c.x0 = xLeft
                        c.x1 = ratio
                        c.y0 = yTop
                        yTop += c.value * k
                        c.y1 = yTop
                    }
                    x0 = ratio
                }

                // What remains of value is the share left for the rest of the rectangle in the
                // next row.
                value -= sumValue
                i0 = i1
            }
        }

        // round：坐标四舍五入（d3 用于像素对齐）
        visitNodes(rootNode) { n ->
            // Java 风格 Math.floor(x+0.5) 用于“四舍五入”
            n.x0 = Math.floor(n.x0 + 0.5)
            // floor(x+0.5) rounds halves toward positive infinity, e.g. 2.5→3 and -2.5→-2.
            n.y0 = Math.floor(n.y0 + 0.5)
            n.x1 = Math.floor(n.x1 + 0.5)
            n.y1 = Math.floor(n.y1 + 0.5)
        }

        return rootNode
    }
}
