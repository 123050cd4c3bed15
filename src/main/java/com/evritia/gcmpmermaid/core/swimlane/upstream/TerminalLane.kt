/*
 * Bundles an edge endpoint with its rail axis, its coordinate range, its boundary and rail-end
 * points, and its rectangle.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

internal data class TerminalLane(
    val edge: Edge,
    val edgeId: String,
    val nodeId: String,
    val atStart: Boolean,
    val horizontal: Boolean,
    val coordinate: Double,
    val minimum: Double,
    val maximum: Double,
    val boundary: Point2D,
    val railEnd: Point2D,
    val rect: Rect,
)
