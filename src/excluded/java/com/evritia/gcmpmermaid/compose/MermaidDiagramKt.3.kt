package com.evritia.gcmpmermaid.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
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
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.SceneFilter
import com.evritia.gcmpmermaid.core.SceneGradient
import com.evritia.gcmpmermaid.core.SceneGradientStop
import com.evritia.gcmpmermaid.core.SceneShape
import com.evritia.gcmpmermaid.core.SceneShapeKind
import com.evritia.gcmpmermaid.core.SceneShapePaint
import com.evritia.gcmpmermaid.core.SceneTextAlignment
import com.evritia.gcmpmermaid.core.SwimlaneData
import kotlin.math.roundToInt

/** UTF-16 low surrogate code units (U+DC00..U+DFFF). */
@JvmField
val lowSurrogateRange: IntRange = IntRange(56320, 57343)

fun DrawScope.drawShape(shape: SceneShape) {
    val rect = shape.bounds.toDrawRect()
    val fill = shape.fillColor.toColorLong()
    val stroke = shape.strokeColor.toColorLong()
    val strokeBrush = shape.strokeGradient?.toGradientBrush(rect)
    val path = shape.path

    // 处理阴影 (filters): the shape is redrawn at shifted offsets with faded colors and without the filter
    shape.filter?.let { filter ->
        val shadowRadius = filter.blurRadius
        // A zero or negative blur radius gives one hard-edged copy at full weight.
        val shadowSamples = if (shadowRadius <= 0f) {
            listOf(SegmentSpan(Offset(filter.offsetX, filter.offsetY), 1.0f))
        } else {
            // 0.70710677 is 1/√2, so the four diagonal samples also sit blurRadius away from the
            // shadow offset. With radius 10, s ≈ 7.07. The weights 0.4 + 4×0.1 + 4×0.05 add up to
            // 1.0.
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

        for (sample in shadowSamples) {
            val shadowFillColor = filter.applyAlpha(sample, shape.fillColor)
            val shadowStrokeColor = filter.applyAlpha(sample, shape.strokeColor)
            val shadowGradient = shape.strokeGradient?.let { filter.transformGradient(sample, it) }
            // Path elements carry their own colors and gradients, so each one has to be faded too.
            // Otherwise the shadow copy would draw at full strength.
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
            // Setting filter to null is what stops the recursive drawShape call below from drawing
            // shadows of its own shadows without end.
            val shadowShape = shape.copy(
                path = shadowPath,
                fillColor = shadowFillColor,
                strokeColor = shadowStrokeColor,
                filter = null,
                strokeGradient = shadowGradient
            )
            // Sample offsets are relative to the shape, so each copy is drawn in a translated
            // scope. The original shape is drawn after all copies, so it lands on top.
            withTransform({ translate(sample.offset.x, sample.offset.y) }) {
                drawShape(shadowShape)
            }
        }
    }

    // Shapes without a path are drawn as canvas primitives and return early, so the element loop
    // below only runs for path shapes.
    if (path == null) {
        // A dash array is only used when it has at least two finite, positive intervals
        val dashIntervals = shape.dashArray.takeIf { dashes ->
            dashes.size >= 2 && dashes.all { it.isFinite() && it > 0f }
        }
        // A valid dash array takes precedence over the named stroke pattern.
        val dashEffect = dashIntervals?.let { PathEffect.dashPathEffect(it.toFloatArray(), 0f) }
        val strokeStyle = Stroke(
            width = shape.strokeWidth,
            cap = StrokeCap.Butt,
            join = StrokeJoin.Miter,
            pathEffect = dashEffect ?: shape.strokePattern.toPathEffect()
        )
        // Every kind other than circle, ellipse or rounded rectangle falls back to a plain
        // rectangle.
        val primitive = when (shape.kind) {
            SceneShapeKind.Circle, SceneShapeKind.Ellipse -> PrimitiveCanvasShape.Oval
            SceneShapeKind.RoundedRectangle -> PrimitiveCanvasShape.RoundedRectangle
            else -> PrimitiveCanvasShape.Rectangle
        }

        when (primitive) {
            PrimitiveCanvasShape.Oval -> {
                // The fill is drawn before the stroke so that the outline sits on top. A stroke
                // gradient, when present, replaces the solid stroke color.
                drawOval(color = fill, topLeft = rect.topLeft, size = rect.size, style = Fill)
                if (strokeBrush == null) {
                    drawOval(color = stroke, topLeft = rect.topLeft, size = rect.size, style = strokeStyle)
                } else {
                    drawOval(brush = strokeBrush, topLeft = rect.topLeft, size = rect.size, style = strokeStyle)
                }
            }

            PrimitiveCanvasShape.RoundedRectangle -> {
                // The same radius is used on both axes, so corners are circular.
                val radius = shape.cornerRadius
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
        return
    }

    for (element in path.elements) {
        // Elements with neither commands nor path data have nothing to build and are skipped.
        if (element.commands.isEmpty() && element.pathData.isNullOrBlank()) {
            continue
        }
        val viewBox = path.viewBox
        // A parse failure draws nothing for that element only. The remaining elements are still
        // drawn.
        when (val result = buildPath(element, rect, viewBox?.toDrawRect(), path.viewportFit)) {
            is ParseResult.Success -> {
                val elementPath = result.value
                // Opacity is clamped to 0..1 and multiplied into each color's own alpha. For
                // example, a color with alpha 0.5 at opacity 0.5 draws at 0.25.
                val alpha = element.opacity.coerceIn(0f, 1f)
                val elementFill = element.fillColor?.let { Color(it.argb.toInt()) }
                val elementFillBrush = element.fillGradient?.toGradientBrush(rect)
                val elementStroke = element.strokeColor?.let { Color(it.argb.toInt()) }

                // A fill paint of Stroke fills the interior using the shape's stroke color, unless
                // the element has its own fill color.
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

                when (element.strokePaint) {
                    SceneShapePaint.Fill -> {
                        // A stroke paint of Fill outlines the element using the shape's fill
                        // color, unless the element has its own stroke color.
                        val color = elementStroke ?: fill
                        drawPath(
                            elementPath,
                            color.copy(alpha = color.alpha * alpha),
                            style = createStrokePaint(element, shape, rect, path.viewBox, path.viewportFit)
                        )
                    }

                    // Precedence is: the element's stroke color, then the shape's stroke gradient,
                    // then the shape's stroke color.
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
 * Only colors are faded by the sample weight. Gradient start, end and stop positions stay the
 * same.
 */
fun SceneFilter.transformGradient(sample: SegmentSpan, gradient: SceneGradient): SceneGradient {
    val startColor = applyAlpha(sample, gradient.startColor)
    val endColor = applyAlpha(sample, gradient.endColor)
    val colorStops = gradient.colorStops.map { stop ->
        SceneGradientStop(stop.position, applyAlpha(sample, stop.color))
    }
    return SceneGradient(startColor, endColor, gradient.start, gradient.end, colorStops)
}

fun DrawScope.drawTextBlock(
    block: SwimlaneData,
    textMeasurer: TextMeasurer,
    scale: Float,
    zoom: Float,
    resolver: FontFamilyResolver,
    codeFontFamily: FontFamily,
    sequenceFontFamily: FontFamily,
    formulaFontFamily: FontFamily,
    monoFontFamily: FontFamily
) {
    val color = block.color.toColorLong()
    // Size is divided by both scale and zoom. A font size of 16 at scale 2 and zoom 1 gives 8.sp.
    val fontSize = (block.fontSize / scale / zoom).sp
    // The line height uses the same division. 16 × 1.5 / 2 / 1 gives 12.sp.
    val lineHeight = (block.fontSize * block.lineHeightMultiplier / scale / zoom).sp
    // Only multipliers above 1.2 center the glyphs within the taller line, with no trimming.
    // Smaller ones use the default line placement.
    val lineHeightStyle = if (block.lineHeightMultiplier > 1.2f) {
        LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    } else {
        null
    }
    // A block without a horizontal scale is stretched by 1.06.
    val geometricTransform = TextGeometricTransform(scaleX = block.horizontalScale ?: 1.06f)
    // If the block has no font family, or the resolver gives null, the default family is used.
    val fontFamily = block.fontFamily?.let { resolver.resolve(it) } ?: FontFamily.Default
    val textAlign = when (block.alignment) {
        SceneTextAlignment.Left -> TextAlign.Start
        SceneTextAlignment.Center -> TextAlign.Center
        SceneTextAlignment.Right -> TextAlign.End
    }

    val textStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = block.fontWeight.toFontWeight(),
        fontStyle = if (block.italic) FontStyle.Italic else null,
        fontFamily = fontFamily,
        textGeometricTransform = geometricTransform,
        textAlign = textAlign,
        lineHeight = lineHeight,
        lineHeightStyle = lineHeightStyle
    )

    val annotatedText = buildStyledText(
        block.text,
        block.spans,
        codeFontFamily,
        sequenceFontFamily,
        formulaFontFamily,
        monoFontFamily
    )
    // The preferred width is ignored if it is non-finite or not positive. A preferred width of 80
    // with bounds of 120 measures at 120.
    val boundsWidth = block.bounds.right - block.bounds.left
    // A usable preferred width only widens the layout, never narrows it below the bounds
    val measuredWidth = block.preferredWidth
        ?.takeIf { it.isFinite() && it > 0f }
        ?.coerceAtLeast(boundsWidth)
        ?: boundsWidth
    val effectiveWidth = applyMonospaceScale(
        measuredWidth,
        block.spans,
        block.horizontalScale,
        block.monospace
    )
    val maxLines = resolveMaxLines(block.maxLines, block.text, block.softWrap)
    val overflow = if (block.ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip
    // A wrapped layout is capped at the rounded width, but never below 1 px, so zero or negative
    // widths still give valid constraints. Unwrapped text is unbounded.
    val constraints = if (block.softWrap) {
        Constraints(maxWidth = effectiveWidth.roundToInt().coerceAtLeast(1))
    } else {
        Constraints()
    }

    val layout = measureMermaidText(
        textMeasurer,
        annotatedText,
        textStyle,
        block.softWrap,
        maxLines,
        overflow,
        constraints,
        measuredWidth,
        block.horizontalScale,
        block.monospace
    ).layout

    // The outline is only measured when a color is set and the width is positive. It uses the same
    // text, line limits and constraints as the main layout so the two line up glyph for glyph.
    val outlineLayout = block.outlineColor?.takeIf { block.outlineWidth > 0f }?.let { outline ->
        val outlineStyle = textStyle.copy(
            color = Color(outline.argb.toInt()),
            drawStyle = Stroke(width = block.outlineWidth)
        )
        measureMermaidText(
            textMeasurer,
            annotatedText,
            outlineStyle,
            block.softWrap,
            resolveMaxLines(block.maxLines, block.text, block.softWrap),
            if (block.ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
            if (block.softWrap) {
                Constraints(maxWidth = effectiveWidth.roundToInt().coerceAtLeast(1))
            } else {
                Constraints()
            },
            measuredWidth,
            block.horizontalScale,
            block.monospace
        ).layout
    }

    // Left and right alignment keep a 4 px inset from the bounds edge. Centered text has no inset.
    // The text is always vertically centered in the bounds.
    val x = when (block.alignment) {
        SceneTextAlignment.Left -> block.bounds.left + 4f
        SceneTextAlignment.Center -> block.bounds.center().x - layout.size.width / 2f
        SceneTextAlignment.Right -> block.bounds.right - layout.size.width - 4f
    }
    val y = block.bounds.center().y - layout.size.height / 2f

    // Without an explicit pivot, the text rotates about the center of its bounds.
    val pivot = block.rotationPivot ?: block.bounds.center()
    rotate(degrees = block.rotation, pivot = Offset(pivot.x, pivot.y)) {
        // The clip is applied inside the rotation, so the clip rectangle turns together with the
        // text.
        if (block.clip) {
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
