/*
 * Lays out a mindmap as a two-sided tidy tree and returns a centre point per node plus a polyline
 * per edge. `layout` first validates sizes, edges and acyclicity. It then picks the root and deals
 * the root's children alternately into left and right subtrees under 1×1 virtual roots, and runs
 * `TidyTreeWalker` on each. The tree coordinates are mirrored or offset beside the root, and each
 * side is centred vertically on its outermost column. Edge routes get elbow points and ends
 * anchored on circle or rectangle outlines. Nothing is kept between calls, and every problem
 * returns a `ParseResult.Failure` built by `error`.
 */
package com.evritia.gcmpmermaid.core.mindmap.upstream.tidytree

import com.evritia.gcmpmermaid.core.AssetMetrics
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.ScenePoint
import com.evritia.gcmpmermaid.core.mindmap.MindmapLayoutData
import com.evritia.gcmpmermaid.core.mindmap.upstream.mermaid.MindmapNodeType
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min
import mindmapmodel.MindmapDocument
import mindmapmodel.MindmapNode

object MindmapTidyTreeLayout {

    /**
     * Stops at the first problem found, returning that failure instead of a partial layout.
     */
    fun layout(
        document: MindmapDocument,
        nodeSizes: Map<Int, AssetMetrics>,
    ): ParseResult<MindmapLayoutData, ParseError> {
        if (document.nodes.isEmpty()) {
            return error("No nodes found in Mindmap layout data")
        }

        // `forEach` is inline, so the `return error(...)` inside it returns from `layout` itself.
        // NaN and infinity are tested explicitly because `< 0f` is false for NaN and would let it
        // through.
        document.nodes.forEach { node ->
            val size = nodeSizes[node.id]
                ?: return error("Mindmap node '${node.label}' has no measured size")
            if (size.width.isInfinite() || size.width.isNaN() ||
                size.height.isInfinite() || size.height.isNaN() ||
                size.width < 0f || size.height < 0f
            ) {
                return error("Mindmap node '${node.label}' has an invalid measured size")
            }
        }

        // ── 1. 解析树结构 ────────────────────────────────────────────────
        val childrenOf = mutableMapOf<Int, MutableList<Int>>()
        // Holds one parent per target; a later edge to the same target overwrites the earlier one.
        val parentOf = mutableMapOf<Int, Int>()
        // "Unknown" means absent from `nodeSizes`, which by now covers every document node.
        document.edges.forEach { edge ->
            if (!nodeSizes.containsKey(edge.sourceId) || !nodeSizes.containsKey(edge.targetId)) {
                return error("Mindmap edge '${edge.id}' references an unknown node")
            }
            // Children stay in edge order, and that order drives the alternating left/right split
            // below.
            childrenOf.getOrPut(edge.sourceId) { mutableListOf() }.add(edge.targetId)
            parentOf[edge.targetId] = edge.sourceId
        }

        // The fallback to the last node only happens when every node is some edge's target, which
        // in a finite graph implies a cycle, so the check just below rejects that case anyway.
        val root = document.nodes.firstOrNull { it.id !in parentOf } ?: document.nodes.last()
        if (hasCycle(childrenOf)) {
            return error("Mindmap edges form a cycle")
        }

        // ── 2. root 一级子节点按偶/奇拆分到左/右子树 ───────────────────
        val rootChildren = childrenOf[root.id] ?: emptyList()
        val leftChildIds = mutableListOf<Int>()
        val rightChildIds = mutableListOf<Int>()
        // Even indices go left and odd ones right; children [a, b, c] give left [a, c] and right
        // [b].
        rootChildren.forEachIndexed { i, id ->
            if (i % 2 == 0) leftChildIds.add(id) else rightChildIds.add(id)
        }

        // ── 3. 构建 LayoutTreeNode 树 ─────────────────────────────────────
        val nodeById = document.nodes.associateBy { it.id }
        val sizes = nodeSizes

        // A side with no children becomes null; it is then skipped when walking and collecting,
        // and `extremeCenter` returns 0 for its empty list.
        val leftNode = buildVirtualRoot("left", leftChildIds, childrenOf, nodeById, sizes)
        val rightNode = buildVirtualRoot("right", rightChildIds, childrenOf, nodeById, sizes)

        // ── 4. 对左右子树分别运行 Tidy-Tree ────────────────────────────
        if (leftNode != null) {
            runTidyTree(leftNode)
        }
        if (rightNode != null) {
            runTidyTree(rightNode)
        }

        // ── 5. 从 LayoutTreeNode 提取坐标 ─────────────────────────────────
        val rootSize = sizes[root.id]
            ?: return error("Mindmap root '${root.label}' has no measured size")
        // Both sides start 30 beyond the root's half width; a root 100 wide puts the left side's
        // inner edge at -80 and the right side's at +80.
        val rootSectionGap = rootSize.width / 2f + 30f
        val leftOffsetX = -rootSectionGap
        val rightOffsetX = rootSectionGap

        val leftPositioned = mutableListOf<PositionedNode>()
        val rightPositioned = mutableListOf<PositionedNode>()

        // Collection starts at the virtual root's children, so the 1×1 placeholder never gets a
        // position.
        if (leftNode != null) {
            // 从 root 的子节点开始收集（跳过虚拟根节点）
            collectLeft(leftNode.children, leftPositioned, leftOffsetX, nodeById, sizes)
        }
        if (rightNode != null) {
            collectRight(rightNode.children, rightPositioned, rightOffsetX, nodeById, sizes)
        }

        // ── 6. 对齐：用极端边界中心而非数量中心 ────────────────────────
        val leftCenterY = extremeCenter(leftPositioned, isLeft = true)
        val rightCenterY = extremeCenter(rightPositioned, isLeft = false)

        // ── 7. 组装结果 ──────────────────────────────────────────────────
        val positionedNodes = mutableMapOf<Int, PositionedNode>()

        // root 放在 (0, 20)
        positionedNodes[root.id] = PositionedNode(
            id = root.id,
            x = 0f,
            y = 20f,
            width = rootSize.width,
            height = rootSize.height,
            type = root.type,
            section = TreeSection.Root,
        )

        // 左侧节点
        leftPositioned.forEach { n ->
            positionedNodes[n.id] = PositionedNode.relocate(
                n,
                x = n.x - n.width / 2f,
                y = (n.y - leftCenterY) + n.height / 2f,
                section = TreeSection.Left,
            )
        }

        // 右侧节点
        rightPositioned.forEach { n ->
            positionedNodes[n.id] = PositionedNode.relocate(
                n,
                x = n.x + n.width / 2f,
                y = (n.y - rightCenterY) + n.height / 2f,
                section = TreeSection.Right,
            )
        }

        // Every node placed above appears here. A node dropped while building or collecting is
        // missing, and the edge loop below then fails on it.
        val nodes = positionedNodes.mapValues {
            ScenePoint(it.value.x, it.value.y)
        }

        // ── 8. 边端点 ────────────────────────────────────────────────────
        val edges = mutableMapOf<String, List<ScenePoint>>()
        document.edges.forEach { edge ->
            val src = positionedNodes[edge.sourceId]
                ?: return error("Tidy-tree did not position edge source '${edge.sourceId}'")
            val tgt = positionedNodes[edge.targetId]
                ?: return error("Tidy-tree did not position edge target '${edge.targetId}'")

            // Built as start anchor, up to two elbow points, then end anchor.
            var points = mutableListOf<ScenePoint>()
            val srcCenter = ScenePoint(src.x, src.y)
            val tgtCenter = ScenePoint(tgt.x, tgt.y)

            // 计算起始点与终点锚定
            val isSrcCircle = src.type == MindmapNodeType.Cloud || src.type == MindmapNodeType.Bang
            val isTgtCircle = tgt.type == MindmapNodeType.Cloud || tgt.type == MindmapNodeType.Bang
            // These first anchors aim at the other node's centre; they are replaced once the
            // elbows are known.
            val start = if (isSrcCircle) {
                circleAnchor(src, tgtCenter, srcCenter)
            } else {
                rectAnchor(src, srcCenter, tgtCenter)
            }
            val end = if (isTgtCircle) {
                circleAnchor(tgt, srcCenter, tgtCenter)
            } else {
                rectAnchor(tgt, tgtCenter, srcCenter)
            }
            points.add(start)

            // 拐点：在节点外侧 30 处水平延伸
            when (src.section) {
                TreeSection.Right -> points.add(ScenePoint(src.x + src.width / 2f + 30f, src.y))
                TreeSection.Left -> points.add(ScenePoint(src.x - src.width / 2f - 30f, src.y))
                TreeSection.Root -> when (tgt.section) {
                    TreeSection.Right -> points.add(ScenePoint(src.x + src.width / 2f + 30f, src.y))
                    TreeSection.Left -> points.add(ScenePoint(src.x - src.width / 2f - 30f, src.y))
                    else -> Unit
                }
                else -> Unit
            }

            // The target elbow sits 30 before the target's inner side. When the target is the
            // root, it lands on the side the source comes from.
            when (tgt.section) {
                TreeSection.Right -> points.add(ScenePoint(tgt.x - tgt.width / 2f - 30f, tgt.y))
                TreeSection.Left -> points.add(ScenePoint(tgt.x + tgt.width / 2f + 30f, tgt.y))
                TreeSection.Root -> when (src.section) {
                    TreeSection.Right -> points.add(ScenePoint(tgt.x + tgt.width / 2f + 30f, tgt.y))
                    TreeSection.Left -> points.add(ScenePoint(tgt.x - tgt.width / 2f - 30f, tgt.y))
                    else -> Unit
                }
                else -> Unit
            }

            // 加上终点锚定
            points.add(end)

            // 替换真正的首尾
            val refPoint = points[1].takeIf { _ -> points.size >= 2 } ?: tgtCenter
            points[0] = if (isSrcCircle) circleAnchor(src, refPoint, srcCenter) else rectAnchor(src, refPoint, srcCenter)

            // Runs after the start is replaced, so with no elbows the end re-aims at the new start
            // point.
            val endRef = points[points.size - 2].takeIf { _ -> points.size >= 2 } ?: srcCenter
            points[points.size - 1] = if (isTgtCircle) circleAnchor(tgt, endRef, tgtCenter) else rectAnchor(tgt, endRef, tgtCenter)
            
            edges[edge.id] = points
        }

        return ParseResult.Success(MindmapLayoutData(nodes = nodes, edges = edges))
    }

    // ── 构建虚拟根节点 ────────────────────────────────────────────────────

    private fun buildVirtualRoot(
        side: String,
        childIds: List<Int>,
        childrenOf: Map<Int, MutableList<Int>>,
        nodeById: Map<Int, MindmapNode>,
        sizes: Map<Int, AssetMetrics>,
    ): LayoutTreeNode? {
        // Returns null for an empty side so the caller skips walking and collecting it.
        if (childIds.isEmpty()) return null
        val virtualId = "virtual-root-$side"
        // The virtual root is only a 1×1 parent tying the side's subtrees together for the walker.
        val children = childIds.mapNotNull { buildSubtree(it, childrenOf, nodeById, sizes) }
        return LayoutTreeNode(id = virtualId, width = 1f, height = 1f, children = children)
    }

    private fun buildSubtree(
        nodeId: Int,
        childrenOf: Map<Int, MutableList<Int>>,
        nodeById: Map<Int, MindmapNode>,
        sizes: Map<Int, AssetMetrics>,
    ): LayoutTreeNode? {
        // Ids lacking a node or a size are dropped together with their whole subtree.
        nodeById[nodeId] ?: return null
        val size = sizes[nodeId] ?: return null
        // Recursion depth equals the subtree's depth, which is finite because cycles were rejected
        // earlier.
        val children = (childrenOf[nodeId] ?: emptyList()).mapNotNull {
            buildSubtree(it, childrenOf, nodeById, sizes)
        }
        // 宽高互换
        return LayoutTreeNode(
            id = "$nodeId",
            width = size.height,
            height = size.width,
            children = children,
        )
    }

    /**
     * Depth-first search that finds a back edge. For edges 1→2 and 2→1, visit(1) marks 1, visit(2)
     * marks 2, and visit(1) then sees state 1 and reports a cycle.
     */
    private fun hasCycle(childrenOf: Map<Int, MutableList<Int>>): Boolean {
        // 1 = on the current path, 2 = fully visited
        val state = mutableMapOf<Int, Int>()
        fun visit(id: Int): Boolean {
            when (state[id]) {
                1 -> return true
                2 -> return false
            }
            state[id] = 1
            if ((childrenOf[id] ?: emptyList()).any { visit(it) }) return true
            state[id] = 2
            return false
        }
        // Only nodes with children are used as start points; a leaf cannot begin a cycle.
        return childrenOf.keys.any { visit(it) }
    }

    // ── 从 LayoutTreeNode 收集坐标 ──────────────────────────────────────

    private fun collectLeft(
        children: List<LayoutTreeNode>,
        out: MutableList<PositionedNode>,
        offsetX: Float,
        nodeById: Map<Int, MindmapNode>,
        sizes: Map<Int, AssetMetrics>,
    ) {
        // Pre-order walk that mirrors tree x to the left of `offsetX` and copies y unchanged.
        children.forEach { n ->
            val nodeId = n.id.toIntOrNull() ?: return@forEach
            val size = sizes[nodeId] ?: return@forEach
            // 左侧镜像：x 取负
            out.add(
                PositionedNode(
                    id = nodeId,
                    x = offsetX - n.x,
                    y = 0f + n.y,
                    width = size.width,
                    height = size.height,
                    type = nodeById[nodeId]?.type,
                ),
            )
            collectLeft(n.children, out, offsetX, nodeById, sizes)
        }
    }

    /**
     * Same walk as `collectLeft`, except x is added to `offsetX` rather than subtracted.
     */
    private fun collectRight(
        children: List<LayoutTreeNode>,
        out: MutableList<PositionedNode>,
        offsetX: Float,
        nodeById: Map<Int, MindmapNode>,
        sizes: Map<Int, AssetMetrics>,
    ) {
        children.forEach { n ->
            val nodeId = n.id.toIntOrNull() ?: return@forEach
            val size = sizes[nodeId] ?: return@forEach
            out.add(
                PositionedNode(
                    id = nodeId,
                    x = offsetX + n.x,
                    y = 0f + n.y,
                    width = size.width,
                    height = size.height,
                    type = nodeById[nodeId]?.type,
                ),
            )
            collectRight(n.children, out, offsetX, nodeById, sizes)
        }
    }

    // ── 极端边界中心 ────────────────────────────────────────────────────

    private fun extremeCenter(
        nodes: List<PositionedNode>,
        isLeft: Boolean,
    ): Float {
        // An empty side adds no vertical shift.
        if (nodes.isEmpty()) return 0f
        // The left side uses the largest x and the right side the smallest. Only nodes at exactly
        // that x count, because of the float equality in the filter.
        val farthestX = if (isLeft) nodes.maxOf { it.x } else nodes.minOf { it.x }
        val farthest = nodes.filter { it.x == farthestX }
        if (farthest.isEmpty()) return 0f
        // Example: two nodes at that x with y 10 and y 50, each 20 high, give minY 0 and maxY 60,
        // so the centre is 30.
        val minY = farthest.minOf { it.y - it.height / 2f }
        val maxY = farthest.maxOf { it.y + it.height / 2f }
        return (minY + maxY) / 2f
    }

    // ── 锚定计算 ────────────────────────────────────────────────────────

    private fun circleAnchor(node: PositionedNode, entityPos: ScenePoint, centerPos: ScenePoint): ScenePoint {
        val radius = min(node.width, node.height) / 2f
        val dx = centerPos.x - entityPos.x
        val dy = centerPos.y - entityPos.y
        val dist = hypot(dx, dy)
        // Coincident points have no direction, so the reference point itself is returned.
        if (dist == 0f) return entityPos
        return ScenePoint(node.x - dx / dist * radius, node.y - dy / dist * radius)
    }

    /**
     * Finds where the line from the node centre toward `entityPos` leaves the rectangle. Comparing
     * |Δy|·w/2 with |Δx|·h/2 chooses the top/bottom edge or a side edge.
     */
    private fun rectAnchor(node: PositionedNode, entityPos: ScenePoint, centerPos: ScenePoint): ScenePoint {
        val x = node.x
        val y = node.y
        val dx = abs(x - centerPos.x)
        val w = node.width / 2f
        val h = node.height / 2f
        val dy = abs(entityPos.y - centerPos.y)
        val dx2 = abs(entityPos.x - centerPos.x)

        val cross = abs(y - entityPos.y) * w
        val crossInverse = abs(x - entityPos.x) * h

        // This branch is only reached with a non-zero vertical offset, so dividing by `dy` is
        // defined. `inset` is how far `entityPos` lies beyond the top or bottom edge.
        return if (cross > crossInverse) {
            val inset = if (centerPos.y < entityPos.y) entityPos.y - h - y else y - h - entityPos.y
            val rayBased = dx2 * inset / dy
            var outX = (if (centerPos.x < entityPos.x) centerPos.x else centerPos.x - dx2) + rayBased
            var outY = if (centerPos.y < entityPos.y) centerPos.y + dy - inset else centerPos.y - dy + inset

            if (rayBased == 0f) {
                outX = entityPos.x
                outY = entityPos.y
            }

            // 水平或垂直重合时直接取 entityPos
            if (dx2 == 0f) outX = entityPos.x
            if (dy == 0f) outY = entityPos.y

            ScenePoint(outX, outY)
        } else {
            // Example: node (0,0) 100×40, entity (100,10). 500 < 2000 chooses the side: inset 50,
            // rayBased 10·50/100 = 5, giving (50,5) on the right edge.
            val inset = if (centerPos.x < entityPos.x) entityPos.x - w - x else x - w - entityPos.x
            val rayBased = dy * inset / dx2
            var outX = if (centerPos.x < entityPos.x) centerPos.x + dx2 - inset else centerPos.x - dx2 + inset
            var outY = if (centerPos.y < entityPos.y) centerPos.y + rayBased else centerPos.y - rayBased

            // Zero inset means `entityPos` is already on the edge, so it is returned as is.
            if (inset == 0f) {
                outY = entityPos.y
                outX = entityPos.x
            }

            // When `entityPos` equals the centre, the NaN from 0/0 is overwritten here, and the
            // result is `entityPos`.
            if (dx2 == 0f) outX = entityPos.x
            if (dy == 0f) outY = entityPos.y

            ScenePoint(outX, outY)
        }
    }

    // ── 错误 ─────────────────────────────────────────────────────────────

    private fun error(message: String): ParseResult<MindmapLayoutData, ParseError> {
        return ParseResult.Failure(ParseError.InvalidInputError(message))
    }

    // ── 内部类型 ─────────────────────────────────────────────────────────

    enum class TreeSection { Root, Left, Right }

    /**
     * After relocation, x and y are the node's centre, which is what the anchor and elbow code
     * assume. `section` stays null until `relocate` sets it.
     */
    data class PositionedNode(
        val id: Int,
        val x: Float,
        val y: Float,
        val width: Float,
        val height: Float,
        val type: MindmapNodeType?,
        val section: TreeSection? = null,
    ) {
        companion object {
            /**
             * Copies id, size and type, replacing only position and section.
             */
            fun relocate(
                node: PositionedNode,
                x: Float,
                y: Float,
                section: TreeSection,
            ) = PositionedNode(
                id = node.id,
                x = x,
                y = y,
                width = node.width,
                height = node.height,
                type = node.type,
                section = section,
            )
        }
    }

    // ── 运行 Tidy-Tree ──────────────────────────────────────────────────

    private fun runTidyTree(root: LayoutTreeNode) {
        // The calls must run in this order: build state, then the first walk, the second walk and
        // finally position assignment. `collectLeft` and `collectRight` then read `x` and `y` from
        // this same tree.
        val state = TidyTreeWalker.buildState(root, separation = 0f)
        TidyTreeWalker.firstWalk(state)
        TidyTreeWalker.secondWalk(state, shiftY = 0f)
        TidyTreeWalker.assignPositions(state, root, parent = null)
    }
}
