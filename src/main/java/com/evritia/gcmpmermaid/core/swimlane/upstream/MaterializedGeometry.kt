package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// The edge model and the polyline geometry of the materialized-route passes
// (MaterializedGeometryKt), written from their calls; the first commit does not hold them.

/** A routed edge of the materialized layout; [isExcluded] edges are left alone by every pass. */
data class Edge(
    val id: String,
    val sourceId: String?,
    val targetId: String?,
    var points: MutableList<Point>? = null,
    val isExcluded: Boolean = false,
    /** Laid out but not drawn. */
    var isLayoutOnly: Boolean? = null,
)

/** An axis-aligned box. */
data class Rect(val left: Double, val top: Double, val right: Double, val bottom: Double)

internal data class NodeRect(val node: LabelNode, val bounds: Rect)

internal data class NodeBounds(val id: String, val bounds: Rect)

/** The last two points of a route: the turn before the end ([halo]) and the end on the node ([terminal]). */
internal data class EndStubs(val halo: Point, val terminal: Point)

internal data class EdgeGroup(val edges: List<Edge>)

/** The segment from point [index] to point index + 1 of a path. */
internal data class PathSegment(val index: Int, val start: Point, val end: Point, val isHorizontal: Boolean, val isVertical: Boolean)

/** The node bounds that routes may not cross unless the node is an end ([nodeBounds]), and the same bounds grown by the routing padding, which no route may run through ([bufferedBounds]). */
internal data class SplitNodeBounds(val nodeBounds: List<NodeBounds>, val bufferedBounds: List<NodeBounds>)

/** Room kept around nodes, as the orthogonal router keeps it. */
private const val BoundsBuffer = 8.0

internal fun sameX(a: Point, b: Point, epsilon: Double): Boolean = abs(a.x - b.x) <= epsilon

internal fun sameY(a: Point, b: Point, epsilon: Double): Boolean = abs(a.y - b.y) <= epsilon

internal fun samePoint(a: Point, b: Point, epsilon: Double): Boolean = sameX(a, b, epsilon) && sameY(a, b, epsilon)

/** A horizontal leg: same y, different x. */
internal fun isHorizontal(a: Point, b: Point, epsilon: Double): Boolean = sameY(a, b, epsilon) && !sameX(a, b, epsilon)

internal fun isVertical(a: Point, b: Point, epsilon: Double): Boolean = sameX(a, b, epsilon) && !sameY(a, b, epsilon)

/** A horizontal leg with exactly equal y. */
internal fun isHorizontalStrict(a: Point, b: Point): Boolean = a.y == b.y && a.x != b.x

internal fun isVerticalStrict(a: Point, b: Point): Boolean = a.x == b.x && a.y != b.y

/** Length shared by the intervals a1..a2 and b1..b2 (either end first), 0 when apart. */
internal fun overlapLength(a1: Double, a2: Double, b1: Double, b2: Double): Double =
    max(0.0, min(max(a1, a2), max(b1, b2)) - max(min(a1, a2), min(b1, b2)))

/** [points] without repeats of the point before (within 0.001). */
internal fun normalizePoints(points: List<Point>): List<Point> = simplifyPoints(0.001, points)

/** [points] without repeats of the point before (within [epsilon]). */
internal fun simplifyPoints(epsilon: Double, points: List<Point>): List<Point> {
    val out = ArrayList<Point>(points.size)
    for (point in points) if (out.isEmpty() || !samePoint(out.last(), point, epsilon)) out += point
    return out
}

/** Drops each point that lies on a straight horizontal or vertical run between its neighbours. */
internal fun removeCollinear(points: List<Point>): List<Point> {
    if (points.size < 3) return points
    val out = mutableListOf(points.first())
    for (i in 1 until points.lastIndex) {
        val previous = out.last()
        val point = points[i]
        val next = points[i + 1]
        val onRow = sameY(previous, point, 0.001) && sameY(point, next, 0.001) && (point.x - previous.x) * (next.x - point.x) > 0
        val onColumn = sameX(previous, point, 0.001) && sameX(point, next, 0.001) && (point.y - previous.y) * (next.y - point.y) > 0
        if (!onRow && !onColumn) out += point
    }
    out += points.last()
    return out
}

/**
 * The segments of a path, leaving out those of no length and those that run back over the
 * segment before them; a path whose segment count is not its point count less one is not simple.
 */
internal fun pathSegments(epsilon: Double, points: List<Point>): List<PathSegment> {
    val segments = ArrayList<PathSegment>()
    for (i in 0 until points.lastIndex) {
        val start = points[i]
        val end = points[i + 1]
        if (samePoint(start, end, epsilon)) continue
        val horizontal = isHorizontal(start, end, epsilon)
        val vertical = isVertical(start, end, epsilon)
        val previous = segments.lastOrNull()?.takeIf { it.index == i - 1 }
        val foldsBack = previous != null && (
            (horizontal && previous.isHorizontal && (end.x - start.x) * (previous.end.x - previous.start.x) < 0) ||
                (vertical && previous.isVertical && (end.y - start.y) * (previous.end.y - previous.start.y) < 0)
            )
        if (foldsBack) continue
        segments += PathSegment(i, start, end, horizontal, vertical)
    }
    return segments
}

/** Changes of direction along a path. */
internal fun countTurns(epsilon: Double, points: List<Point>): Int =
    pathSegments(epsilon, points).zipWithNext().count { (a, b) -> a.isHorizontal != b.isHorizontal || a.isVertical != b.isVertical }

internal fun bendCount(points: List<Point>): Int = countTurns(0.001, points)

/** True when segments p1-p2 and q1-q2 cross at a point inside both; touching or overlapping does not count. */
internal fun segmentsCross(p1: Point, p2: Point, q1: Point, q2: Point): Boolean {
    fun side(a: Point, b: Point, c: Point): Double = (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x)
    val d1 = side(q1, q2, p1)
    val d2 = side(q1, q2, p2)
    val d3 = side(p1, p2, q1)
    val d4 = side(p1, p2, q2)
    return d1 * d2 < 0 && d3 * d4 < 0
}

/** Length over which two parallel segments on one line (within [epsilon]) run side by side; 0 otherwise. */
internal fun parallelGap(first: PathSegment, second: PathSegment, epsilon: Double): Double = when {
    first.isHorizontal && second.isHorizontal && abs(first.start.y - second.start.y) <= epsilon ->
        overlapLength(first.start.x, first.end.x, second.start.x, second.end.x)
    first.isVertical && second.isVertical && abs(first.start.x - second.start.x) <= epsilon ->
        overlapLength(first.start.y, first.end.y, second.start.y, second.end.y)
    else -> 0.0
}

/** True when the segment enters the inside of [rect] grown by [margin] (a negative margin shrinks it). */
private fun segmentEnters(start: Point, end: Point, rect: Rect, margin: Double): Boolean {
    val left = rect.left - margin
    val right = rect.right + margin
    val top = rect.top - margin
    val bottom = rect.bottom + margin
    if (left >= right || top >= bottom) return false
    // Clips the segment's parameter range to the box, slab by slab.
    var t0 = 0.0
    var t1 = 1.0
    val dx = end.x - start.x
    val dy = end.y - start.y
    for ((p, q) in listOf(-dx to start.x - left, dx to right - start.x, -dy to start.y - top, dy to bottom - start.y)) {
        if (p == 0.0) {
            if (q <= 0.0) return false
        } else {
            val t = q / p
            if (p < 0) t0 = max(t0, t) else t1 = min(t1, t)
        }
    }
    return t0 < t1
}

private fun inside(point: Point, rect: Rect, margin: Double): Boolean =
    point.x > rect.left - margin && point.x < rect.right + margin && point.y > rect.top - margin && point.y < rect.bottom + margin

/** True when the segment enters a node that is not one of [endpointIds]. */
internal fun crossesAnyNode(start: Point, end: Point, nodeBounds: List<NodeBounds>, endpointIds: List<String>, margin: Double): Boolean =
    nodeBounds.any { it.id !in endpointIds && segmentEnters(start, end, it.bounds, margin) }

/** True when the segment runs through one of [bounds]: into it and out again, starting and ending outside. */
internal fun crossesAnyBound(start: Point, end: Point, bounds: List<NodeBounds>, margin: Double): Boolean =
    bounds.any { !inside(start, it.bounds, margin) && !inside(end, it.bounds, margin) && segmentEnters(start, end, it.bounds, margin) }

/** A node's box: its bounds once placed, else its centre and size; null while it has neither. */
internal fun nodeRectOf(node: LabelNode): Rect? {
    node.bounds?.let { return it }
    val x = node.centerX ?: return null
    val y = node.centerY ?: return null
    if (!(node.width > 0.0) || !(node.height > 0.0)) return null
    return Rect(x - node.width / 2.0, y - node.height / 2.0, x + node.width / 2.0, y + node.height / 2.0)
}

/** The boxes of the nodes that are not groups and block routes, plain and grown by the routing padding. */
internal fun splitNodeBounds(nodes: Collection<LabelNode>): SplitNodeBounds {
    val plain = nodes.filter { !it.isGroup && !it.excludedFromObstacles }.mapNotNull { node -> nodeRectOf(node)?.let { NodeBounds(node.id, it) } }
    val buffered = plain.map { (id, r) -> NodeBounds(id, Rect(r.left - BoundsBuffer, r.top - BoundsBuffer, r.right + BoundsBuffer, r.bottom + BoundsBuffer)) }
    return SplitNodeBounds(plain, buffered)
}

/** The middle of [side] of [frame]. */
internal fun sidePoint(frame: Rect, side: RectSide): Point = when (side) {
    RectSide.Top -> Point((frame.left + frame.right) / 2.0, frame.top)
    RectSide.Bottom -> Point((frame.left + frame.right) / 2.0, frame.bottom)
    RectSide.Left -> Point(frame.left, (frame.top + frame.bottom) / 2.0)
    RectSide.Right -> Point(frame.right, (frame.top + frame.bottom) / 2.0)
}

private fun RectSide.isHorizontalExit(): Boolean = this == RectSide.Left || this == RectSide.Right

/** How far [to] lies outward from [from] in the direction one leaves [side]. */
private fun outward(side: RectSide, from: Point, to: Point): Double = when (side) {
    RectSide.Left -> from.x - to.x
    RectSide.Right -> to.x - from.x
    RectSide.Top -> from.y - to.y
    RectSide.Bottom -> to.y - from.y
}

/**
 * The plainest route out of [start] through [startSide] and into [end] through [endSide]: a
 * straight line or a Z with its middle leg half way when the sides face each other, an L when they
 * are perpendicular; null when the ends do not lie that way round.
 */
internal fun directRoute(start: Point, startSide: RectSide, end: Point, endSide: RectSide): List<Point>? {
    val startHorizontal = startSide.isHorizontalExit()
    val endHorizontal = endSide.isHorizontalExit()
    return when {
        startHorizontal == endHorizontal -> {
            // The end is entered against the direction of its side, so the sides must face each other.
            if (outward(startSide, start, end) <= 0.0 || outward(endSide, end, start) <= 0.0) return null
            if (startHorizontal) {
                val middle = (start.x + end.x) / 2.0
                listOf(start, Point(middle, start.y), Point(middle, end.y), end)
            } else {
                val middle = (start.y + end.y) / 2.0
                listOf(start, Point(start.x, middle), Point(end.x, middle), end)
            }
        }
        else -> {
            val corner = if (startHorizontal) Point(end.x, start.y) else Point(start.x, end.y)
            if (outward(startSide, start, corner) <= 0.0 || outward(endSide, end, corner) <= 0.0) return null
            listOf(start, corner, end)
        }
    }
}

/** A U-shaped route out of [start] and into [end] through the same [side], its base at [coordinate]. */
internal fun detourRoute(coordinate: Double, side: RectSide, start: Point, end: Point): List<Point> =
    if (side.isHorizontalExit()) {
        listOf(start, Point(coordinate, start.y), Point(coordinate, end.y), end)
    } else {
        listOf(start, Point(start.x, coordinate), Point(end.x, coordinate), end)
    }
