/*
 * Geometry helpers for building scene elements: boxes from points, text metrics and element lists,
 * plus factories for rectangle, circle and polygon shapes. The rectangle and circle factories take
 * a center point and size and derive bounds from them. The polygon factory stores its outline
 * relative to its own box. boundsOfShapes picks a box per element kind and unions them, and uses
 * rotatedCorners and rotatePoint so rotated DiagramElements are covered. toLabelText turns escaped
 * and HTML line breaks into real newlines.
 */
package com.evritia.gcmpmermaid.core.gitgraph

import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.DiagramElement
import com.evritia.gcmpmermaid.core.GroupShape
import com.evritia.gcmpmermaid.core.PathCommand
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.SceneElement
import com.evritia.gcmpmermaid.core.SceneFilter
import com.evritia.gcmpmermaid.core.SceneGeometry
import com.evritia.gcmpmermaid.core.SceneShape
import com.evritia.gcmpmermaid.core.SceneShapeKind
import com.evritia.gcmpmermaid.core.SceneShapePaint
import com.evritia.gcmpmermaid.core.ScenePath
import com.evritia.gcmpmermaid.core.ScenePoint
import com.evritia.gcmpmermaid.core.TextMetrics

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.text.Regex
import kotlin.text.RegexOption

fun boundsOfPoints(points: List<ScenePoint>): Bounds {
    // An empty list gives a zero box at the origin instead of letting minOf throw.
    if (points.isEmpty()) return Bounds(0f, 0f, 0f, 0f)
    return Bounds(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })
}

/**
 * Builds a box of the metrics' size centered on (x, y); width 40 and height 10 at (100, 50) give
 * 80, 45, 120, 55.
 */
fun centeredBounds(x: Float, y: Float, metrics: TextMetrics): Bounds =
    Bounds(
        x - metrics.width / 2f,
        y - metrics.height / 2f,
        x + metrics.width / 2f,
        y + metrics.height / 2f,
    )

fun rectShape(
    id: String,
    center: ScenePoint,
    width: Float,
    height: Float,
    fill: SceneColor?,
    stroke: SceneColor?,
    strokeWidth: Float,
    zIndex: Int,
): SceneShape =
    SceneShape(
        id = id,
        bounds = Bounds(center.x - width / 2f, center.y - height / 2f, center.x + width / 2f, center.y + height / 2f),
        kind = SceneShapeKind.Rectangle,
        fillColor = fill,
        strokeColor = stroke,
        strokeWidth = strokeWidth,
        cornerRadius = 0f,
        order = zIndex,
    )

/**
 * The box is a square of side 2 × radius, and the stroke width is fixed at 1.
 */
fun circleShape(
    id: String,
    center: ScenePoint,
    radius: Float,
    fill: SceneColor?,
    stroke: SceneColor?,
    zIndex: Int,
): SceneShape =
    SceneShape(
        id = id,
        bounds = Bounds(center.x - radius, center.y - radius, center.x + radius, center.y + radius),
        kind = SceneShapeKind.Circle,
        fillColor = fill,
        strokeColor = stroke,
        strokeWidth = 1f,
        order = zIndex,
    )

/**
 * The outline lives in the geometry path while kind stays Rectangle, and the draw order is fixed
 * at 18.
 */
fun polygonShape(
    id: String,
    points: List<ScenePoint>,
    fill: SceneColor?,
    stroke: SceneColor?,
    strokeWidth: Float,
    filter: SceneFilter,
): SceneShape {
    val bounds = boundsOfPoints(points)
    // Every point is shifted by this origin, so the path and localPoints hold coordinates relative
    // to it, not scene coordinates.
    val origin = bounds.center()
    return SceneShape(
        id = id,
        bounds = bounds,
        kind = SceneShapeKind.Rectangle,
        path =
            SceneGeometry(
                elements =
                    listOf(
                        ScenePath(
                            points = points.map { ScenePoint(it.x - origin.x, it.y - origin.y) },
                            fillPaint = SceneShapePaint.Fill,
                            strokePaint = if (strokeWidth > 0f) SceneShapePaint.Stroke else SceneShapePaint.None,
                        ),
                    ),
                localPoints = points.map { ScenePoint(it.x - origin.x, it.y - origin.y) },
            ),
        fillColor = fill,
        strokeColor = stroke,
        strokeWidth = strokeWidth,
        cornerRadius = 0f,
        filter = filter,
        order = 18,
    )
}

/**
 * Unions the box of every element, and an empty list gives a zero box at the origin.
 */
fun boundsOfShapes(elements: List<SceneElement>): Bounds =
    elements.mapNotNull { element ->
        when (element) {
            is SceneShape -> element.bounds
            is GroupShape -> boundsOfPoints(
                element.commands.flatMap { command ->
                    when (command) {
                        is PathCommand.MoveCommand -> listOf(command.point)
                        is PathCommand.LineCommand -> listOf(command.point)
                        is PathCommand.CubicSegment -> listOf(command.control, command.end)
                        is PathCommand.CubicCommand -> listOf(command.control1, command.control2, command.end)
                        is PathCommand.ArcCommand -> listOf(command.end)
                    }
                },
            )
            is DiagramElement -> {
                val bounds = element.bounds
                // Without a rotation pivot, the element rotates about its box center, and the box
                // of the four rotated corners is used.
                val pivot = element.rotationPivot ?: bounds.center()
                boundsOfPoints(rotatedCorners(element.rotation, pivot, bounds))
            }
            is AssetError2 -> element.bounds
        }
    }.reduceOrNull { acc, next -> acc.union(next) } ?: Bounds(0f, 0f, 0f, 0f)

fun rotatedCorners(angle: Float, pivot: ScenePoint, bounds: Bounds): List<ScenePoint> {
    val corners =
        listOf(
            ScenePoint(bounds.left, bounds.top),
            ScenePoint(bounds.right, bounds.top),
            ScenePoint(bounds.right, bounds.bottom),
            ScenePoint(bounds.left, bounds.bottom),
        )
    // A zero angle returns the corners untouched, which skips the trigonometry and its rounding.
    return if (angle == 0f) {
        corners
    } else {
        corners.map { rotatePoint(it, pivot, angle) }
    }
}

/**
 * Rotates by angle degrees about center. For example, (20, 0) turned 90 degrees about (10, 5)
 * gives dx 10 and dy −5, which lands at about (15, 15).
 */
fun rotatePoint(point: ScenePoint, center: ScenePoint, angle: Float): ScenePoint {
    val radians = angle * PI.toFloat() / 180f
    val cosine = cos(radians)
    val sine = sin(radians)
    val dx = point.x - center.x
    val dy = point.y - center.y
    return ScenePoint(center.x + dx * cosine - dy * sine, center.y + dx * sine + dy * cosine)
}

fun translatePoint(point: ScenePoint, dx: Float, dy: Float): ScenePoint =
    ScenePoint(point.x + dx, point.y + dy)

/**
 * Replaces a literal backslash-n or any-case <br>, <br/> or <br /> with a newline, then trims each
 * line. So "A\n  B<BR/>C" becomes A, B and C on separate lines.
 */
fun toLabelText(text: String): String =
    text
        .replace(Regex("\\\\n|<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")
        .lines()
        .joinToString("\n") { it.trim() }
