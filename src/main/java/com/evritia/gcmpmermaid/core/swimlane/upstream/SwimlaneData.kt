package com.evritia.gcmpmermaid.core.swimlane.upstream

import com.evritia.gcmpmermaid.core.SceneShapeKind

/** A point of the swimlane layout. */
data class Point(val x: Double, val y: Double)

/** The nodes (groups included) and edges of a swimlane diagram as the router works on them. */
class SwimlaneData(
    val nodes: List<LabelNode>,
    val edges: MutableList<SwimlaneEdge>,
)

/** A placed node: its centre (null until placed), size and shape; groups hold other nodes. */
class LabelNode(
    val id: String,
    var width: Double,
    var height: Double,
    var centerX: Double? = null,
    var centerY: Double? = null,
    val shape: SceneShapeKind? = null,
    val isGroup: Boolean = false,
    val parentId: String? = null,
    /** Routes may pass through it. */
    val excludedFromObstacles: Boolean = false,
    /** The flow direction it is laid out in. */
    val direction: SwimlaneDirection? = null,
    /** Its box once placed. */
    var bounds: Rect? = null,
)

/** An edge from [start] to [end]; [points] is its route, preset or filled in by the router. */
class SwimlaneEdge(
    val start: String?,
    val end: String?,
    var points: MutableList<Point>? = null,
    val label: String? = null,
    val isInvisible: Boolean = false,
)

/** The same point under the name the terminal helpers use. */
typealias Point2D = Point
