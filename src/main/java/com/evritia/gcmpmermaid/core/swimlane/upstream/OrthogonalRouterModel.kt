package com.evritia.gcmpmermaid.core.swimlane.upstream

/** A node's box grown by the routing padding; [midSpan] is half its extent across the flow. */
internal data class Box(
    val id: String,
    val left: Double,
    val top: Double,
    val right: Double,
    val bottom: Double,
    val midSpan: Double,
)

/** A horizontal or vertical channel at [coordinate], spanning [start]..[end], with parallel tracks. */
internal class Pipe(
    val id: String,
    val orientation: Orientation,
    val coordinate: Double,
    var start: Double,
    var end: Double,
    val tracks: MutableList<Track>,
)

/** One lane of a pipe and the segment spans on it. */
internal class Track(
    val index: Int,
    val coordinate: Double,
    var refs: MutableList<SegmentRef>,
)

/** Segment [segment] of edge [edge], spanning [start]..[end] along its track. */
internal data class SegmentRef(val edge: Int, val segment: Int, val start: Double, val end: Double)

/** A span as the lane assignment sees it: which track of its pipe it lies on. */
internal data class TrackSpan(val edge: Int, val segment: Int, val track: Int, val start: Double, val end: Double)

/** Segment [segment] of edge [edge] routed along [pipe] on [track], spanning [start]..[end]. */
internal class RoutedSegment(
    val edge: Int,
    val segment: Int,
    val orientation: Orientation,
    val pipe: Pipe,
    val start: Double,
    val end: Double,
    var track: Int = 0,
)

/** A segment at its final lane [coordinate]. */
internal data class PlacedSegment(val orientation: Orientation, val coordinate: Double, val start: Double, val end: Double)

/** The handles of edge [edgeIndex] on one side of a node, in the order of their far ends. */
internal data class SideEntry(val order: Double, val edgeIndex: Int)

/** One side of a node, for edges leaving or arriving there. */
internal data class NodeSideKey(val nodeId: String, val side: OrthogonalSide, val role: EndpointRole)

/** The sides an edge leaves and enters by and how far apart its ends' centres are. */
internal class EdgeSideInfo(
    val edgeIndex: Int,
    val sourceId: String,
    val targetId: String,
    var sourceSide: OrthogonalSide,
    var targetSide: OrthogonalSide,
    val absDx: Double,
    val absDy: Double,
    val signDx: Double,
    val signDy: Double,
)

/** The outermost group a node belongs to. */
internal data class GroupNode(val id: String)

/** An open point of the route search, scored by cost so far plus the distance left. */
internal class SearchNode(val key: String, var score: Double, val point: Point)

/** How far an edge's first horizontal segment reaches from its first pipe ([delta] signed, [distance] not). */
internal data class EdgeDisplacement(val reach: Double, val distance: Double, val origin: Double, val delta: Double)

/** The corner a stub steps to past an obstacle; [positive] when it goes right or down. */
internal data class DetourOffset(val x: Double, val y: Double, val positive: Boolean)

/** Where an edge leaves its source and enters its target, and by which sides. */
internal data class Endpoints(val start: Point, val end: Point, val sourceSide: OrthogonalSide, val targetSide: OrthogonalSide)

/** A stretch of an edge beside a label, running along [orientation] at [position]. */
internal data class LabelSegment(val orientation: LabelSegmentOrientation, val position: Double)
