/*
 * Converts scene data into Compose canvas drawing. It covers edge markers, primitive and
 * path-based shapes with emulated shadows, and text blocks, plus a MermaidDiagram overload that
 * forwards to the variant taking a formula renderer. drawArrowHead walks a path's commands to find
 * one start and one end ArrowTransform, then maps fixed marker templates through the chosen
 * transform with mapPoint. drawShape first draws the filter's shadow copies, recursing with the
 * filter cleared, and then draws the shape, so the shape paints over its shadow. drawTextBlock
 * builds a TextStyle divided by scale and zoom, measures the text (twice when an outline is set)
 * and places it inside the block's bounds under rotation and optional clipping.
 */
package com.evritia.gcmpmermaid.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.DiagramElement
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.MermaidOptions
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.MermaidTheme
import com.evritia.gcmpmermaid.core.NodeInteraction
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.PathCommand
import com.evritia.gcmpmermaid.core.SceneArrowHead
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.SceneFilter
import com.evritia.gcmpmermaid.core.SceneGradient
import com.evritia.gcmpmermaid.core.SceneGradientStop
import com.evritia.gcmpmermaid.core.ScenePoint
import com.evritia.gcmpmermaid.core.SceneShape
import com.evritia.gcmpmermaid.core.SceneShapeKind
import com.evritia.gcmpmermaid.core.SceneShapePaint
import com.evritia.gcmpmermaid.core.SceneTextAlignment
import kotlin.math.roundToInt
import kotlin.ranges.IntRange

// Opaque black as a packed ARGB value.
@JvmField
val BlackSceneColor: SceneColor = SceneColor(4278190080L)

// UTF-16 high-surrogate code unit range.
@JvmField
val HighSurrogateRange: IntRange = IntRange(55296, 56319)

/**
 * Renders the Mermaid diagram described by [source].
 */
@Composable
public fun MermaidDiagram(
    source: String,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    theme: MermaidTheme = MermaidTheme.Default,
    options: MermaidOptions = MermaidOptions(),
    fontFamilyResolver: FontFamilyResolver? = null,
    contentDescription: String? = "Mermaid diagram",
    assetProvider: MermaidAssetProvider? = null,
    onAssetError: ((AssetError2, FormulaTask) -> Unit)? = null,
    onNodeInteraction: ((NodeInteraction) -> Unit)? = null,
    respectSourceViewportSizing: Boolean = true,
    onError: ((DiagramErrorInfo) -> Unit)? = null,
    onRenderResult: ((ParseResult<MermaidScene, ParseError>) -> Unit)? = null,
) {
    // Forwards every parameter unchanged to the overload that also takes formulaRenderer, always
    // passing null for it, so callers of this signature never supply that argument. Default values
    // for the other parameters are resolved at this function's call site, so the overload receives
    // them as explicit arguments.
    MermaidDiagram(
        source = source,
        modifier = modifier,
        theme = theme,
        options = options,
        fontFamilyResolver = fontFamilyResolver,
        contentDescription = contentDescription,
        assetProvider = assetProvider,
        onAssetError = onAssetError,
        onNodeInteraction = onNodeInteraction,
        respectSourceViewportSizing = respectSourceViewportSizing,
        onError = onError,
        onRenderResult = onRenderResult,
        formulaRenderer = null,
    )
}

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
    // None draws nothing and skips the path walk entirely.
    if (head == SceneArrowHead.None) return
    // The walk keeps the first usable tangent as startTransform and the last usable one as
    // endTransform; lastPoint is the pen position and stays null until a command sets it.
    var startTransform: ArrowTransform? = null
    var endTransform: ArrowTransform? = null
    var lastPoint: ScenePoint? = null

    for (command in commands) {
        // A drawing command seen while lastPoint is null adds no tangent, but it still moves
        // lastPoint to its end point, so the following segment is measured from there.
        when (command) {
            is PathCommand.MoveCommand -> lastPoint = command.point
            is PathCommand.LineCommand -> {
                if (lastPoint != null) {
                    // startTransform is assigned even when fromSegment returns null, so a segment
                    // that yields no transform leaves the slot open for the next segment.
                    if (startTransform == null) {
                        startTransform = ArrowTransform.fromSegment(lastPoint, command.point, true)
                    }
                    // Each later segment overwrites endTransform, but a null result keeps the
                    // previous value. For example, after Move(0,0), Line(10,0), Line(10,10), the
                    // end marker follows the second line.
                    endTransform = ArrowTransform.fromSegment(lastPoint, command.point, false) ?: endTransform
                }
                lastPoint = command.point
            }
            is PathCommand.CubicSegment -> {
                if (lastPoint != null) {
                    // For the one-control segment the start direction runs toward the control
                    // point, and falls back to the chord to the end point when that gives null.
                    val initialStart = ArrowTransform.fromSegment(lastPoint, command.control, true)
                        ?: ArrowTransform.fromSegment(lastPoint, command.end, true)
                    // The end direction runs from the control point into the end point, again with
                    // the whole chord as fallback.
                    val finalEnd = ArrowTransform.fromSegment(command.control, command.end, false)
                        ?: ArrowTransform.fromSegment(lastPoint, command.end, false)
                    // Only the first segment that yields a transform claims the start; later
                    // segments only refine the end.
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
                    // A two-control cubic leaves its start toward control1 and arrives from
                    // control2, each with the chord from lastPoint to end as fallback.
                    val initialStart = ArrowTransform.fromSegment(lastPoint, command.control1, true)
                        ?: ArrowTransform.fromSegment(lastPoint, command.end, true)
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
                // Arcs use the straight chord from lastPoint to the end point for both directions,
                // so the arc's curvature does not affect the marker angle.
                if (lastPoint != null) {
                    if (startTransform == null) {
                        startTransform = ArrowTransform.fromSegment(lastPoint, command.end, true)
                    }
                    endTransform = ArrowTransform.fromSegment(lastPoint, command.end, false) ?: endTransform
                }
                lastPoint = command.end
            }
        }
    }

    // A path with only Move commands, or whose segments all yield null, gives no transform, and
    // the marker is skipped. The variable is var because some branches replace it with a mirrored
    // copy.
    var transform: ArrowTransform =
        (if (position == MarkerPosition.Start) startTransform else endTransform) ?: return

    when (head) {
        SceneArrowHead.Arrow -> {
            // Four triangle templates are chosen by preferInitialTangent and position; each is
            // mapped through transform around its anchor at its scale.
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
                // Example: with preferInitialTangent false and an End marker, the triangle
                // (0,0),(10,5),(0,10) is pinned at its middle (5,5), scaled by 0.8, filled, and
                // then outlined with a 0.8-wide stroke.
                ArrowHeadPolygon(
                    points = listOf(ScenePoint(0f, 0f), ScenePoint(10f, 5f), ScenePoint(0f, 10f)),
                    anchor = ScenePoint(5f, 5f),
                    scale = 0.8f,
                    strokeWidth = 0.8f,
                )
            }
            // Points are mapped one by one: the first starts the subpath, the rest extend it, and
            // close() joins back to the first vertex.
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
            // Only the two templates without preferInitialTangent have a non-zero strokeWidth, so
            // only they get an outline on top of the fill.
            if (template.strokeWidth > 0f) {
                drawScope.drawPath(
                    path = path,
                    color = color,
                    style = Stroke(width = template.strokeWidth, cap = StrokeCap.Butt, join = StrokeJoin.Miter),
                )
            }
        }
        SceneArrowHead.Circle -> {
            // The circle template is a radius-5 circle centred at (5,5); only the anchor x changes
            // between the four cases, while anchor y stays at 5.
            val anchorX = if (preferInitialTangent && position == MarkerPosition.End) {
                12.25f
            } else if (preferInitialTangent) {
                -2f
            } else if (position == MarkerPosition.End) {
                11f
            } else {
                -1f
            }
            // The radius grows with scale: 1.4 × 5 = 7 with preferInitialTangent, and 1.1 × 5 =
            // 5.5 otherwise.
            val scale = if (preferInitialTangent) 1.4f else 1.1f
            val center = transform.mapPoint(ScenePoint(5f, 5f), ScenePoint(anchorX, 5f), scale)
            val radius = scale * 5f
            drawScope.drawCircle(color = color, radius = radius, center = center, style = Fill)
            // The outline, with width equal to scale (1.1), is added only without
            // preferInitialTangent; otherwise the filled disc is drawn alone.
            if (!preferInitialTangent) {
                drawScope.drawCircle(color = color, radius = radius, center = center, style = Stroke(width = scale))
            }
        }
        SceneArrowHead.Cross -> {
            val origin = ScenePoint(1f, 1f)
            // There are two template sizes: a 1..14 square with anchor y 7.5 at scale 0.8 for
            // preferInitialTangent, and a 1..10 square with anchor y 5.2 otherwise. In both, the
            // anchor x lies outside the square on the side set by position.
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
            // Both strokes use the same anchor and scale, so the two lines stay registered to each
            // other after mapping.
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
            // Open and the two StickArrow heads have stroke width 1.5 and are drawn as open
            // polylines. Barb and the two HalfArrow heads have zero stroke width and become filled
            // closed polygons.
            val template = when (head) {
                SceneArrowHead.Open -> ArrowHeadPolygon(
                    points = listOf(ScenePoint(0f, 0f), ScenePoint(10f, 5f), ScenePoint(0f, 10f)),
                    anchor = ScenePoint(10f, 5f),
                    scale = 1f,
                    strokeWidth = 1.5f,
                )
                // Barb's points are the tip (18,7), the back corners (9,13) and (9,1), and the
                // inner notch (14,7). Together they give a concave head, scaled by 1.5.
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
                // HalfArrowTop and HalfArrowBottom are the two right-triangle halves of a 10×8
                // head, each anchored near its tip on the flat edge (y 8 for Top, y 0 for Bottom).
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
                // Each stick arrow is a single 7×7 diagonal line, with the anchor half a unit past
                // its far end.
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
                // Only this group and SequenceCross mirror the transform for Start. The ER and
                // Requirement branches below mirror it for every position except Start.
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
            // Because the path is left open, Open draws a two-line chevron rather than a triangle
            // outline.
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
            // The transform is mirrored only for Start, as in the preceding group.
            val effectiveTransform = if (position == MarkerPosition.Start) {
                transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            } else transform
            val lineAnchor = ScenePoint(4f, 4.5f)
            // The two diagonals of the box (1,2)–(6,7) cross at (3.5,4.5); the anchor (4,4.5) sits
            // half a unit to the right. Both lines are scaled by 1.5 and stroked 2 wide with butt
            // caps.
            val segments = listOf(
                ScenePoint(1f, 2f) to ScenePoint(6f, 7f),
                ScenePoint(6f, 2f) to ScenePoint(1f, 7f),
            )
            segments.forEach { (first, second) ->
                val start = effectiveTransform.mapPoint(first, lineAnchor, 1.5f)
                val end = effectiveTransform.mapPoint(second, lineAnchor, 1.5f)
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
            // The lollipop is a stroked radius-6 circle centred at (7,7) and needs no polygon, so
            // it returns before template selection. Its anchor x is 13 for Start and 1 for End.
            if (head == SceneArrowHead.ClassLollipop) {
                val anchorX = if (position == MarkerPosition.Start) 13f else 1f
                val anchor = ScenePoint(anchorX, 7f)
                drawScope.drawCircle(
                    color = color,
                    radius = 6f,
                    center = transform.mapPoint(ScenePoint(7f, 7f), anchor, 1f),
                    style = Stroke(width = 1f),
                )
                return
            }
            // Class templates are fixed at scale 1 and are always stroked 1 wide; filled only
            // decides whether a fill is painted underneath.
            val template = when (head) {
                // Aggregation and composition share the diamond spanning x 1..18 and y 1..13, and
                // only composition is filled. The anchor x is 18 at Start and 1 at End, the
                // diamond's two points on the y 7 axis.
                SceneArrowHead.ClassAggregation, SceneArrowHead.ClassComposition -> {
                    val points = listOf(
                        ScenePoint(18f, 7f),
                        ScenePoint(9f, 13f),
                        ScenePoint(1f, 7f),
                        ScenePoint(9f, 1f),
                    )
                    val anchorX = if (position == MarkerPosition.Start) 18f else 1f
                    val anchor = ScenePoint(anchorX, 7f)
                    val fill = head == SceneArrowHead.ClassComposition
                    ClassMarkerShape(points, anchor, fill)
                }
                SceneArrowHead.ClassExtension -> {
                    // Extension's hollow triangle is mirrored by position. At Start its apex is
                    // (1,7) and its base lies at x 18; at End its base lies at x 1 and its apex is
                    // (18,7). The anchor is always on the base side.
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
                    // Dependency is a filled barb whose points are mirrored by position. The
                    // anchor, x 6 at Start and 13 at End, sits one unit past the notch (5,7) or
                    // (14,7), on the side away from the tip.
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
            // The fill goes first so that the 1-wide outline stays visible over it.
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
            // Unlike the groups above, the ER markers mirror the transform for End (and any
            // non-Start position) and use it unchanged for Start.
            val effectiveTransform = if (position != MarkerPosition.Start) {
                transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            } else transform
            // Line widths never drop below 1: a strokeWidth of 0.5 draws 1, and 2 draws 2. This
            // one marker places drawSegment at local positions 9 and 15.
            val spread = if (strokeWidth < 1f) 1f else strokeWidth
            drawScope.drawSegment(color, spread, effectiveTransform, 9f)
            drawScope.drawSegment(color, spread, effectiveTransform, 15f)
        }
        SceneArrowHead.ErZeroOrOne -> {
            val effectiveTransform = if (position != MarkerPosition.Start) {
                transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            } else transform
            val spread = if (strokeWidth < 1f) 1f else strokeWidth
            drawScope.drawSegment(color, spread, effectiveTransform, 9f)
            // The circle sits at local x 21, beyond the bar at 9. Filling it with primaryFill
            // first covers whatever lies underneath, and then the radius-6 outline is stroked in
            // color.
            val tip = 21f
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
            // drawArrowhead is combined with a bar at local position 24, both drawn with the same
            // widened spread.
            drawScope.drawArrowhead(color, spread, effectiveTransform)
            drawScope.drawSegment(color, spread, effectiveTransform, 24f)
        }
        SceneArrowHead.ErZeroOrMore -> {
            val effectiveTransform = if (position != MarkerPosition.Start) {
                transform.copy(translateX = -transform.translateX, translateY = -transform.translateY)
            } else transform
            val spread = if (strokeWidth < 1f) 1f else strokeWidth
            drawScope.drawArrowhead(color, spread, effectiveTransform)
            // This uses the same fill-then-outline circle pair as ErZeroOrOne, but placed at local
            // x 28 instead of 21.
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
            // Two lines, from (20,-10) and from (20,10), meet at the local origin and form a V
            // whose point is at (0,0).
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
            // A radius-9 circle centred at local (10,0) spans x 1..19 and y -9..9, so the two
            // lines below are its horizontal and vertical diameters.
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

/**
 * Draws one scene shape: first the shadow copies from the filter, then either a canvas primitive
 * when the shape has no path, or each path element built inside the shape's bounds. A missing fill
 * or stroke colour becomes Transparent, so that pass draws nothing visible.
 */
fun DrawScope.drawShape(shape: SceneShape) {
    val rect = shape.bounds.toDrawRect()
    val fill = shape.fillColor?.toColorLong() ?: Color.Transparent
    val stroke = shape.strokeColor?.toColorLong() ?: Color.Transparent
    // When present, a stroke gradient replaces the solid stroke colour for primitives, and for
    // path elements that have no stroke colour of their own.
    val strokeBrush = shape.strokeGradient?.toGradientBrush(rect)
    val path = shape.path

    // 处理阴影 (filters): the shape is redrawn at shifted offsets with faded colors and without the filter
    shape.filter?.let { filter ->
        val shadowRadius = filter.blurRadius
        // With no blur there is one full-weight sample at the filter offset. Otherwise nine
        // samples spread the shadow: the centre at 0.4, four axis neighbours at blurRadius with
        // 0.1 each, and four diagonals with 0.05 each, for a total of 0.4 + 0.4 + 0.2 = 1.0.
        val shadowSamples = if (shadowRadius <= 0f) {
            listOf(SegmentSpan(Offset(filter.offsetX, filter.offsetY), 1.0f))
        } else {
            // Diagonal samples sit at (±s, ±s), whose distance from the centre is s·√2, about the
            // blur radius. For example, radius 4 gives s ≈ 2.83.
            val s = shadowRadius * 0.70710677f
            listOf(
                SegmentSpan(Offset(filter.offsetX, filter.offsetY), 0.4f),
                SegmentSpan(Offset(filter.offsetX - filter.blurRadius, filter.offsetY), 0.1f),
                SegmentSpan(Offset(filter.offsetX + filter.blurRadius, filter.offsetY), 0.1f),
                SegmentSpan(Offset(filter.offsetX, filter.offsetY - filter.blurRadius), 0.1f),
                SegmentSpan(Offset(filter.offsetX, filter.offsetY + filter.blurRadius), 0.1f),
                SegmentSpan(Offset(filter.offsetX - s, filter.offsetY - s), 0.05f),
                SegmentSpan(Offset(filter.offsetX + s, filter.offsetY - s), 0.05f),
                SegmentSpan(Offset(filter.offsetX - s, filter.offsetY + s), 0.05f),
                SegmentSpan(Offset(filter.offsetX + s, filter.offsetY + s), 0.05f)
            )
        }

        // Each sample redraws the whole shape, with every fill, stroke and gradient colour passed
        // through applyAlpha for that sample, including the colours of every path element.
        for (sample in shadowSamples) {
            val shadowFillColor = shape.fillColor?.let { filter.applyAlpha(sample, it) }
            val shadowStrokeColor = shape.strokeColor?.let { filter.applyAlpha(sample, it) }
            val shadowGradient = shape.strokeGradient?.let { filter.transformGradient(sample, it) }
            val shadowPath = shape.path?.let { scenePath ->
                scenePath.copy(
                    elements = scenePath.elements.map { element ->
                        element.copy(
                            fillColor = element.fillColor?.let { filter.applyAlpha(sample, it) },
                            fillGradient = element.fillGradient?.let { filter.transformGradient(sample, it) },
                            strokeColor = element.strokeColor?.let { filter.applyAlpha(sample, it) }
                        )
                    }
                )
            }
            // filter is set to null so the recursive drawShape draws the copy directly instead of
            // producing shadows of the shadow without end.
            val shadowShape = shape.copy(
                path = shadowPath,
                fillColor = shadowFillColor,
                strokeColor = shadowStrokeColor,
                filter = null,
                strokeGradient = shadowGradient
            )
            // The sample offset is applied as a translation around the copy, so bounds and paths
            // stay unchanged. All shadows finish before the shape itself is painted over them.
            withTransform({ translate(sample.offset.x, sample.offset.y) }) {
                drawShape(shadowShape)
            }
        }
    }

    if (path == null) {
        // A dash array is only used when it has at least two finite, positive intervals
        val dashIntervals = shape.dashArray.takeIf { dashes ->
            dashes.size >= 2 && dashes.all { it.isFinite() && it > 0f }
        }
        // Example: dashArray [6, 3] gives 6 on and 3 off; [6] or [6, 0] is rejected, and
        // strokePattern decides the effect instead.
        val dashEffect = dashIntervals?.let { PathEffect.dashPathEffect(it.toFloatArray(), 0f) }
        // All three primitives share this stroke style: shape.strokeWidth with butt caps and miter
        // joins.
        val strokeStyle = Stroke(
            width = shape.strokeWidth,
            cap = StrokeCap.Butt,
            join = StrokeJoin.Miter,
            pathEffect = dashEffect ?: toPathEffect(shape.strokePattern)
        )
        // Every kind other than Circle, Ellipse and RoundedRectangle falls back to a plain
        // rectangle over the bounds.
        val primitive = when (shape.kind) {
            SceneShapeKind.Circle, SceneShapeKind.Ellipse -> PrimitiveCanvasShape.Oval
            SceneShapeKind.RoundedRectangle -> PrimitiveCanvasShape.RoundedRectangle
            else -> PrimitiveCanvasShape.Rectangle
        }

        // Each primitive is filled first and stroked second, so the stroke lies on top of the fill
        // edge.
        when (primitive) {
            PrimitiveCanvasShape.Oval -> {
                drawOval(color = fill, topLeft = rect.topLeft, size = rect.size, style = Fill)
                if (strokeBrush == null) {
                    drawOval(color = stroke, topLeft = rect.topLeft, size = rect.size, style = strokeStyle)
                } else {
                    drawOval(brush = strokeBrush, topLeft = rect.topLeft, size = rect.size, style = strokeStyle)
                }
            }

            PrimitiveCanvasShape.RoundedRectangle -> {
                val radius = shape.cornerRadius
                // The same radius is used for x and y, so the corners are circular arcs.
                val cornerRadius = CornerRadius(radius, radius)
                drawRoundRect(
                    color = fill,
                    topLeft = rect.topLeft,
                    size = rect.size,
                    cornerRadius = cornerRadius,
                    style = Fill
                )
                if (strokeBrush == null) {
                    drawRoundRect(
                        color = stroke,
                        topLeft = rect.topLeft,
                        size = rect.size,
                        cornerRadius = cornerRadius,
                        style = strokeStyle
                    )
                } else {
                    drawRoundRect(
                        brush = strokeBrush,
                        topLeft = rect.topLeft,
                        size = rect.size,
                        cornerRadius = cornerRadius,
                        style = strokeStyle
                    )
                }
            }

            PrimitiveCanvasShape.Rectangle -> {
                drawRect(color = fill, topLeft = rect.topLeft, size = rect.size, style = Fill)
                if (strokeBrush == null) {
                    drawRect(color = stroke, topLeft = rect.topLeft, size = rect.size, style = strokeStyle)
                } else {
                    drawRect(brush = strokeBrush, topLeft = rect.topLeft, size = rect.size, style = strokeStyle)
                }
            }
        }
        // Shapes without a path end here; the element loop below runs only when shape.path is set.
        return
    }

    for (element in path.elements) {
        // Elements with neither points nor non-blank path data have nothing to build, so they are
        // skipped.
        if (element.points.isEmpty() && element.pathData.isNullOrBlank()) {
            continue
        }
        val viewBox = path.viewBox
        // buildPath fits the element into the shape's rect using the path's viewBox, converted to
        // a draw rect, and viewportFit. A Failure result silently draws nothing for that element.
        when (val result = element.buildPath(rect, viewBox?.toDrawRect(), path.viewportFit)) {
            is ParseResult.Success -> {
                val elementPath = result.value
                // Element opacity is clamped to 0..1 and multiplies each colour's own alpha. A
                // colour with alpha 0.8 at opacity 0.5 draws at 0.4, and opacity 1.7 counts as 1.
                val alpha = element.opacity.coerceIn(0f, 1f)
                val elementFill = element.fillColor?.let { Color(it.argb.toInt()) }
                // The element gradient is sized to the whole shape rect, not to the element's own
                // path.
                val elementFillBrush = element.fillGradient?.toGradientBrush(rect)
                val elementStroke = element.strokeColor?.let { Color(it.argb.toInt()) }

                // fillPaint picks what fills the interior. Fill uses the element gradient, then
                // the element fill, then the shape fill. Stroke fills with the element fill, else
                // the shape's stroke colour. Any other value leaves the interior empty.
                when (element.fillPaint) {
                    SceneShapePaint.Fill -> {
                        if (elementFillBrush != null) {
                            drawPath(elementPath, elementFillBrush, alpha = alpha, style = Fill)
                        } else {
                            val color = elementFill ?: fill
                            drawPath(elementPath, color.copy(alpha = color.alpha * alpha), style = Fill)
                        }
                    }

                    SceneShapePaint.Stroke -> {
                        val color = elementFill ?: stroke
                        drawPath(elementPath, color.copy(alpha = color.alpha * alpha), style = Fill)
                    }

                    else -> Unit
                }

                // strokePaint does the same for outlines, after the fill so the outline lies on
                // top. Fill strokes with the element stroke colour or the shape fill. Stroke
                // prefers the element stroke colour, then the shape's stroke gradient, then the
                // shape's stroke colour. Every outline takes its style from createStrokePaint.
                when (element.strokePaint) {
                    SceneShapePaint.Fill -> {
                        val color = elementStroke ?: fill
                        drawPath(
                            elementPath,
                            color.copy(alpha = color.alpha * alpha),
                            style = createStrokePaint(element, shape, rect, path.viewBox, path.viewportFit)
                        )
                    }

                    SceneShapePaint.Stroke -> {
                        if (elementStroke != null) {
                            drawPath(
                                elementPath,
                                elementStroke.copy(alpha = elementStroke.alpha * alpha),
                                style = createStrokePaint(element, shape, rect, path.viewBox, path.viewportFit)
                            )
                        } else if (strokeBrush != null) {
                            drawPath(
                                elementPath,
                                strokeBrush,
                                alpha = alpha,
                                style = createStrokePaint(element, shape, rect, path.viewBox, path.viewportFit)
                            )
                        } else {
                            drawPath(
                                elementPath,
                                stroke.copy(alpha = stroke.alpha * alpha),
                                style = createStrokePaint(element, shape, rect, path.viewBox, path.viewportFit)
                            )
                        }
                    }

                    else -> Unit
                }
            }

            is ParseResult.Failure -> Unit
        }
    }
}

/**
 * Returns a gradient whose start, end and stop colours have each gone through applyAlpha for the
 * shadow sample. startPoint, endPoint and stop offsets are unchanged, and an empty stop list stays
 * empty.
 */
fun SceneFilter.transformGradient(sample: SegmentSpan, gradient: SceneGradient): SceneGradient {
    val startColor = applyAlpha(sample, gradient.startColor)
    val endColor = applyAlpha(sample, gradient.endColor)
    val colorStops = gradient.stops.map { stop ->
        SceneGradientStop(stop.offset, applyAlpha(sample, stop.color))
    }
    return SceneGradient(startColor, endColor, gradient.startPoint, gradient.endPoint, colorStops)
}

/**
 * Lays out and draws one text element inside its bounds. Font metrics are divided by scale and
 * zoom, the text is measured once (twice with an outline), positioned by alignment with 4 units of
 * edge padding, and drawn under the block's rotation with optional clipping.
 */
fun DrawScope.drawTextBlock(
    block: DiagramElement,
    textMeasurer: TextMeasurer,
    scale: Float,
    zoom: Float,
    resolver: FontFamilyResolver,
    codeFontFamily: FontFamily,
    sequenceFontFamily: FontFamily?,
    formulaFontFamily: FontFamily?,
    monoFontFamily: FontFamily?
) {
    val color = block.color.toColorLong()
    // Example: fontSize 16 with scale 2 and zoom 1 gives 8.sp; at zoom 2 it gives 4.sp.
    val fontSize = (block.fontSize / scale / zoom).sp
    // lineHeight is a multiplier of the font size: fontSize 16, lineHeight 1.5, scale 2 and zoom 1
    // give 12.sp.
    val lineHeight = (block.fontSize * block.lineHeight / scale / zoom).sp
    // Only line heights above 1.2 centre the glyphs in the extra space without trimming; at 1.2 or
    // below, no LineHeightStyle is set.
    val lineHeightStyle = if (block.lineHeight > 1.2f) {
        LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    } else {
        null
    }
    // Without a horizontalScale, glyphs are still stretched to 1.06 of their width.
    val geometricTransform = TextGeometricTransform(scaleX = block.horizontalScale ?: 1.06f)
    // Falls back to FontFamily.Default when no family results from the block.
    val fontFamily = block.fontFamily?.let { resolver.resolve(it) } ?: FontFamily.Default
    val textAlign = when (block.alignment) {
        SceneTextAlignment.Start -> TextAlign.Start
        SceneTextAlignment.Center -> TextAlign.Center
        SceneTextAlignment.End -> TextAlign.End
    }

    val textStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = toFontWeight(block.fontWeight),
        fontStyle = if (block.italic) FontStyle.Italic else null,
        fontFamily = fontFamily,
        textGeometricTransform = geometricTransform,
        textAlign = textAlign,
        lineHeight = lineHeight,
        lineHeightStyle = lineHeightStyle
    )

    // Spans may switch to the code, sequence, formula or mono families; the nullable ones are
    // passed through as given.
    val annotatedText = buildStyledText(
        block.text,
        block.spans,
        codeFontFamily,
        sequenceFontFamily,
        formulaFontFamily,
        monoFontFamily
    )
    // Example: bounds 0..100 give width 100. A preferredWidth of 80 keeps 100, 140 widens to 140,
    // and NaN, infinity, 0 or null fall back to 100.
    val boundsWidth = block.bounds.right - block.bounds.left
    // A usable preferred width only widens the layout, never narrows it below the bounds
    val measuredWidth = block.preferredWidth
        ?.takeIf { it.isFinite() && it > 0f }
        ?.coerceAtLeast(boundsWidth)
        ?: boundsWidth
    // The monospace adjustment applies to the chosen width, and its result feeds only the wrapping
    // constraint; measureMermaidText still receives measuredWidth.
    val effectiveWidth = applyMonospaceScale(
        measuredWidth,
        block.spans,
        block.horizontalScale,
        block.monospace
    )
    val maxLines = resolveMaxLines(block.maxLines, block.text, block.wrap)
    val overflow = if (block.ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip
    // Wrapped text gets a maximum width rounded to whole pixels and at least 1, so a zero or
    // negative bounds width still gives a usable constraint. Unwrapped text is measured with
    // unbounded Constraints.
    val constraints = if (block.wrap) {
        Constraints(maxWidth = effectiveWidth.roundToInt().coerceAtLeast(1))
    } else {
        Constraints()
    }

    // Only the layout is taken from the measurement result.
    val layout = measureMermaidText(
        textMeasurer,
        annotatedText,
        textStyle,
        block.wrap,
        maxLines,
        overflow,
        constraints,
        measuredWidth,
        block.horizontalScale,
        block.monospace
    ).layout

    // An outline layout exists only when outlineColor is set and outlineWidth is above 0. It
    // re-measures the same text with a Stroke draw style in the outline colour, using the same
    // wrap, max lines, overflow, constraints and width as the main layout, so both get identical
    // layout inputs.
    val outlineLayout = block.outlineColor?.takeIf { block.outlineWidth > 0f }?.let { outline ->
        val outlineStyle = textStyle.copy(
            color = Color(outline.argb.toInt()),
            drawStyle = Stroke(width = block.outlineWidth)
        )
        measureMermaidText(
            textMeasurer,
            annotatedText,
            outlineStyle,
            block.wrap,
            resolveMaxLines(block.maxLines, block.text, block.wrap),
            if (block.ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
            if (block.wrap) {
                Constraints(maxWidth = effectiveWidth.roundToInt().coerceAtLeast(1))
            } else {
                Constraints()
            },
            measuredWidth,
            block.horizontalScale,
            block.monospace
        ).layout
    }

    // Horizontal placement uses the measured layout width, with 4 units of padding at Start and
    // End. For bounds 0..100 and a 60-wide layout, x is 4, 20 or 36.
    val x = when (block.alignment) {
        SceneTextAlignment.Start -> block.bounds.left + 4f
        SceneTextAlignment.Center -> block.bounds.center().x - layout.size.width / 2f
        SceneTextAlignment.End -> block.bounds.right - layout.size.width - 4f
    }
    // Text is always centred vertically, so a layout taller than its bounds starts above
    // bounds.top.
    val y = block.bounds.center().y - layout.size.height / 2f

    // Rotation pivots on rotationPivot when given, else on the bounds centre. Clipping happens
    // inside the rotation, so the clip rectangle turns with the text.
    val pivot = block.rotationPivot ?: block.bounds.center()
    rotate(degrees = block.rotation, pivot = Offset(pivot.x, pivot.y)) {
        if (block.clipToBounds) {
            clipRect(
                left = block.bounds.left,
                top = block.bounds.top,
                right = block.bounds.right,
                bottom = block.bounds.bottom
            ) {
                drawTextLayouts(outlineLayout, layout, x, y)
            }
        } else {
            drawTextLayouts(outlineLayout, layout, x, y)
        }
    }
}
