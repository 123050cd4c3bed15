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

    /** A circular arc of [radius] to [end]. */
    data class ArcCommand(val radius: Float, val end: ScenePoint) : PathCommand
}
