package com.evritia.gcmpmermaid.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import com.evritia.gcmpmermaid.core.PathCommand
import com.evritia.gcmpmermaid.core.SceneArrowHead
import com.evritia.gcmpmermaid.core.ScenePoint

/**
 * Draws the marker [head] at the [position] end of the path described by [commands].
 */
fun drawArrowHead(
    drawScope: DrawScope,
    head: SceneArrowHead,
    commands: List<PathCommand>,
    position: MarkerPosition,
    preferInitialTangent: Boolean,
    color: Color,
    primaryFill: Color,
    strokeWidth: Float,
) {
    // None draws nothing, so the path walk is skipped entirely.
    if (head == SceneArrowHead.None) return
    var startTransform: ArrowTransform? = null
    var endTransform: ArrowTransform? = null
    var lastPoint: ScenePoint? = null

    for (command in commands) {
        when (command) {
            is PathCommand.MoveCommand -> lastPoint = command.point
            is PathCommand.LineCommand -> {
                // Drawing commands seen before any move have no previous point and add no
                // transform, but they still set the point the next segment starts from.
                if (lastPoint != null) {
                    // The start transform is taken from the first segment that yields a non-null
                    // transform; later segments never replace it.
                    if (startTransform == null) {
                        startTransform = ArrowTransform.fromSegment(lastPoint, command.point, true)
                    }
                    // The end transform follows the last segment that yields one; a null result
                    // keeps the previous value, so a degenerate final segment does not drop the
                    // end marker.
                    endTransform = ArrowTransform.fromSegment(lastPoint, command.point, false) ?: endTransform
                }
                lastPoint = command.point
            }
            is PathCommand.CubicSegment -> {
                if (lastPoint != null) {
                    // The start direction runs from the start point toward the control point,
                    // falling back to the start-to-end chord when that pair yields no transform.
                    val initialStart = ArrowTransform.fromSegment(lastPoint, command.control, true)
                        ?: ArrowTransform.fromSegment(lastPoint, command.end, true)
                    // This segment type has a single control point, so the end direction runs from
                    // it to the end point, again with the chord as fallback.
                    val finalEnd = ArrowTransform.fromSegment(command.control, command.end, false)
                        ?: ArrowTransform.fromSegment(lastPoint, command.end, false)
                    if (startTransform == null && initialStart != null) {
                        startTransform = initialStart
                    }
                    if (finalEnd != null) {
                        endTransform = finalEnd
                    }
                }
                lastPoint = command.end
            }
            is PathCommand.CubicCommand -> {
                if (lastPoint != null) {
                    val initialStart = ArrowTransform.fromSegment(lastPoint, command.control1, true)
                        ?: ArrowTransform.fromSegment(lastPoint, command.end, true)
                    // The end direction uses the second control point, the one nearest the end,
                    // rather than the first.
                    val finalEnd = ArrowTransform.fromSegment(command.control2, command.end, false)
                        ?: ArrowTransform.fromSegment(lastPoint, command.end, false)
                    if (startTransform == null && initialStart != null) {
                        startTransform = initialStart
                    }
                    if (finalEnd != null) {
                        endTransform = finalEnd
                    }
                }
                lastPoint = command.end
            }
            is PathCommand.ArcCommand -> {
                if (lastPoint != null) {
                    if (startTransform == null) {
                        // Arcs are oriented by their chord from the previous point to the end, not
                        // by the curve's own tangent.
                        startTransform = ArrowTransform.fromSegment(lastPoint, command.end, true)
                    }
                    endTransform = ArrowTransform.fromSegment(lastPoint, command.end, false) ?: endTransform
                }
                lastPoint = command.end
            }
        }
    }

    // With no usable segment (empty commands, only moves, or every segment yielding null), there
    // is nothing to orient the marker by, so nothing is drawn.
    var transform: ArrowTransform =
        (if (position == MarkerPosition.Start) startTransform else endTransform) ?: return

    when (head) {
        SceneArrowHead.Point -> {
            val template = if (preferInitialTangent && position == MarkerPosition.End) {
                ArrowHeadPolygon(
                    points = listOf(ScenePoint(0f, 0f), ScenePoint(11.5f, 7f), ScenePoint(0f, 14f)),
                    anchor = ScenePoint(11.5f, 7f),
                    scale = 0.9130435f,
                    strokeWidth = 0f,
                )
            } else if (preferInitialTangent) {
                ArrowHeadPolygon(
                    points = listOf(ScenePoint(0f, 7f), ScenePoint(11.5f, 14f), ScenePoint(11.5f, 0f)),
                    anchor = ScenePoint(1f, 7f),
                    scale = 1f,
                    strokeWidth = 0f,
                )
            } else if (position != MarkerPosition.End) {
                ArrowHeadPolygon(
                    points = listOf(ScenePoint(0f, 5f), ScenePoint(10f, 10f), ScenePoint(10f, 0f)),
                    anchor = ScenePoint(4.5f, 5f),
                    scale = 0.8f,
                    strokeWidth = 0.8f,
                )
            } else {
                ArrowHeadPolygon(
                    points = listOf(ScenePoint(0f, 0f), ScenePoint(10f, 5f), ScenePoint(0f, 10f)),
                    anchor = ScenePoint(5f, 5f),
                    scale = 0.8f,
                    strokeWidth = 0.8f,
                )
            }
            val path = Path().apply {
                template.points.forEachIndexed { index, point ->
                    val mapped = transform.mapPoint(point, template.anchor, template.scale)
                    val mappedX = mapped.x
                    val mappedY = mapped.y
                    if (index == 0) moveTo(mappedX, mappedY) else lineTo(mappedX, mappedY)
                }
                close()
            }
            drawScope.drawPath(path = path, color = color, style = Fill)
            // Templates with a positive stroke width get a miter outline over the fill, which
            // slightly enlarges the visible head.
            if (template.strokeWidth > 0f) {
                drawScope.drawPath(
                    path = path,
                    color = color,
                    style = Stroke(width = template.strokeWidth, cap = StrokeCap.Butt, join = StrokeJoin.Miter),
                )
            }
        }
        SceneArrowHead.Circle -> {
            val anchorX = if (preferInitialTangent && position == MarkerPosition.End) {
                12.25f
            } else if (preferInitialTangent) {
                -2f
            } else if (position == MarkerPosition.End) {
                11f
            } else {
                -1f
            }
            // The radius follows the scale: 1.1 gives 5.5 and 1.4 gives 7.
            val scale = if (preferInitialTangent) 1.4f else 1.1f
            val center = transform.mapPoint(ScenePoint(5f, 5f), ScenePoint(anchorX, 5f), scale)
            val radius = scale * 5f
            drawScope.drawCircle(color = color, radius = radius, center = center, style = Fill)
            // Only the smaller variant gets an outline, with a stroke width equal to its scale.
            if (!preferInitialTangent) {
                drawScope.drawCircle(color = color, radius = radius, center = center, style = Stroke(width = scale))
            }
        }
        SceneArrowHead.Cross -> {
            val origin = ScenePoint(1f, 1f)
            // Each variant pairs its corner points differently, but every pair joins opposite
            // corners, so both draw the same two diagonals.
            val cross = if (preferInitialTangent) {
                val anchorX = if (position == MarkerPosition.End) 17.7f else -3.5f
                CrossMarker(
                    origin,
                    ScenePoint(14f, 14f),
                    ScenePoint(1f, 14f),
                    ScenePoint(14f, 1f),
                    ScenePoint(anchorX, 7.5f),
                    0.8f,
                )
            } else {
                val anchorX = if (position == MarkerPosition.End) 12f else -1f
                CrossMarker(
                    origin,
                    ScenePoint(10f, 10f),
                    ScenePoint(10f, 1f),
                    ScenePoint(1f, 10f),
                    ScenePoint(anchorX, 5.2f),
                    1f,
                )
            }
            drawScope.drawLine(
                color = color,
                start = transform.mapPoint(cross.firstStart, cross.anchor, cross.scale),
                end = transform.mapPoint(cross.firstEnd, cross.anchor, cross.scale),
                strokeWidth = cross.lineWidth,
            )
            drawScope.drawLine(
                color = color,
                start = transform.mapPoint(cross.secondStart, cross.anchor, cross.scale),
                end = transform.mapPoint(cross.secondEnd, cross.anchor, cross.scale),
                strokeWidth = cross.lineWidth,
            )
        }
        SceneArrowHead.Open,
        SceneArrowHead.Barb,
        SceneArrowHead.HalfArrowTop,
        SceneArrowHead.HalfArrowBottom,
        SceneArrowHead.StickArrowTop,
        SceneArrowHead.StickArrowBottom -> {
            val template = when (head) {
                // In this group a stroke width of 0 marks a closed, filled shape; a non-zero width
                // draws an open, stroked polyline.
                SceneArrowHead.Open -> ArrowHeadPolygon(
                    points = listOf(ScenePoint(0f, 0f), ScenePoint(10f, 5f), ScenePoint(0f, 10f)),
                    anchor = ScenePoint(10f, 5f),
                    scale = 1f,
                    strokeWidth = 1.5f,
                )
                SceneArrowHead.Barb -> ArrowHeadPolygon(
                    points = listOf(
                        ScenePoint(18f, 7f),
                        ScenePoint(9f, 13f),
                        ScenePoint(14f, 7f),
                        ScenePoint(9f, 1f),
                    ),
                    anchor = ScenePoint(15.5f, 7f),
                    scale = 1.5f,
                    strokeWidth = 0f,
                )
                SceneArrowHead.HalfArrowTop -> ArrowHeadPolygon(
                    points = listOf(ScenePoint(0f, 0f), ScenePoint(10f, 8f), ScenePoint(0f, 8f)),
                    anchor = ScenePoint(7.9f, 7.25f),
                    scale = 1f,
                    strokeWidth = 0f,
                )
                SceneArrowHead.HalfArrowBottom -> ArrowHeadPolygon(
                    points = listOf(ScenePoint(0f, 0f), ScenePoint(10f, 0f), ScenePoint(0f, 8f)),
                    anchor = ScenePoint(7.9f, 0.75f),
                    scale = 1f,
                    strokeWidth = 0f,
                )
                // Stick arrows are two-point polylines, drawn as a single stroked line.
                SceneArrowHead.StickArrowTop -> ArrowHeadPolygon(
                    points = listOf(ScenePoint(0f, 0f), ScenePoint(7f, 7f)),
                    anchor = ScenePoint(7.5f, 7f),
                    scale = 1f,
                    strokeWidth = 1.5f,
                )
                SceneArrowHead.StickArrowBottom -> ArrowHeadPolygon(
                    points = listOf(ScenePoint(0f, 7f), ScenePoint(7f, 0f)),
                    anchor = ScenePoint(7.5f, 0f),
                    scale = 1f,
                    strokeWidth = 1.5f,
                )
                else -> return
            }

            // Start markers point back along the path.
            if (position == MarkerPosition.Start) {
                transform = transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            }
            val path = Path().apply {
                template.points.forEachIndexed { index, point ->
                    val mapped = transform.mapPoint(point, template.anchor, template.scale)
                    val mappedX = mapped.x
                    val mappedY = mapped.y
                    if (index == 0) moveTo(mappedX, mappedY) else lineTo(mappedX, mappedY)
                }
                // Templates without a stroke width are closed, filled shapes.
                if (template.strokeWidth == 0f) {
                    close()
                }
            }
            // The style repeats the close() test, so an outline is never closed and a filled shape
            // is never stroked.
            drawScope.drawPath(
                path = path,
                color = color,
                style = if (template.strokeWidth == 0f) {
                    Fill
                } else {
                    Stroke(width = template.strokeWidth, cap = StrokeCap.Butt, join = StrokeJoin.Miter)
                },
            )
        }
        SceneArrowHead.SequenceCross -> {
            // SequenceCross flips the translation for Start, the same as the Open group.
            val effectiveTransform = if (position == MarkerPosition.Start) {
                transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            } else transform
            val lineAnchor = ScenePoint(4f, 4.5f)
            val segments = listOf(
                ScenePoint(1f, 2f) to ScenePoint(6f, 7f),
                ScenePoint(6f, 2f) to ScenePoint(1f, 7f),
            )
            segments.forEach { (first, second) ->
                val start = effectiveTransform.mapPoint(first, lineAnchor, 1.5f)
                val end = effectiveTransform.mapPoint(second, lineAnchor, 1.5f)
                // A butt cap keeps the strokes from extending past the mapped endpoints.
                drawScope.drawLine(
                    color = color,
                    start = Offset(start.x, start.y),
                    end = Offset(end.x, end.y),
                    strokeWidth = 2f,
                    cap = StrokeCap.Butt,
                )
            }
        }
        SceneArrowHead.ClassAggregation,
        SceneArrowHead.ClassExtension,
        SceneArrowHead.ClassComposition,
        SceneArrowHead.ClassDependency,
        SceneArrowHead.ClassLollipop -> {
            if (head == SceneArrowHead.ClassLollipop) {
                // The centre at x = 7 lies 6 units from either anchor (1 or 13), which equals the
                // radius, so the ring sits beside the path end on the side chosen by position.
                val anchorX = if (position == MarkerPosition.Start) 13f else 1f
                val anchor = ScenePoint(anchorX, 7f)
                drawScope.drawCircle(
                    color = color,
                    radius = 6f,
                    center = transform.mapPoint(ScenePoint(7f, 7f), anchor, 1f),
                    style = Stroke(width = 1f),
                )
                // Lollipop is a stroked ring only and does not use the polygon templates below.
                return
            }
            val template = when (head) {
                SceneArrowHead.ClassAggregation, SceneArrowHead.ClassComposition -> {
                    val points = listOf(
                        ScenePoint(18f, 7f),
                        ScenePoint(9f, 13f),
                        ScenePoint(1f, 7f),
                        ScenePoint(9f, 1f),
                    )
                    val anchorX = if (position == MarkerPosition.Start) 18f else 1f
                    val anchor = ScenePoint(anchorX, 7f)
                    // Aggregation and composition share one diamond and differ only in whether it
                    // is filled.
                    val fill = head == SceneArrowHead.ClassComposition
                    ClassMarkerShape(points, anchor, fill)
                }
                SceneArrowHead.ClassExtension -> {
                    // Extension and dependency use mirrored point lists per position instead of
                    // flipping the transform.
                    val points = if (position == MarkerPosition.Start) {
                        listOf(ScenePoint(1f, 7f), ScenePoint(18f, 13f), ScenePoint(18f, 1f))
                    } else {
                        listOf(ScenePoint(1f, 1f), ScenePoint(1f, 13f), ScenePoint(18f, 7f))
                    }
                    val anchorX = if (position == MarkerPosition.Start) 18f else 1f
                    val anchor = ScenePoint(anchorX, 7f)
                    ClassMarkerShape(points, anchor, false)
                }
                SceneArrowHead.ClassDependency -> {
                    val points = if (position == MarkerPosition.Start) {
                        listOf(ScenePoint(5f, 7f), ScenePoint(9f, 13f), ScenePoint(1f, 7f), ScenePoint(9f, 1f))
                    } else {
                        listOf(ScenePoint(18f, 7f), ScenePoint(9f, 13f), ScenePoint(14f, 7f), ScenePoint(9f, 1f))
                    }
                    val anchorX = if (position == MarkerPosition.Start) 6f else 13f
                    val anchor = ScenePoint(anchorX, 7f)
                    ClassMarkerShape(points, anchor, true)
                }
                else -> return
            }
            val path = Path().apply {
                template.points.forEachIndexed { index, point ->
                    val mapped = transform.mapPoint(point, template.anchor, 1f)
                    val mappedX = mapped.x
                    val mappedY = mapped.y
                    if (index == 0) moveTo(mappedX, mappedY) else lineTo(mappedX, mappedY)
                }
                close()
            }
            // The 1-unit outline is drawn on every class marker, whether or not it is also filled.
            if (template.filled) {
                drawScope.drawPath(path = path, color = color, style = Fill)
            }
            drawScope.drawPath(
                path = path,
                color = color,
                style = Stroke(width = 1f, cap = StrokeCap.Butt, join = StrokeJoin.Miter),
            )
        }
        SceneArrowHead.ErOnlyOne -> {
            // ER markers flip the translation for every position except Start, the opposite of the
            // Open group and SequenceCross, which flip only for Start.
            val effectiveTransform = if (position != MarkerPosition.Start) {
                transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            } else transform
            // The line width never drops below 1, so thin edges still get visible ER strokes.
            val spread = if (strokeWidth < 1f) 1f else strokeWidth
            drawSegment(drawScope, color, spread, effectiveTransform, 9f)
            drawSegment(drawScope, color, spread, effectiveTransform, 15f)
        }
        SceneArrowHead.ErZeroOrOne -> {
            val effectiveTransform = if (position != MarkerPosition.Start) {
                transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            } else transform
            val spread = if (strokeWidth < 1f) 1f else strokeWidth
            drawSegment(drawScope, color, spread, effectiveTransform, 9f)
            // With radius 6 the circle spans 15 to 27 along the marker, so it does not overlap the
            // bar at 9.
            val tip = 21f
            // Filling with primaryFill before stroking in color keeps the edge line from showing
            // through the circle.
            drawScope.drawCircle(
                color = primaryFill,
                radius = 6f,
                center = transformPoint(effectiveTransform, tip, 0f),
                style = Fill,
            )
            drawScope.drawCircle(
                color = color,
                radius = 6f,
                center = transformPoint(effectiveTransform, tip, 0f),
                style = Stroke(width = spread),
            )
        }
        SceneArrowHead.ErOneOrMore -> {
            val effectiveTransform = if (position != MarkerPosition.Start) {
                transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            } else transform
            val spread = if (strokeWidth < 1f) 1f else strokeWidth
            drawArrowhead(drawScope, color, spread, effectiveTransform)
            drawSegment(drawScope, color, spread, effectiveTransform, 24f)
        }
        SceneArrowHead.ErZeroOrMore -> {
            val effectiveTransform = if (position != MarkerPosition.Start) {
                transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            } else transform
            val spread = if (strokeWidth < 1f) 1f else strokeWidth
            drawArrowhead(drawScope, color, spread, effectiveTransform)
            // With radius 6 the circle spans 22 to 34 along the marker.
            val tip = 28f
            drawScope.drawCircle(
                color = primaryFill,
                radius = 6f,
                center = transformPoint(effectiveTransform, tip, 0f),
                style = Fill,
            )
            drawScope.drawCircle(
                color = color,
                radius = 6f,
                center = transformPoint(effectiveTransform, tip, 0f),
                style = Stroke(width = spread),
            )
        }
        SceneArrowHead.RequirementDerives -> {
            val effectiveTransform = if (position != MarkerPosition.Start) {
                transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            } else transform
            val width = if (strokeWidth < 1f) 1f else strokeWidth
            // Both lines meet at the origin and open 10 units to either side over a length of 20.
            val upperTipStart = transformOffset(effectiveTransform, 20f, -10f)
            val upperTipEnd = transformOffset(effectiveTransform, 0f, 0f)
            drawScope.drawLine(
                color = color,
                start = upperTipStart,
                end = upperTipEnd,
                strokeWidth = width,
                cap = StrokeCap.Butt,
            )
            val lowerTipStart = transformOffset(effectiveTransform, 0f, 0f)
            val lowerTipEnd = transformOffset(effectiveTransform, 20f, 10f)
            drawScope.drawLine(
                color = color,
                start = lowerTipStart,
                end = lowerTipEnd,
                strokeWidth = width,
                cap = StrokeCap.Butt,
            )
        }
        SceneArrowHead.RequirementContains -> {
            val effectiveTransform = if (position != MarkerPosition.Start) {
                transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            } else transform
            val width = if (strokeWidth < 1f) 1f else strokeWidth
            // A circle of radius 9 centred at 10 spans 1 to 19, which matches the horizontal line
            // below and the vertical line from -9 to 9, giving a crossed circle.
            drawScope.drawCircle(
                color = color,
                radius = 9f,
                center = transformOffset(effectiveTransform, 10f, 0f),
                style = Stroke(width = width),
            )
            val circleLeft = transformOffset(effectiveTransform, 1f, 0f)
            val circleRight = transformOffset(effectiveTransform, 19f, 0f)
            drawScope.drawLine(
                color = color,
                start = circleLeft,
                end = circleRight,
                strokeWidth = width,
                cap = StrokeCap.Butt,
            )
            val crossTop = transformOffset(effectiveTransform, 10f, -9f)
            val crossBottom = transformOffset(effectiveTransform, 10f, 9f)
            drawScope.drawLine(
                color = color,
                start = crossTop,
                end = crossBottom,
                strokeWidth = width,
                cap = StrokeCap.Butt,
            )
        }
        else -> Unit
    }
}
