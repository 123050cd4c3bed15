package com.evritia.gcmpmermaid.core

/** One step of a drawn path, as in SVG path data. */
sealed interface PathCommand {
    /** Starts a new subpath at [point]. */
    data class MoveCommand(val point: ScenePoint) : PathCommand

    /** A straight line to [point]. */
    data class LineCommand(val point: ScenePoint) : PathCommand

    /** A quadratic curve through [control] to [end]. */
    data class CubicSegment(val control: ScenePoint, val end: ScenePoint) : PathCommand

    /** A cubic curve through [control1] and [control2] to [end]. */
    data class CubicCommand(val control1: ScenePoint, val control2: ScenePoint, val end: ScenePoint) : PathCommand

    /** A half circle of [radius] to [end], turning [clockwise] or not. */
    data class ArcCommand(val radius: Float, val end: ScenePoint, val clockwise: Boolean = true) : PathCommand

    /** The same step moved by [dx], [dy]. */
    fun translate(dx: Float, dy: Float): PathCommand {
        fun ScenePoint.moved() = ScenePoint(x + dx, y + dy)
        return when (this) {
            is MoveCommand -> MoveCommand(point.moved())
            is LineCommand -> LineCommand(point.moved())
            is CubicSegment -> CubicSegment(control.moved(), end.moved())
            is CubicCommand -> CubicCommand(control1.moved(), control2.moved(), end.moved())
            is ArcCommand -> copy(end = end.moved())
        }
    }
}
