/*
 * Post-processes an already routed orthogonal diagram in place: it rewrites Edge.points and, in
 * two passes, enlarges top-level leaf nodes so that edges running through them end up inside. Most
 * rerouting passes run a bounded number of rounds. Each round builds candidate polylines (swapped
 * end stubs, shortened Z bends, cut-out loops, moved middle segments, permuted outer rails,
 * shifted port lanes). A round keeps at most one candidate, and most passes apply it only if it
 * avoids nodes other than the edge's own endpoints, does not run alongside another edge, and does
 * not raise the pairwise segment-crossing count. After a change, the next round recomputes
 * everything from the mutated edges, and the pass stops early when nothing qualifies.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

// 同一节点、同一方向、一端为起点一端为终点的车道，贴边重叠且坐标相近时视为冲突。
private fun overlapsAlongLane(first: TerminalLane, second: TerminalLane): Boolean {
    // Only horizontal lanes can conflict here. The extra !first.horizontal check rejects vertical
    // pairs even when both are vertical.
    if (first.nodeId != second.nodeId || first.horizontal != second.horizontal || !first.horizontal) return false
    // One lane must be an edge's start and the other an edge's end. Two starts or two ends never
    // count.
    if (first.atStart == second.atStart) return false
    // The overlap is the length of the intersection of the two [minimum, maximum] runs, clamped at
    // 0. For example, [0,30] and [20,50] give 10.
    val overlap = maxOf(0.0, minOf(first.maximum, second.maximum) - maxOf(first.minimum, second.minimum))
    // Runs that share less than 8 units are too short to matter.
    if (overlap < 8.0) return false
    // The extent is the height of the first lane's node rectangle.
    val extent = first.rect.bottom - first.rect.top
    // The shared run must lie between one and two node heights. With a height of 20, only overlaps
    // from 20 to 40 pass.
    if (overlap < extent || overlap > extent * 2) return false
    // The first port must sit within 1 unit of the node's left or right edge, and both ports must
    // share a y within 1 unit.
    val onSideEdge = (abs(first.boundary.x - first.rect.left) < 1.0 || abs(first.boundary.x - first.rect.right) < 1.0) &&
            sameY(first.boundary, second.boundary, 1.0)
    // As a last check, the lane coordinates must also be less than 16 apart.
    return onSideEdge && abs(first.coordinate - second.coordinate) < 16.0
}

/**
 * Builds the straight run where an edge meets its source node (atStart) or target node. It returns
 * null when the path has fewer than two points, the node is missing or has no rect, or the run is
 * not axis-aligned.
 */
private fun buildEndRail(map: Map<String, LabelNode>, edge: Edge, atStart: Boolean): TerminalLane? {
    // A missing point list counts as empty, so the path then has fewer than two points and the
    // method returns null.
    val points = normalizePoints(edge.points ?: emptyList())
    if (points.size < 2) return null
    // At the start the node is the source; at the end it is the target. A missing id ends the
    // method with null.
    val nodeId = (if (atStart) edge.sourceId else edge.targetId) ?: return null
    val node = map[nodeId] ?: return null
    val rect = nodeRectOf(node) ?: return null
    // The end is the path's terminal point, and the tail is its neighbour one step inside the
    // path.
    val end = if (atStart) points.first() else points.last()
    val tail = if (atStart) points[1] else points[points.lastIndex - 1]
    // 以节点 offset 作为中心
    val cx = node.centerX ?: 0.0
    // A missing centre coordinate falls back to 0.
    val cy = node.centerY ?: 0.0
    // The offset from the node centre to the path end is the ray that gets projected onto the
    // node's box.
    val dx = end.x - cx
    val dy = end.y - cy
    val halfW = node.width / 2.0
    val halfH = node.height / 2.0
    // Choosing the top or bottom face when |dy|/halfH exceeds |dx|/halfW is done by
    // cross-multiplying, which avoids dividing. For a 100×40 node at (0,0) with the end at
    // (10,30), 30·50=1500 > 10·20=200, so the bottom face is used and the boundary is (6.67, 20).
    val boundary: Point = if (abs(dy) * halfW > abs(dx) * halfH) {
        val signedHalfH = if (dy < 0) -halfH else halfH
        Point(cx + if (dy == 0.0) 0.0 else dx * signedHalfH / dy, cy + signedHalfH)
    } else {
        // 水平穿出：贴合矩形的边界 X
        val signedHalfW = if (dx < 0) -halfW else halfW
        // Side face: x snaps to the left or right edge and y is scaled along the ray. If the end
        // lies exactly on the centre, dx=dy=0 and the boundary is the midpoint of the right edge.
        Point(cx + signedHalfW, cy + if (dx == 0.0) 0.0 else signedHalfW * dy / dx)
    }
    // The tail is used as the rail's far end only if it shares an x or a y with the boundary.
    // Otherwise the terminal point itself is used.
    val anchor = if (pointsCoincide(tail, boundary)) tail else end
    return when {
        // When the boundary and anchor share x, the lane is vertical. Its coordinate is x and its
        // run is the y span between the two points.
        sameX(boundary, anchor, 0.001) -> TerminalLane(
            edge, edge.id, nodeId, atStart, false, boundary.x,
            min(boundary.y, anchor.y), max(boundary.y, anchor.y), boundary, anchor, rect,
        )

        // When they share y, the lane is horizontal. Its coordinate is y and its run is the x
        // span.
        sameY(boundary, anchor, 0.001) -> TerminalLane(
            edge, edge.id, nodeId, atStart, true, boundary.y,
            min(boundary.x, anchor.x), max(boundary.x, anchor.x), boundary, anchor, rect,
        )

        else -> null
    }
}

// LR 方向的顶层叶子节点被边穿过时，按最大穿入量统一加宽。
fun expandLrNodeWidths(edges: List<Edge>, nodeByIdMap: Map<String, LabelNode>) {
    // Candidate nodes are top-level, non-group, LR nodes with valid bounds, a finite centreX and a
    // finite positive width. Their bounds must also be at least as tall as they are wide.
    val entries = nodeByIdMap.values.mapNotNull { node ->
        val bounds = if (!node.isGroup && node.parentId == null && node.direction == SwimlaneDirection.LR) {
            validBoundsOf(node)
        } else {
            null
        }
        val cx = node.centerX
        // Nodes wider than they are tall, or with zero width, are left out and are never widened.
        if (bounds == null || cx == null || !cx.isFinite() || !node.width.isFinite() ||
            node.width <= 0.0 || bounds.right - bounds.left <= 0.0 || bounds.bottom - bounds.top < bounds.right - bounds.left
        ) return@mapNotNull null
        NodeRect(node, bounds)
    }
    // With no candidate node, no edge is inspected.
    if (entries.isEmpty()) return

    // A single shift is shared by all candidates: the largest intrusion found across every edge
    // and node.
    var requiredRightShift = 0.0
    for (edge in edges) {
        // Excluded edges neither cause nor receive widening.
        if (edge.isExcluded) continue
        val points = normalizePoints(edge.points ?: emptyList())
        // Segments come from the normalized path. A missing point list gives no segments.
        val segs = segmentsOf(points)
        for (segment in segs) {
            for (entry in entries) {
                val bounds = entry.bounds
                // 垂直穿越节点内部：路径 X 严格在节点左右边界之间、Y 区间重叠
                val verticalOverlap = segment.isVertical &&
                        segment.start.x > bounds.left + 0.001 &&
                        segment.start.x < bounds.right - 0.001 &&
                        overlapLength(segment.start.y, segment.end.y, bounds.top, bounds.bottom) >= 8.0
                // 水平穿越节点内部：路径 Y 严格在节点上下边界之间、X 区间重叠
                val horizontalOverlap = segment.isHorizontal &&
                        segment.start.y > bounds.top + 0.001 &&
                        segment.start.y < bounds.bottom - 0.001 &&
                        overlapLength(segment.start.x, segment.end.x, bounds.left, bounds.right) >= 8.0
                // A vertical run reaches in at its x. A horizontal run reaches in at its leftmost
                // x. Segments of neither kind skip to the next node through the continue.
                val reach = when {
                    verticalOverlap -> segment.start.x
                    horizontalOverlap -> minOf(segment.start.x, segment.end.x)
                    else -> continue
                }
                // The needed shift is the distance from the reach to the right edge plus 4. For
                // bounds 100..160 and a vertical run at x=130, that is 160-130+4=34.
                requiredRightShift = maxOf(requiredRightShift, bounds.right - reach + 4.0)
            }
        }
    }
    // Shifts of 0.001 or less count as no intrusion.
    if (requiredRightShift <= 0.001) return

    // Every candidate node grows by the same amount, including nodes no edge entered.
    for (entry in entries) {
        val node = entry.node
        val cx = node.centerX ?: continue
        if (!cx.isFinite() || !node.width.isFinite() || node.width <= 0.0) continue
        // Moving the centre left by half the shift while adding the whole shift to the width keeps
        // the right edge fixed. For example, cx 130, width 60 and shift 34 become cx 113, width
        // 94, spanning 66..160.
        node.centerX = cx - requiredRightShift / 2.0
        node.width += requiredRightShift
        val bounds = entry.bounds
        // The stored bounds are updated to match: only the left edge moves.
        node.bounds = bounds.copy(
            left = bounds.left - requiredRightShift,
        )
    }
}

// 对指向同一目标节点的两条边交换末端路由，取交叉最少的一组。
fun rerouteEdgePairs(edges: List<Edge>, nodeByIdMap: Map<String, LabelNode>) {
    // Only the first component of the split bounds is used here. The buffered bounds play no part
    // in this pass.
    val (nodeBounds) = splitNodeBounds(nodeByIdMap.values)
    // Shadows the parameter, so all later counting and conflict checks see non-excluded edges
    // only.
    val edges = edges.filter { !it.isExcluded }

    // A path override for the edge wins over its stored points. The result is normalized either
    // way.
    fun resolvedPoints(edge: Edge, overrides: Map<Edge, List<Point>>): List<Point> =
        normalizePoints(overrides[edge] ?: edge.points ?: emptyList())

    // A candidate path is accepted only if none of its segments crosses a node other than its own
    // source or target. It must also not score 8 or more on parallelGap against any segment of
    // another edge, taken with the same overrides.
    fun isConflictFree(candidate: Edge, path: List<Point>, overrides: Map<Edge, List<Point>>): Boolean {
        val endpoints = listOfNotNull(candidate.sourceId, candidate.targetId)
        for (segment in pathSegments(0.001, path)) {
            if (crossesAnyNode(segment.start, segment.end, nodeBounds, endpoints, -2.0)) {
                return false
            }
        }
        for (other in edges) {
            // Compared by identity, so only the candidate itself is skipped.
            if (other === candidate) continue
            for (own in pathSegments(0.001, path)) {
                // Other edges are read through the overrides, so the swapped partner is checked in
                // its proposed shape.
                for (neighbor in segmentsOf(resolvedPoints(other, overrides))) {
                    if (parallelGap(own, neighbor, 0.5) < 8.0) continue
                    return false
                }
            }
        }
        return true
    }

    // Keeps the edge's first two points, then turns toward the other edge's last two points and
    // ends at its terminal. The two edges thereby trade entry points on the shared target.
    fun buildCrossingPath(edge: Edge, secondStub: EndStubs): List<Point>? {
        val points = resolvedPoints(edge, emptyMap())
        // At least three points are needed so that a first bend exists.
        if (points.size < 3) return null
        val start = points[0]
        val bend = points[1]
        // The new corner continues perpendicular to the first leg up to the halo's coordinate. For
        // start (0,0), bend (50,0) and halo (80,100), the corner is (50,100), and the path runs
        // (0,0),(50,0),(50,100),(80,100) and on to the terminal.
        val crossBend = when {
            isHorizontal(start, bend, 0.001) -> Point(bend.x, secondStub.halo.y)
            isVertical(start, bend, 0.001) -> Point(secondStub.halo.x, bend.y)
            else -> return null
        }
        val rebuilt = normalizePoints(
            listOf(
                start,
                bend,
                crossBend,
                secondStub.halo,
                secondStub.terminal,
            )
        ).let(::removeCollinear)
        // Every consecutive pair of points must produce a segment. Otherwise the rebuilt path is
        // dropped.
        if (segmentsOf(rebuilt).size != rebuilt.size - 1) return null
        return rebuilt
    }

    // Counts crossing segment pairs over every unordered pair of edges. The cost grows with the
    // square of the edge count times the square of the segments per edge.
    fun countCrossingsWithCandidates(includedEdges: List<Edge>, overrides: Map<Edge, List<Point>>): Int {
        var total = 0
        for (i in includedEdges.indices) {
            val segmentsA = segmentsOf(resolvedPoints(includedEdges[i], overrides))
            for (j in i + 1 until includedEdges.size) {
                val segmentsB = segmentsOf(resolvedPoints(includedEdges[j], overrides))
                for (sa in segmentsA) {
                    for (sb in segmentsB) {
                        if (segmentsCross(sa.start, sa.end, sb.start, sb.end)) total++
                    }
                }
            }
        }
        return total
    }

    // Sums bendCount, not distance, so the tie-breaker below compares bends.
    fun totalLengthOf(includedEdges: List<Edge>, overrides: Map<Edge, List<Point>>) =
        includedEdges.sumOf { edge -> bendCount(resolvedPoints(edge, overrides)) }

    // Needs at least four points and an axis-aligned last leg. The halo is the last point before
    // the terminal.
    fun findEndStubs(edge: Edge): EndStubs? {
        val points = resolvedPoints(edge, emptyMap())
        if (points.size < 4) return null
        val halo = points[points.lastIndex - 1]
        val terminal = points.last()
        if (!isHorizontal(halo, terminal, 0.001) && !isVertical(halo, terminal, 0.001)) return null
        return EndStubs(halo, terminal)
    }

    // Applies at most one pair swap per round, for up to four rounds.
    repeat(4) {
        val currentCrossings = countCrossingsWithCandidates(edges, emptyMap())
        // Returns from the whole function as soon as no crossings remain, or if none existed to
        // begin with.
        if (currentCrossings == 0) return
        val currentLength = totalLengthOf(edges, emptyMap())
        // Groups the edges by target id. Only targets present in the node map and paths with at
        // least four points qualify, because findEndStubs needs four.
        val bendCandidates = mutableMapOf<String, MutableList<Edge>>()
        for (edge in edges) {
            val targetId = edge.targetId ?: continue
            if (targetId !in nodeByIdMap) continue
            if (resolvedPoints(edge, emptyMap()).size < 4) continue
            bendCandidates.getOrPut(targetId) { mutableListOf() }.add(edge)
        }

        var bestSwap: Map<Edge, List<Point>>? = null
        var bestCrossings = currentCrossings
        var bestLength = currentLength
        for (candidates in bendCandidates.values) {
            // Tries every unordered pair within a target's group. Both rebuilt paths must exist
            // and pass the conflict check.
            for (i in 0 until candidates.size) {
                for (j in i + 1 until candidates.size) {
                    val first = candidates[i]
                    val second = candidates[j]
                    val firstStub = findEndStubs(first) ?: continue
                    val secondStub = findEndStubs(second) ?: continue
                    val firstPath = buildCrossingPath(first, secondStub) ?: continue
                    val secondPath = buildCrossingPath(second, firstStub) ?: continue

                    // Both overrides are evaluated together, because each path is only valid
                    // alongside the other's swap.
                    val overrides = mapOf(first to firstPath, second to secondPath)
                    if (!isConflictFree(first, firstPath, overrides) || !isConflictFree(second, secondPath, overrides)) {
                        continue
                    }

                    val crossings = countCrossingsWithCandidates(edges, overrides)
                    val length = totalLengthOf(edges, overrides)
                    // A swap must strictly lower the crossing count. Among such swaps, fewer
                    // crossings win, then fewer total bends.
                    val improved = crossings < currentCrossings &&
                            (crossings < bestCrossings || (crossings == bestCrossings && length < bestLength))
                    if (improved) {
                        bestSwap = overrides
                        bestCrossings = crossings
                        bestLength = length
                    }
                }
            }
        }

        // If no pair improved, the pass ends; otherwise the best pair's paths are written to the
        // edges.
        val swap = bestSwap ?: return
        for ((edge, points) in swap) {
            edge.points = points.toMutableList()
        }
    }
}

// 消除三段式 Z 形中的反向折返，取拐点更少或更短且不增加交叉的候选。
fun rerouteCrowdedEdges(edges: List<Edge>, nodeByIdMap: Map<String, LabelNode>) {
    // Euclidean length summed over the path's segments.
    fun totalSegmentLength(points: List<Point>): Double =
        pathSegments(0.001, points).sumOf { hypot(it.start.x - it.end.x, it.start.y - it.end.y) }

    // The override edge takes the override points (or nothing, if they are null). Every other edge
    // keeps its stored points.
    fun pathPointsOverride(edge: Edge, overrideEdge: Edge?, overridePoints: List<Point>?): List<Point> {
        val source = if (edge === overrideEdge) overridePoints ?: emptyList() else edge.points ?: emptyList()
        return normalizePoints(source)
    }

    // Same pairwise crossing count as in the other passes, but one edge's path can be swapped for
    // a proposed one.
    fun countCrossingsExcluding(
        includedEdges: List<Edge>,
        overrideEdge: Edge?,
        overridePoints: List<Point>?,
    ): Int {
        var total = 0
        for (i in includedEdges.indices) {
            val segmentsA = segmentsOf(pathPointsOverride(includedEdges[i], overrideEdge, overridePoints))
            for (j in i + 1 until includedEdges.size) {
                val segmentsB = segmentsOf(pathPointsOverride(includedEdges[j], overrideEdge, overridePoints))
                for (sa in segmentsA) {
                    for (sb in segmentsB) {
                        if (segmentsCross(sa.start, sa.end, sb.start, sb.end)) total++
                    }
                }
            }
        }
        return total
    }

    // Both the plain and the buffered node bounds are used to block replacements.
    val (nodeBounds, bufferedBounds) = splitNodeBounds(nodeByIdMap.values)
    val workEdges = edges.filter { !it.isExcluded }
    // Up to eight rounds. Each changes at most one edge: the single best replacement found across
    // all edges.
    repeat(8) {
        val currentCrossings = countCrossingsExcluding(workEdges, null, null)
        var bestEdge: Edge? = null
        var bestPoints: List<Point>? = null
        var bestCrossings = currentCrossings
        // Starting with the largest int and infinity means the first acceptable candidate with an
        // unchanged crossing count always becomes the best.
        var bestTurns = Int.MAX_VALUE
        var bestLength = Double.POSITIVE_INFINITY
        for (edge in workEdges) {
            val points = pathPointsOverride(edge, null, null)
            val baseTurns = countTurns(0.001, points)
            val baseLength = totalSegmentLength(points)
            // Slides a four-point window over the path. The range is empty for paths with fewer
            // than four points.
            for (i in 0..points.size - 4) {
                val first = points[i]
                val second = points[i + 1]
                val third = points[i + 2]
                val fourth = points[i + 3]
                // A Z shape is three alternating axis-aligned legs:
                // horizontal–vertical–horizontal, or the vertical-first mirror.
                val horizontalZ = isHorizontal(first, second, 0.001) && isVertical(second, third, 0.001) &&
                        isHorizontal(third, fourth, 0.001)
                val verticalZ = isVertical(first, second, 0.001) && isHorizontal(second, third, 0.001) &&
                        isVertical(third, fourth, 0.001)
                if (!horizontalZ && !verticalZ) continue
                // 首尾两段方向相反才是折返
                val reverses = if (horizontalZ) {
                    // The outer legs point opposite ways. For (0,0)→(50,0)→(50,30)→(20,30), the x
                    // steps are +50 and −30, so the window reverses.
                    sign(second.x - first.x) != sign(fourth.x - third.x)
                } else {
                    sign(second.y - first.y) != sign(fourth.y - third.y)
                }
                if (!reverses) continue
                // If the first and fourth points differ on both axes, the middle two points are
                // replaced by either L corner. In the example above these are (0,30) and (20,0).
                // If the two points are already aligned, they are joined directly.
                val routes = if (!sameY(first, fourth, 0.001) && !sameX(first, fourth, 0.001)) {
                    listOf(
                        points.take(i + 1) + Point(first.x, fourth.y) + points.drop(i + 3),
                        points.take(i + 1) + Point(fourth.x, first.y) + points.drop(i + 3),
                    )
                } else {
                    listOf(points.take(i + 1) + points.drop(i + 3))
                }
                // Drops duplicate candidate paths by their coordinate key. A replacement must also
                // stay a simple polyline and keep the fourth point as a vertex.
                val seenKeys = LinkedHashSet<String>()
                val replacements = routes.mapNotNull { route ->
                    val cleaned = removeCollinear(normalizePoints(route))
                    val key = materializedPathKey(cleaned)
                    if (segmentsOf(cleaned).size == cleaned.size - 1 &&
                        cleaned.any { samePoint(it, fourth, 0.001) } && seenKeys.add(key)
                    ) cleaned else null
                }
                for (replacement in replacements) {
                    val turns = countTurns(0.001, replacement)
                    val length = totalSegmentLength(replacement)
                    // The whole new path must have fewer turns than the current one, or the same
                    // turns and be shorter by more than 0.001.
                    if (!(turns < baseTurns || (turns == baseTurns && length < baseLength - 0.001))) continue
                    val endpoints = listOfNotNull(edge.sourceId, edge.targetId)
                    val endpointRects = listOfNotNull(
                        edge.sourceId?.let { nodeByIdMap[it] }?.let(::nodeRectOf),
                        edge.targetId?.let { nodeByIdMap[it] }?.let(::nodeRectOf),
                    )
                    // A replacement is rejected if it crosses a node other than the edge's own
                    // endpoints or a buffered bound. It is also rejected if it runs within 1 unit
                    // of an endpoint node's border for at least 8 units.
                    val crossesBlockingNode = pathSegments(0.001, replacement).any { segment ->
                        crossesAnyNode(segment.start, segment.end, nodeBounds, endpoints, -2.0) ||
                                crossesAnyBound(segment.start, segment.end, bufferedBounds, -2.0) ||
                                // 沿端点节点的边框走线
                                endpointRects.any { rect ->
                                    if (segment.isHorizontal) {
                                        (abs(segment.start.y - rect.top) < 1.0 || abs(segment.start.y - rect.bottom) < 1.0) &&
                                                overlapLength(segment.start.x, segment.end.x, rect.left, rect.right) >= 8.0
                                    } else {
                                        // Segments that are neither horizontal nor vertical never
                                        // count as running along a border.
                                        segment.isVertical &&
                                                (abs(segment.start.x - rect.left) < 1.0 || abs(segment.start.x - rect.right) < 1.0) &&
                                                overlapLength(segment.start.y, segment.end.y, rect.top, rect.bottom) >= 8.0
                                    }
                                }
                    }
                    if (crossesBlockingNode) continue
                    // Rejects a replacement that scores 8 or more on parallelGap against any
                    // segment of another edge.
                    val crossesOther = workEdges.any { other ->
                        if (other === edge) return@any false
                        pathSegments(0.001, replacement).any { segment ->
                            segmentsOf(pathPointsOverride(other, null, null)).any { otherSegment ->
                                parallelGap(segment, otherSegment, 0.5) >= 8.0
                            }
                        }
                    }
                    if (crossesOther) continue
                    // A replacement may not add crossings. The count is then recomputed to rank it
                    // against the other candidates.
                    if (countCrossingsExcluding(workEdges, edge, replacement) > currentCrossings) continue
                    val crossings = countCrossingsExcluding(workEdges, edge, replacement)
                    // Ranking is lexicographic: fewer crossings first, then fewer turns, then
                    // shorter length.
                    val choose = crossings < bestCrossings ||
                            (crossings == bestCrossings &&
                                    (turns < bestTurns || (turns == bestTurns && length < bestLength)))
                    if (choose) {
                        bestCrossings = crossings
                        bestPoints = replacement
                        bestTurns = turns
                        bestEdge = edge
                        bestLength = length
                    }
                }
            }
        }
        // A round with no acceptable candidate ends the pass.
        val pickedEdge = bestEdge ?: return
        val pickedPoints = bestPoints ?: return
        pickedEdge.points = pickedPoints.toMutableList()
    }
}

// TB 方向的顶层叶子节点被水平边穿过时，按最大穿入量统一加高。
fun expandTbNodeHeights(edges: List<Edge>, nodeByIdMap: Map<String, LabelNode>) {
    // Candidates are top-level, non-group nodes whose direction is not LR, RL or BT. A null
    // direction is therefore included.
    val entries = nodeByIdMap.values.mapNotNull { node ->
        val bounds = if (node.isGroup || node.parentId != null ||
            node.direction == SwimlaneDirection.LR || node.direction == SwimlaneDirection.RL || node.direction == SwimlaneDirection.BT) {
            null
        } else {
            validBoundsOf(node)
        }
        val cy = node.centerY
        // Nodes must have a finite centreY, a finite positive height, and bounds at least as wide
        // as they are tall.
        if (bounds == null || cy == null || !cy.isFinite() || !node.height.isFinite() ||
            node.height <= 0.0 || bounds.bottom - bounds.top <= 0.0 || bounds.right - bounds.left < bounds.bottom - bounds.top
        ) return@mapNotNull null
        NodeRect(node, bounds)
    }
    if (entries.isEmpty()) return

    // One shared shift: the deepest intrusion of any horizontal run into any candidate node.
    var requiredTopShift = 0.0
    for (edge in edges) {
        if (edge.isExcluded) continue
        val points = normalizePoints(edge.points ?: emptyList())
        val segs = segmentsOf(points)
        for (segment in segs) {
            // Only horizontal segments are measured here. Vertical runs through a node never
            // trigger growth.
            if (!segment.isHorizontal) continue
            for (entry in entries) {
                val bounds = entry.bounds
                // The run's y must lie strictly inside the node, with 0.001 of slack on each side.
                if (segment.start.y <= bounds.top + 0.001 || segment.start.y >= bounds.bottom - 0.001) continue
                if (overlapLength(segment.start.x, segment.end.x, bounds.left, bounds.right) < 8.0) continue
                // For bounds 0..40 and a run at y=25, the shift is 40-25+4=19.
                requiredTopShift = maxOf(requiredTopShift, bounds.bottom - segment.start.y + 4.0)
            }
        }
    }
    if (requiredTopShift <= 0.001) return

    for (entry in entries) {
        val node = entry.node
        val cy = node.centerY ?: continue
        if (!cy.isFinite() || !node.height.isFinite() || node.height <= 0.0) continue
        // Raising the centre by half the shift while adding the whole shift to the height keeps
        // the bottom edge fixed. Only the top edge of the stored bounds moves.
        node.centerY = cy - requiredTopShift / 2.0
        node.height += requiredTopShift
        val bounds = entry.bounds
        node.bounds = bounds.copy(
            top = bounds.top - requiredTopShift,
        )
    }
}

// 把五点或六点的对向折返直接剪掉，剪后路径仍须避开节点和其他边。
fun untangleEdges(edges: List<Edge>, nodeByIdMap: Map<String, LabelNode>) {
    // Each round applies the first valid repair it finds and then starts over from the first edge,
    // for at most eight rounds.
    val (nodeBounds, bufferedBounds) = splitNodeBounds(nodeByIdMap.values)
    repeat(8) {
        var changed = false
        for (edge in edges) {
            if (edge.isExcluded) continue
            val points = normalizePoints(edge.points ?: emptyList())
            // Five points are needed for the shortest pattern.
            if (points.size < 5) continue
            for (i in 0..points.size - 5) {
                val a = points[i]
                val b = points[i + 1]
                val c = points[i + 2]
                val d = points[i + 3]
                val e = points[i + 4]
                // Five-point pattern: four alternating legs under the alignment checks listed,
                // where the first and third legs point opposite ways. When it matches, b, c and d
                // are removed and a joins e directly.
                val backAndForth =
                    (isHorizontalStrict(a, b) && isVerticalStrict(b, c) && isHorizontalStrict(c, d) && isVerticalStrict(d, e) &&
                            sameY(a, d, 0.001) && sameY(a, e, 0.001) && sameY(b, c, 0.001) &&
                            (b.x - a.x) * (d.x - c.x) < 0) ||
                            (isVertical(a, b, 0.001) && isHorizontal(b, c, 0.001) && isVertical(c, d, 0.001) && isHorizontal(d, e, 0.001) &&
                                    sameX(a, d, 0.001) && sameX(a, e, 0.001) && sameX(b, c, 0.001) &&
                                    (b.y - a.y) * (d.y - c.y) < 0)
                // 六点模式：中间一段来回折返后回到原来的线上
                val jumpAndReturn = if (!backAndForth && i + 5 < points.size) {
                    val f = points[i + 5]
                    val verticalBacktrack =
                        isVertical(a, b, 0.001) && isHorizontal(b, c, 0.001) && isVertical(c, d, 0.001) &&
                                isHorizontal(d, e, 0.001) && isVertical(e, f, 0.001) && sameY(a, e, 0.001) &&
                                sameY(a, f, 0.001) && sameY(c, d, 0.001) && (c.x - b.x) * (e.x - d.x) < 0
                    val horizontalBacktrack =
                        isHorizontal(a, b, 0.001) && isVertical(b, c, 0.001) && isHorizontal(c, d, 0.001) &&
                                isVertical(d, e, 0.001) && isHorizontal(e, f, 0.001) && sameX(a, e, 0.001) &&
                                sameX(a, f, 0.001) && sameX(c, d, 0.001) && (c.y - b.y) * (e.y - d.y) < 0
                    if (verticalBacktrack || horizontalBacktrack) {
                        // Cut paths are simplified with the same 0.001 tolerance used everywhere
                        // in this file.
                        simplifyPoints(0.001, points.take(i + 1) + listOf(f) + points.drop(i + 6))
                    } else null
                } else null

                val repaired = when {
                    backAndForth -> simplifyPoints(0.001, points.take(i + 1) + listOf(e) + points.drop(i + 5))
                    jumpAndReturn != null -> jumpAndReturn
                    else -> null
                }
                if (repaired != null) {
                    val segs = pathSegments(0.001, repaired)
                    var valid = false
                    // The repaired path must still produce one segment per pair of consecutive
                    // points.
                    if (segs.size == repaired.size - 1) {
                        val endpoints = listOfNotNull(edge.sourceId, edge.targetId)
                        val blocked = segs.any {
                            crossesAnyNode(it.start, it.end, nodeBounds, endpoints, -2.0) ||
                                    crossesAnyBound(it.start, it.end, bufferedBounds, -2.0)
                        }
                        // The repair is accepted only if no other non-excluded edge with at least
                        // two points runs along it or crosses it. No new crossing at all is
                        // allowed.
                        valid = !blocked && edges.none { other ->
                            if (other === edge || other.isExcluded) return@none false
                            val otherPoints = other.points
                            if (otherPoints == null || otherPoints.size < 2) return@none false
                            segs.any { own ->
                                segmentsOf(simplifyPoints(0.001, otherPoints)).any { neighbor ->
                                    parallelGap(own, neighbor, 0.5) >= 8.0 ||
                                            segmentsCross(own.start, own.end, neighbor.start, neighbor.end)
                                }
                            }
                        }
                    }
                    if (valid) {
                        edge.points = repaired.toMutableList()
                        changed = true
                        // After one repair to this edge, the inner break and the outer break below
                        // end the round, so the next round rereads all paths.
                        break
                    }
                }
            }
            if (changed) break
        }
        if (!changed) return
    }
}

// 三段式路由的中段被节点挡住时，把中段整体外移到障碍物之外。
fun relaxEdgeRoutes(edges: List<Edge>, nodeByIdMap: Map<String, LabelNode>) {
    // Both bound sets are used to reject moved segments.
    val (nodeBounds, bufferedBounds) = splitNodeBounds(nodeByIdMap.values)

    // Offers two positions for the moved middle run: 20 beyond the outermost blocker on each side.
    // Horizontal blockers with tops 100 and 150 and bottoms 140 and 200 give 80 and 220. The list
    // of blockers must be non-empty.
    fun candidateCoordinates(segment: PathSegment, blockers: List<NodeBounds>): List<Double> {
        return if (segment.isHorizontal) {
            listOf(
                blockers.minOf { it.bounds.top } - 20.0,
                blockers.maxOf { it.bounds.bottom } + 20.0,
            )
        } else {
            listOf(
                blockers.minOf { it.bounds.left } - 20.0,
                blockers.maxOf { it.bounds.right } + 20.0,
            )
        }
    }

    // The override edge reads the override points (or nothing). Every other edge reads its stored
    // points.
    fun basePathPoints(edge: Edge, overrideEdge: Edge?, overridePoints: List<Point>?): List<Point> {
        val source = if (edge === overrideEdge) overridePoints ?: emptyList() else edge.points ?: emptyList()
        return normalizePoints(source)
    }

    fun countBaseCrossings(includedEdges: List<Edge>, overrideEdge: Edge?, overridePoints: List<Point>?): Int {
        var total = 0
        for (i in includedEdges.indices) {
            val segmentsA = segmentsOf(basePathPoints(includedEdges[i], overrideEdge, overridePoints))
            for (j in i + 1 until includedEdges.size) {
                val segmentsB = segmentsOf(basePathPoints(includedEdges[j], overrideEdge, overridePoints))
                for (sa in segmentsA) {
                    for (sb in segmentsB) {
                        if (segmentsCross(sa.start, sa.end, sb.start, sb.end)) total++
                    }
                }
            }
        }
        return total
    }

    // Only non-excluded edges are moved or counted.
    val workEdges = edges.filter { !it.isExcluded }
    // Up to eight rounds, each moving at most one edge.
    repeat(8) {
        val crossingsBefore = countBaseCrossings(workEdges, null, null)
        var changed = false

        for (edge in workEdges) {
            val points = basePathPoints(edge, null, null)
            // Only paths of exactly three segments, with the middle one perpendicular to both
            // neighbours, have a middle run to move.
            val zSegment = pathSegments(0.001, points).let { segments ->
                if (segments.size != 3) return@let null
                val first = segments[0]
                val middle = segments[1]
                val last = segments[2]
                if (first.isHorizontal == middle.isHorizontal || last.isHorizontal == middle.isHorizontal) return@let null
                middle
            } ?: continue

            val endpoints = listOfNotNull(edge.sourceId, edge.targetId)
            // A blocker is a node other than the edge's endpoints that overlaps the middle run by
            // at least 8 along it and lies within 2 units across it.
            val blockers = nodeBounds.filter { blocker ->
                if (endpoints.contains(blocker.id)) return@filter false
                if (zSegment.isHorizontal) {
                    overlapLength(zSegment.start.x, zSegment.end.x, blocker.bounds.left, blocker.bounds.right) >= 8.0 &&
                            zSegment.start.y >= blocker.bounds.top - 2.0 && zSegment.start.y <= blocker.bounds.bottom + 2.0
                } else {
                    overlapLength(zSegment.start.y, zSegment.end.y, blocker.bounds.top, blocker.bounds.bottom) >= 8.0 &&
                            zSegment.start.x >= blocker.bounds.left - 2.0 && zSegment.start.x <= blocker.bounds.right + 2.0
                }
            }
            if (blockers.isEmpty()) continue

            // Tries the position before the blockers first, then the one beyond them, and keeps
            // the first that passes.
            for (candidate in candidateCoordinates(zSegment, blockers)) {
                val replacement = points.toMutableList()
                val candidatePoints = if (zSegment.isHorizontal) {
                    // segment.index is the index of the run's first point, so moving that point
                    // and the next one shifts the whole run while its neighbours stretch to
                    // follow.
                    replacement[zSegment.index] = replacement[zSegment.index].copy(y = candidate)
                    replacement[zSegment.index + 1] = replacement[zSegment.index + 1].copy(y = candidate)
                    removeCollinear(simplifyPoints(0.001, replacement))
                } else if (zSegment.isVertical) {
                    replacement[zSegment.index] = replacement[zSegment.index].copy(x = candidate)
                    replacement[zSegment.index + 1] = replacement[zSegment.index + 1].copy(x = candidate)
                    removeCollinear(simplifyPoints(0.001, replacement))
                } else {
                    null
                }?.takeIf { segmentsOf(it).size == it.size - 1 } ?: continue

                val candidateEndpoints = listOfNotNull(edge.sourceId, edge.targetId)
                val candidateSegments = pathSegments(0.001, candidatePoints)
                val stillSimple = candidateSegments.size == candidatePoints.size - 1
                if (!stillSimple) continue

                // The moved path may not cross a node other than its endpoints or a buffered
                // bound.
                val blocked = candidateSegments.any {
                    crossesAnyNode(it.start, it.end, nodeBounds, candidateEndpoints, -2.0) ||
                            crossesAnyBound(it.start, it.end, bufferedBounds, -2.0)
                }
                if (blocked) continue

                // Rejects the move if any moved segment scores 8 or more on parallelGap against
                // another edge's segments.
                val overlapsOther = workEdges.any { other ->
                    other !== edge && candidateSegments.any { own ->
                        segmentsOf(basePathPoints(other, null, null)).any { neighbor ->
                            parallelGap(own, neighbor, 0.5) >= 8.0
                        }
                    }
                }
                if (overlapsOther) continue

                // The move is kept if the crossing count does not rise; a tie is accepted.
                if (countBaseCrossings(workEdges, edge, candidatePoints) <= crossingsBefore) {
                    edge.points = candidatePoints.toMutableList()
                    changed = true
                    break
                }
            }

            if (changed) break
        }

        if (!changed) return
    }
}

// 位于两端节点外侧的平行走线（外轨）成组重排坐标，取交叉最少的排列。
fun reorderExternalRails(edges: List<Edge>, nodeByIdMap: Map<String, LabelNode>) {
    // An interior segment of one edge that lies fully outside the combined span of its two
    // endpoint rectangles. The rectangles are measured across the segment's axis, and side records
    // which way it lies outside.
    data class ExternalRail(
        val edge: Edge,
        val points: List<Point>,
        val segmentIndex: Int,
        val axis: ExternalRailAxis,
        val side: RectSide,
        val coordinate: Double,
        val minimum: Double,
        val maximum: Double,
    )

    data class EndpointRects(val source: Rect, val destination: Rect)

    // 枚举 slots 的全部排列，只保留与原坐标不同的排列。
    fun collectPermutations(
        current: MutableList<Double>,
        group: List<ExternalRail>,
        out: MutableList<List<Double>>,
        slots: List<Double>,
        used: BooleanArray,
        original: List<Double>,
    ) {
        /**
         * The slots are padded to the group size before this is called, so each result is a
         * complete permutation. A group of n rails yields n!−1 results when the slots are
         * distinct.
         */
        if (current.size == group.size) {
            if (current.indices.any { abs(current[it] - original[it]) >= 0.001 }) {
                out.add(current.toList())
            }
            return
        }
        for (index in slots.indices) {
            if (!used[index]) {
                used[index] = true
                current.add(slots[index])
                collectPermutations(current, group, out, slots, used, original)
                // Undoes the choice so that sibling branches start from the same prefix.
                current.removeAt(current.lastIndex)
                used[index] = false
            }
        }
    }

    fun railPointsOf(edge: Edge, overrides: Map<Edge, List<Point>>): List<Point> =
        normalizePoints(overrides[edge] ?: edge.points ?: emptyList())

    // Pairwise crossing count with the group's proposed paths overriding stored ones.
    fun countRailCrossings(includedEdges: List<Edge>, overrides: Map<Edge, List<Point>>): Int {
        var total = 0
        for (i in includedEdges.indices) {
            val segmentsA = segmentsOf(railPointsOf(includedEdges[i], overrides))
            for (j in i + 1 until includedEdges.size) {
                val segmentsB = segmentsOf(railPointsOf(includedEdges[j], overrides))
                for (sa in segmentsA) {
                    for (sb in segmentsB) {
                        if (segmentsCross(sa.start, sa.end, sb.start, sb.end)) total++
                    }
                }
            }
        }
        return total
    }

    // Tie-breaker metric: the total bendCount over all edges.
    fun totalRailBends(includedEdges: List<Edge>, overrides: Map<Edge, List<Point>>): Int =
        includedEdges.sumOf { bendCount(railPointsOf(it, overrides)) }

    val (nodeBounds, bufferedBounds) = splitNodeBounds(nodeByIdMap.values)
    val workEdges = edges.filter { !it.isExcluded }
    // Up to four rounds, each applying the best reassignment found over all groups. The pass ends
    // as soon as no crossings remain.
    repeat(4) {
        val currentCrossings = countRailCrossings(workEdges, emptyMap())
        if (currentCrossings == 0) return
        var bestBends = totalRailBends(workEdges, emptyMap())

        val rails = buildList<ExternalRail> {
            for (edge in workEdges) {
                val points = railPointsOf(edge, emptyMap())
                for (segment in segmentsOf(points)) {
                    // Only interior segments qualify. For five points (lastIndex 4), only segments
                    // 1 and 2 pass, never the first or last leg.
                    val rail = if (segment.index > 0 && segment.index + 1 < points.lastIndex) {
                        val sourceRect = edge.sourceId?.let { nodeByIdMap[it] }?.let(::nodeRectOf)
                        val targetRect = edge.targetId?.let { nodeByIdMap[it] }?.let(::nodeRectOf)
                        // Both endpoint rects are needed. Without either, the segment is not a
                        // rail.
                        val rects = if (sourceRect != null && targetRect != null) EndpointRects(sourceRect, targetRect) else null
                        when {
                            rects == null -> null
                            segment.isVertical -> {
                                val x = segment.start.x
                                val minimum = min(rects.source.left, rects.destination.left)
                                val maximum = max(rects.source.right, rects.destination.right)
                                val side = when {
                                    // A vertical run left of both nodes' left edges, or right of
                                    // both right edges, by more than 0.001 becomes a Left or Right
                                    // rail.
                                    x < minimum - 0.001 -> RectSide.Left
                                    x > maximum + 0.001 -> RectSide.Right
                                    else -> null
                                }
                                side?.let {
                                    ExternalRail(
                                        edge, points, segment.index, ExternalRailAxis.Vertical, it, x,
                                        min(segment.start.y, segment.end.y), max(segment.start.y, segment.end.y),
                                    )
                                }
                            }

                            segment.isHorizontal -> {
                                val y = segment.start.y
                                val minimum = min(rects.source.top, rects.destination.top)
                                val maximum = max(rects.source.bottom, rects.destination.bottom)
                                val side = when {
                                    // A horizontal run above both tops or below both bottoms
                                    // becomes a Top or Bottom rail.
                                    y < minimum - 0.001 -> RectSide.Top
                                    y > maximum + 0.001 -> RectSide.Bottom
                                    else -> null
                                }
                                side?.let {
                                    ExternalRail(
                                        edge, points, segment.index, ExternalRailAxis.Horizontal, it, y,
                                        min(segment.start.x, segment.end.x), max(segment.start.x, segment.end.x),
                                    )
                                }
                            }

                            else -> null
                        }
                    } else {
                        null
                    }
                    if (rail != null) add(rail)
                }
            }
        }

        // 同轴同侧且区间重叠的不同边外轨连成一组
        val groups = ArrayList<List<ExternalRail>>()
        val visited = LinkedHashSet<ExternalRail>()
        for (rail in rails) {
            if (rail in visited) continue
            val stack = mutableListOf(rail)
            val group = ArrayList<ExternalRail>()
            visited.add(rail)
            while (stack.isNotEmpty()) {
                val current = stack.removeAt(stack.lastIndex)
                group.add(current)
                for (other in rails) {
                    if (other in visited) continue
                    if (current.edge !== other.edge && current.axis == other.axis && current.side == other.side &&
                        overlapLength(current.minimum, current.maximum, other.minimum, other.maximum) >= 8.0
                    ) {
                        visited.add(other)
                        stack.add(other)
                    }
                }
            }
            if (group.size > 1) groups.add(group)
        }

        var bestDistance = Double.POSITIVE_INFINITY
        var bestCrossings = currentCrossings
        var bestOverrides: Map<Edge, List<Point>>? = null
        for (group in groups) {
            // The original list is in group order, so assignment[index] always targets
            // group[index].
            val original = group.map { it.coordinate }
            val slots = ArrayList<Double>()
            for (rail in group) {
                // Slots start as the group's distinct coordinates, treating values closer than
                // 0.001 as equal.
                if (slots.none { abs(it - rail.coordinate) < 0.001 }) {
                    slots.add(rail.coordinate)
                }
            }
            // 坐标重合时向外侧补足空位
            while (slots.size < group.size) {
                val lowest = slots.min()
                val highest = slots.max()
                val step = (group.size - slots.size) * 12.0
                val side = group.first().side
                slots.add(if (side != RectSide.Left && side != RectSide.Top) highest + step else lowest - step)
            }

            val assignments = ArrayList<List<Double>>()
            // Groups of up to six rails try every permutation (at most 719). Larger groups try
            // only pairwise swaps of the original coordinates, n(n−1)/2 of them.
            if (group.size <= 6) {
                collectPermutations(ArrayList(), group, assignments, slots, BooleanArray(slots.size), original)
            } else {
                for (i in original.indices) {
                    for (j in i + 1 until original.size) {
                        val swapped = original.toMutableList()
                        val held = swapped[i]
                        swapped[i] = swapped[j]
                        swapped[j] = held
                        assignments.add(swapped)
                    }
                }
            }

            for (assignment in assignments) {
                // Rails of the same edge write into one shared copy of its points, so several of
                // its segments can move together.
                val working = LinkedHashMap<Edge, MutableList<Point>>()
                for ((index, rail) in group.withIndex()) {
                    val value = assignment[index]
                    // rail.points is the normalized snapshot from this round, so segmentIndex
                    // stays valid for it.
                    val railPoints = working.getOrPut(rail.edge) { rail.points.toMutableList() }
                    val at = rail.segmentIndex
                    if (rail.axis == ExternalRailAxis.Vertical) {
                        railPoints[at] = railPoints[at].copy(x = value)
                        railPoints[at + 1] = railPoints[at + 1].copy(x = value)
                    } else {
                        railPoints[at] = railPoints[at].copy(y = value)
                        railPoints[at + 1] = railPoints[at + 1].copy(y = value)
                    }
                }

                val candidate = LinkedHashMap<Edge, List<Point>>()
                var simple = true
                for ((edge, railPoints) in working) {
                    val cleaned = removeCollinear(normalizePoints(railPoints))
                    // If any moved edge collapses into a degenerate path, the whole assignment is
                    // dropped.
                    if (segmentsOf(cleaned).size != cleaned.size - 1) {
                        simple = false
                        break
                    }
                    candidate[edge] = cleaned
                }
                if (!simple) continue

                // No moved edge may cross a node other than its endpoints or a buffered bound.
                val blocked = candidate.entries.any { (edge, railPoints) ->
                    val endpoints = listOfNotNull(edge.sourceId, edge.targetId)
                    segmentsOf(railPoints).any {
                        crossesAnyNode(it.start, it.end, nodeBounds, endpoints, -2.0) ||
                                crossesAnyBound(it.start, it.end, bufferedBounds, -2.0)
                    }
                }
                if (blocked) continue

                var overlapping = false
                // Checks only pairs in which at least one edge was moved. The first pair scoring 8
                // or more on parallelGap rejects the assignment.
                pairs@ for (i in workEdges.indices) {
                    val first = workEdges[i]
                    val touched = candidate.containsKey(first)
                    val firstSegments = segmentsOf(railPointsOf(first, candidate))
                    for (j in i + 1 until workEdges.size) {
                        val second = workEdges[j]
                        if (touched || candidate.containsKey(second)) {
                            val secondSegments = segmentsOf(railPointsOf(second, candidate))
                            if (firstSegments.any { own -> secondSegments.any { parallelGap(own, it, 0.5) >= 8.0 } }) {
                                overlapping = true
                                break@pairs
                            }
                        }
                    }
                }
                if (overlapping) continue

                val crossings = countRailCrossings(workEdges, candidate)
                // Only strictly fewer crossings than at the start of the round count.
                if (crossings < currentCrossings) {
                    val bends = totalRailBends(workEdges, candidate)
                    var distance = 0.0
                    for (index in group.indices) {
                        // The tie-breaker distance is the total displacement of the rails from
                        // their original coordinates.
                        distance += abs(assignment[index] - group[index].coordinate)
                    }
                    // Lexicographic comparison: fewer crossings, then fewer bends, then less
                    // displacement. bestBends starts at the current total, but the first candidate
                    // always wins because its crossings are already below bestCrossings.
                    if (crossings <= bestCrossings &&
                        (crossings != bestCrossings || bends <= bestBends && (bends != bestBends || distance < bestDistance))
                    ) {
                        bestCrossings = crossings
                        bestBends = bends
                        bestOverrides = candidate
                        bestDistance = distance
                    }
                }
            }
        }

        // No improving assignment ends the pass. Otherwise the best edges' paths are replaced.
        val overrides = bestOverrides ?: return
        for ((edge, railPoints) in overrides) {
            edge.points = railPoints.toMutableList()
        }
    }
}

// 端口处共线或贴得过近的终点车道，按固定偏移逐一错开。
fun separateSharedRenderedTerminalLanes(edges: List<Edge>, nodeByIdMap: Map<String, LabelNode>) {
    // Shifts are tried alternately on either side of the original coordinate, 7 units further out
    // each time.
    val offsets = listOf(-7.0, 7.0, -14.0, 14.0, -21.0, 21.0)
    // Each round rebuilds every edge's start and end lanes from the current points, and applies at
    // most one shift.
    for (iteration in 0 until 8) {
        val workEdges = edges.filter { !it.isExcluded }
        val lanes = ArrayList<TerminalLane>()
        for (edge in workEdges) {
            lanes.addAll(listOfNotNull(buildEndRail(nodeByIdMap, edge, true), buildEndRail(nodeByIdMap, edge, false)))
        }
        var changed = false
        pairs@ for (i in lanes.indices) {
            for (j in i + 1 until lanes.size) {
                val first = lanes[i]
                val second = lanes[j]
                // Two lanes conflict if they belong to different edges and either share a line or
                // meet overlapsAlongLane.
                if (first.edge === second.edge || !(sharesLane(first, second) || overlapsAlongLane(first, second))) continue
                // When the lanes only overlap and do not share a line, the probe below also
                // rejects new overlapsAlongLane conflicts.
                val nearOnly = !sharesLane(first, second)
                // Lanes whose edge is not a straight offset pair are tried first. Among the rest,
                // end lanes come before start lanes: for an end lane a and a start lane b,
                // false.compareTo(true) is negative.
                val candidates = listOf(first, second).sortedWith { a, b ->
                    val aOffset = isNodeOffsetPair(nodeByIdMap, a)
                    val bOffset = isNodeOffsetPair(nodeByIdMap, b)
                    if (aOffset != bOffset) aOffset.compareTo(bOffset) else (!b.atStart).compareTo(!a.atStart)
                }
                for (lane in candidates) {
                    for (offset in offsets) {
                        // The edge's current points, normalized, are the base for the shift.
                        val points = normalizePoints(lane.edge.points ?: emptyList())
                        val rerouted: List<Point>? = if (points.size >= 2) {
                            val boundary = lane.boundary
                            // A horizontal lane moves in y and a vertical lane moves in x, so the
                            // shift is always across the lane.
                            val shiftedBoundary = if (lane.horizontal) {
                                boundary.copy(y = boundary.y + offset)
                            } else {
                                boundary.copy(x = boundary.x + offset)
                            }
                            val anchor = lane.railEnd
                            val shiftedAnchor = if (lane.horizontal) {
                                anchor.copy(y = anchor.y + offset)
                            } else {
                                anchor.copy(x = anchor.x + offset)
                            }
                            val rect = lane.rect
                            // 偏移后的端口仍须留在原来那条边框内
                            val staysOnSide = if (abs(boundary.y - rect.top) < 1.0 || abs(boundary.y - rect.bottom) < 1.0) {
                                sameY(shiftedBoundary, boundary, 0.001) &&
                                        shiftedBoundary.x >= rect.left + 1.0 && shiftedBoundary.x <= rect.right - 1.0
                            } else {
                                (abs(boundary.x - rect.left) < 1.0 || abs(boundary.x - rect.right) < 1.0) &&
                                        sameX(shiftedBoundary, boundary, 0.001) &&
                                        shiftedBoundary.y >= rect.top + 1.0 && shiftedBoundary.y <= rect.bottom - 1.0
                            }
                            if (!staysOnSide) {
                                null
                            } else if (lane.atStart) {
                                // If the second point is the rail's end, both the first and second
                                // points are replaced; otherwise only the first point is.
                                val skip = if (points.size > 1 && samePoint(points[1], lane.railEnd, 0.001)) 2 else 1
                                val rest = points.drop(skip)
                                val next = rest.firstOrNull()
                                // The next remaining point must share an x or a y with the shifted
                                // anchor, so the join stays axis-aligned. For example,
                                // (50,40),(50,80),(120,80) shifted by 7 becomes
                                // (57,40),(57,80),(120,80).
                                if (next == null || pointsCoincide(next, shiftedAnchor)) {
                                    listOf(shiftedBoundary, shiftedAnchor) + rest
                                } else {
                                    null
                                }
                            } else {
                                // Mirror of the start case, working from the path's end.
                                val skip = if (points.size > 1 &&
                                    samePoint(points[points.lastIndex - 1], lane.railEnd, 0.001)
                                ) 2 else 1
                                val rest = points.dropLast(skip)
                                val previous = rest.lastOrNull()
                                if (previous == null || pointsCoincide(previous, shiftedAnchor)) {
                                    rest + listOf(shiftedAnchor, shiftedBoundary)
                                } else {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                        if (rerouted == null) continue
                        // The candidate lane is rebuilt from a copy of the edge carrying the new
                        // points, so the stored edge stays untouched until the shift is accepted.
                        val probe = buildEndRail(
                            nodeByIdMap,
                            lane.edge.copy(points = rerouted.toMutableList()),
                            lane.atStart,
                        ) ?: continue
                        // Compares the candidate with this round's lanes of every other edge.
                        // Lanes of the same edge are ignored.
                        val conflicts = lanes.any { other ->
                            other.edge !== lane.edge &&
                                    (sharesLane(probe, other) || nearOnly && overlapsAlongLane(probe, other))
                        }
                        if (!conflicts) {
                            // The first acceptable shift is applied and the round restarts, so
                            // lanes are rebuilt from the new path.
                            lane.edge.points = rerouted.toMutableList()
                            changed = true
                            break@pairs
                        }
                    }
                }
            }
        }
        // A round without a change ends the pass.
        if (!changed) return
    }
}

// 同一节点同一方向、坐标几乎相同且区间重叠的两条车道共用了一条线。
private fun sharesLane(first: TerminalLane, second: TerminalLane): Boolean =
    first.nodeId == second.nodeId && first.horizontal == second.horizontal &&
            maxOf(0.0, minOf(first.maximum, second.maximum) - maxOf(first.minimum, second.minimum)) >= 8.0 &&
            abs(first.coordinate - second.coordinate) < 0.5

// 两点直连、且两端节点只在一个方向上错开的边。
private fun isNodeOffsetPair(map: Map<String, LabelNode>, lane: TerminalLane): Boolean {
    // Only a straight two-point path can qualify.
    val pts = normalizePoints(lane.edge.points ?: emptyList())
    if (pts.size != 2) return false
    val srcNodeId = lane.edge.sourceId ?: return false
    val srcNode = map[srcNodeId] ?: return false
    val tgtNodeId = lane.edge.targetId ?: return false
    val tgtNode = map[tgtNodeId] ?: return false
    // A missing centre coordinate counts as 0.
    val srcCx = srcNode.centerX ?: 0.0
    val srcCy = srcNode.centerY ?: 0.0
    val tgtCx = tgtNode.centerX ?: 0.0
    val tgtCy = tgtNode.centerY ?: 0.0
    val a = pts[0]
    val b = pts[1]
    // The path runs vertically while the two node centres share a y within 1 and differ in x by
    // more than 1, or the horizontal analogue holds.
    return (sameX(a, b, 0.001) && abs(srcCy - tgtCy) < 1.0 && abs(srcCx - tgtCx) > 1.0) ||
            (sameY(a, b, 0.001) && abs(srcCx - tgtCx) < 1.0 && abs(srcCy - tgtCy) > 1.0)
}

// 为一条边枚举从各侧端口出发、经由车道坐标的候选路由。
private fun collectRouteCandidates(
    edge: Edge,
    sides: List<RectSide>,
    frames: Map<String, Rect>,
    lanes: Map<RectSide, Double>,
): List<List<Point>> {
    // Without both endpoint ids and both frames, there are no candidates.
    val sourceId = edge.sourceId ?: return emptyList()
    val sourceFrame = frames[sourceId] ?: return emptyList()
    val targetId = edge.targetId ?: return emptyList()
    val targetFrame = frames[targetId] ?: return emptyList()
    val candidates = ArrayList<List<Point>>()
    // Tries every pair of start side and end side on the source and target frames.
    for (side in sides) {
        val start = sidePoint(sourceFrame, side)
        for (endSide in sides) {
            val end = sidePoint(targetFrame, endSide)
            val routes = ArrayList<List<Point>>()
            val direct = directRoute(start, side, end, endSide)
            if (direct != null) {
                addIfSimple(routes, direct)
            }
            // If both ports face the same way, a U-shaped detour is added. Its outer line starts
            // either 20 beyond the farther port or at that side's lane, and steps outward 0, 20
            // and 40. With ports at x 100 and 140 on the Right, the outer bases are 160, 180 and
            // 200.
            if (side == endSide) {
                val direction = if (side != RectSide.Left && side != RectSide.Top) 1.0 else -1.0
                val outer = when (side) {
                    RectSide.Left -> min(start.x, end.x) - 20.0
                    RectSide.Right -> max(start.x, end.x) + 20.0
                    RectSide.Top -> min(start.y, end.y) - 20.0
                    RectSide.Bottom -> max(start.y, end.y) + 20.0
                }
                // lanes.getValue throws if the side has no lane entry, so the map must hold every
                // side that is passed in.
                for (base in listOf(outer, lanes.getValue(side))) {
                    for (step in 0..2) {
                        addIfSimple(routes, detourRoute(direction * 20.0 * step + base, side, start, end))
                    }
                }
            }
            val startHorizontal = side == RectSide.Left || side == RectSide.Right
            val endHorizontal = endSide == RectSide.Left || endSide == RectSide.Right
            // With perpendicular ports, the route uses a four-leg path through one start lane and
            // one end lane: 3 × 3 combinations.
            if (startHorizontal && !endHorizontal) {
                for (startLane in laneCoordinates(lanes, side)) {
                    for (endLane in laneCoordinates(lanes, endSide)) {
                        addIfSimple(
                            routes,
                            listOf(start, Point(startLane, start.y), Point(startLane, endLane), Point(end.x, endLane), end),
                        )
                    }
                }
            } else if (!startHorizontal && endHorizontal) {
                for (startLane in laneCoordinates(lanes, side)) {
                    for (endLane in laneCoordinates(lanes, endSide)) {
                        addIfSimple(
                            routes,
                            listOf(start, Point(start.x, startLane), Point(endLane, startLane), Point(endLane, end.y), end),
                        )
                    }
                }
            } else if (startHorizontal) {
                val crossLanes = laneCoordinates(lanes, RectSide.Top) + laneCoordinates(lanes, RectSide.Bottom)
                for (startLane in laneCoordinates(lanes, side)) {
                    for (endLane in laneCoordinates(lanes, endSide)) {
                        for (crossLane in crossLanes) {
                            addIfSimple(
                                routes,
                                listOf(
                                    start,
                                    Point(startLane, start.y),
                                    Point(startLane, crossLane),
                                    Point(endLane, crossLane),
                                    Point(endLane, end.y),
                                    end,
                                ),
                            )
                        }
                    }
                }
            } else {
                val crossLanes = laneCoordinates(lanes, RectSide.Left) + laneCoordinates(lanes, RectSide.Right)
                for (startLane in laneCoordinates(lanes, side)) {
                    for (endLane in laneCoordinates(lanes, endSide)) {
                        for (crossLane in crossLanes) {
                            addIfSimple(
                                routes,
                                listOf(
                                    start,
                                    Point(start.x, startLane),
                                    Point(crossLane, startLane),
                                    Point(crossLane, endLane),
                                    Point(end.x, endLane),
                                    end,
                                ),
                            )
                        }
                    }
                }
            }
            // Removes duplicate routes for this side pair by their exact coordinate key, and drops
            // routes with fewer than two points.
            val seenKeys = LinkedHashSet<String>()
            val unique = ArrayList<List<Point>>()
            for (route in routes) {
                val normalized = normalizePoints(route)
                val key = materializedPathKey(normalized)
                if (normalized.size < 2 || !seenKeys.add(key)) continue
                unique.add(normalized)
            }
            candidates.addAll(unique)
        }
    }

    // 保留现有路由的第一段，只改写之后的走向
    val sourceKey = edge.sourceId
    val targetKey = edge.targetId
    val existingTargetFrame = if (sourceKey != null && targetKey != null) frames[targetKey] else null
    // The extra routes need both ids, a target frame and a non-empty source id.
    val extras: List<List<Point>> = if (sourceKey != null && existingTargetFrame != null && sourceKey.isNotEmpty()) {
        val points = normalizePoints(edge.points ?: emptyList())
        // Needs at least four points. The first leg is kept and the rest is rerouted to each side
        // of the target.
        if (points.size >= 4) {
            val first = points[0]
            val second = points[1]
            val routes = ArrayList<List<Point>>()
            // A vertical first leg turns horizontal at the second point's y toward each vertical
            // lane. From there the route either runs straight to the port's y, or uses a cross
            // line: the horizontal lanes for Left/Right ports, or that side's own lanes for
            // Top/Bottom ports.
            if (isVertical(first, second, 0.001)) {
                val verticalLanes = laneCoordinates(lanes, RectSide.Left) + laneCoordinates(lanes, RectSide.Right)
                val horizontalLanes = laneCoordinates(lanes, RectSide.Top) + laneCoordinates(lanes, RectSide.Bottom)
                for (side in sides) {
                    val end = sidePoint(existingTargetFrame, side)
                    val crossing = if (side != RectSide.Top && side != RectSide.Bottom) horizontalLanes else laneCoordinates(lanes, side)
                    for (lane in verticalLanes) {
                        addIfSimple(routes, listOf(first, second, Point(lane, second.y), Point(lane, end.y), end))
                        for (cross in crossing) {
                            addIfSimple(
                                routes,
                                listOf(first, second, Point(lane, second.y), Point(lane, cross), Point(end.x, cross), end),
                            )
                        }
                    }
                }
            } else if (isHorizontal(first, second, 0.001)) {
                val verticalLanes = laneCoordinates(lanes, RectSide.Left) + laneCoordinates(lanes, RectSide.Right)
                val horizontalLanes = laneCoordinates(lanes, RectSide.Top) + laneCoordinates(lanes, RectSide.Bottom)
                for (side in sides) {
                    val end = sidePoint(existingTargetFrame, side)
                    val crossing = if (side != RectSide.Left && side != RectSide.Right) verticalLanes else laneCoordinates(lanes, side)
                    for (lane in horizontalLanes) {
                        addIfSimple(routes, listOf(first, second, Point(second.x, lane), Point(end.x, lane), end))
                        for (cross in crossing) {
                            addIfSimple(
                                routes,
                                listOf(first, second, Point(second.x, lane), Point(cross, lane), Point(cross, end.y), end),
                            )
                        }
                    }
                }
            }
            routes
        } else {
            emptyList()
        }
    } else {
        emptyList()
    }
    candidates.addAll(extras)
    return candidates
}

/**
 * Matches by identity. An empty group also returns true.
 */
private fun isOnlyEdgeOf(group: EdgeGroup, edge: Edge): Boolean = group.edges.all { it === edge }

/**
 * Counts every crossing pair between two segment lists, so one point of contact between two long
 * paths can count more than once.
 */
private fun countSegmentCrossings(first: List<PathSegment>, second: List<PathSegment>): Int {
    var total = 0
    for (own in first) {
        for (other in second) {
            if (segmentsCross(own.start, own.end, other.start, other.end)) total++
        }
    }
    return total
}

private fun endpointIds(edge: Edge): List<String> = listOfNotNull(edge.sourceId, edge.targetId)

// 某一侧的三条车道坐标，每条向外递进 20。
private fun laneCoordinates(lanes: Map<RectSide, Double>, side: RectSide): List<Double> {
    // The base lane, then 20 and 40 further outward: upward in value for Right and Bottom,
    // downward for Left and Top. A Left base of 10 gives 10, −10 and −30.
    val direction = if (side != RectSide.Left && side != RectSide.Top) 1.0 else -1.0
    return (0..2).map { lanes.getValue(side) + 20.0 * direction * it }
}

/**
 * Reports whether any segment of the path crosses a node other than the edge's own source or
 * target.
 */
private fun crossesForeignNode(nodeBounds: List<NodeBounds>, edge: Edge, points: List<Point>): Boolean {
    val endpoints = endpointIds(edge)
    return pathSegments(0.001, points).any { crossesAnyNode(it.start, it.end, nodeBounds, endpoints, -2.0) }
}

/**
 * Sum of |dx|+|dy| over consecutive points. For (0,0),(3,0),(3,4), this is 3+4=7.
 */
private fun manhattanLength(points: List<Point>): Double =
    points.drop(1).mapIndexed { index, point ->
        val previous = points[index]
        abs(point.x - previous.x) + abs(point.y - previous.y)
    }.sum()

// 化简后仍是简单折线才收入候选。
private fun addIfSimple(routes: MutableList<List<Point>>, points: List<Point>) {
    // Simplifies the route and removes collinear points, then keeps it only if every consecutive
    // pair still forms a segment.
    val cleaned = removeCollinear(simplifyPoints(0.001, points))
    if (segmentsOf(cleaned).size == cleaned.size - 1) {
        routes.add(cleaned)
    }
}

/**
 * An override wins over the stored points. A missing list counts as empty.
 */
private fun overriddenPointsOf(edge: Edge, overrides: Map<Edge, List<Point>>): List<Point> =
    normalizePoints(overrides[edge] ?: edge.points ?: emptyList())

private fun currentPointsOf(edge: Edge): List<Point> = overriddenPointsOf(edge, emptyMap())

/**
 * Returns the node's own bounds object, unchanged, when all four sides are finite and it has
 * positive width and height.
 */
private fun validBoundsOf(node: LabelNode): Rect? {
    val bounds = node.bounds ?: return null
    if (bounds.left.isFinite() && bounds.right.isFinite() && bounds.top.isFinite() && bounds.bottom.isFinite() &&
        bounds.right > bounds.left && bounds.bottom > bounds.top
    ) {
        return bounds
    }
    return null
}

/**
 * The key is built from exact coordinate strings, so points that differ by any amount give
 * different keys.
 */
private fun materializedPathKey(points: List<Point>): String =
    points.joinToString("|") { "${it.x},${it.y}" }

/**
 * Every segment split in this file uses the fixed 0.001 tolerance.
 */
private fun segmentsOf(points: List<Point>): List<PathSegment> = pathSegments(0.001, points)

/**
 * True when the points share either an x or a y. This means they can be joined by one axis-aligned
 * leg, not that they are the same point.
 */
private fun pointsCoincide(first: Point, second: Point): Boolean =
    sameY(first, second, 0.001) || sameX(first, second, 0.001)
