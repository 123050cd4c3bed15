package com.evritia.gcmpmermaid.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.SceneGradient
import com.evritia.gcmpmermaid.core.ScenePath
import com.evritia.gcmpmermaid.core.ScenePathFillRule
import com.evritia.gcmpmermaid.core.SceneShape
import com.evritia.gcmpmermaid.core.SceneShapeViewportFit
import com.evritia.gcmpmermaid.core.SceneStrokeCap
import com.evritia.gcmpmermaid.core.SceneStrokeJoin
import com.evritia.gcmpmermaid.core.SceneStrokePattern
import com.evritia.gcmpmermaid.core.SceneTextBaselineShift
import com.evritia.gcmpmermaid.core.SceneTextFontFamily
import com.evritia.gcmpmermaid.core.SceneTextWeight
import com.evritia.gcmpmermaid.core.TextSpan
import kotlin.math.min

/**
 * These are the UTF-16 low surrogate code units, the second half of a surrogate pair.
 */
val lowSurrogateRange = 0xDC00..0xDFFF

internal fun createStrokePaint(
    path: ScenePath,
    shape: SceneShape,
    rect: Rect,
    bounds: Bounds,
    fit: SceneShapeViewportFit,
): Stroke = Stroke(
    width = (path.strokeWidth ?: shape.width) * fitScale(path, rect, bounds, fit),
    cap = when (path.strokeCap) {
        SceneStrokeCap.Butt -> StrokeCap.Butt
        SceneStrokeCap.Round -> StrokeCap.Round
        SceneStrokeCap.Square -> StrokeCap.Square
    },
    join = when (path.strokeJoin) {
        SceneStrokeJoin.Miter -> StrokeJoin.Miter
        SceneStrokeJoin.Round -> StrokeJoin.Round
        SceneStrokeJoin.Bevel -> StrokeJoin.Bevel
    },
    // A valid explicit dash array wins over the named pattern; a solid path falls back to the shape's dashes.
    pathEffect = if (path.dashArray.size >= 2 && path.dashArray.all { it.isFinite() && it > 0f }) {
        // Explicit dashes are multiplied by the same fit scale as the stroke width, so they keep
        // their proportion to the fitted path.
        PathEffect.dashPathEffect(
            path.dashArray.map { it * fitScale(path, rect, bounds, fit) }.toFloatArray(),
            0f,
        )
    } else if (path.strokePattern == SceneStrokePattern.Solid) {
        // The shape's dash array needs at least two finite positive entries, the same rule as the
        // path's.
        if (shape.dashArray.size >= 2 && shape.dashArray.all { it.isFinite() && it > 0f }) {
            PathEffect.dashPathEffect(shape.dashArray.toFloatArray(), 0f)
        } else {
            toPathEffect(shape.strokePattern)
        }
    } else {
        toPathEffect(path.strokePattern)
    },
)

internal fun toFontWeight(
    weight: SceneTextWeight,
): FontWeight = when (weight) {
    SceneTextWeight.Normal -> FontWeight.Normal
    SceneTextWeight.Medium -> FontWeight.Medium
    SceneTextWeight.Bold -> FontWeight.Bold
}

internal fun buildStyledText(
    text: String,
    spans: List<TextSpan>,
    primaryFont: FontFamily,
    cjkFont: FontFamily?,
    mathFont: FontFamily?,
    symbolFont: FontFamily?,
): AnnotatedString = AnnotatedString.Builder().apply {
    append(text)
    // Spans that are empty, reversed or reach outside the text are dropped, so addStyle only gets
    // valid bounds.
    spans
        .filter { it.start >= 0 && it.end <= length && it.start < it.end }
        .forEach { span ->
            addStyle(
                SpanStyle(
                    color = span.color?.let { Color(it.argb.toInt()) }
                        ?: Color.Unspecified,
                    fontSize = if (span.sizeScale == 1f) {
                        // A scale of exactly 1 leaves the size unspecified so it inherits the
                        // surrounding style.
                        TextUnit.Unspecified
                    } else {
                        span.sizeScale.em
                    },
                    fontWeight = span.weight?.let { toFontWeight(it) },
                    fontStyle = if (span.italic) {
                        FontStyle.Italic
                    } else {
                        null
                    },
                    baselineShift = when (span.baselineShift) {
                        SceneTextBaselineShift.Superscript ->
                            BaselineShift(0.46f)

                        SceneTextBaselineShift.Subscript ->
                            BaselineShift(-0.19f)

                        null -> null
                    },
                    background = span.background?.let {
                        Color(it.argb.toInt())
                    } ?: Color.Unspecified,
                    textDecoration = listOfNotNull(
                        TextDecoration.Underline.takeIf { span.underline },
                        TextDecoration.LineThrough.takeIf { span.strikethrough },
                    )
                        .takeIf { it.isNotEmpty() }
                        ?.let { TextDecoration.combine(it) },
                    fontFamily = when (span.fontFamily) {
                        SceneTextFontFamily.Math -> primaryFont
                        null -> null
                    },
                ),
                span.start,
                span.end,
            )
        }
    // Font-range styles are added after the span styles, in the order CJK, math, symbol, so the
    // later family wins where ranges overlap. Ranges are inclusive, hence last + 1 as the
    // exclusive end.
    cjkFont?.let { font ->
        text.cjkFontRanges().forEach { range ->
            addStyle(
                SpanStyle(fontFamily = font),
                range.first,
                range.last + 1,
            )
        }
    }
    mathFont?.let { font ->
        text.bundledMathFontRanges().forEach { range ->
            addStyle(
                SpanStyle(fontFamily = font),
                range.first,
                range.last + 1,
            )
        }
    }
    symbolFont?.let { font ->
        text.bundledSymbolFontRanges().forEach { range ->
            addStyle(
                SpanStyle(fontFamily = font),
                range.first,
                range.last + 1,
            )
        }
    }
}.toAnnotatedString()

internal fun toPathEffect(
    pattern: SceneStrokePattern,
): PathEffect? = when (pattern) {
    SceneStrokePattern.Solid -> null
    // These are fixed on/off lengths: 3 on and 3 off for dashed, 2 on and 2 off for dotted.
    SceneStrokePattern.Dashed -> PathEffect.dashPathEffect(floatArrayOf(3f, 3f), 0f)

    SceneStrokePattern.Dotted -> PathEffect.dashPathEffect(floatArrayOf(2f, 2f), 0f)
}

internal fun toGradientBrush(
    gradient: SceneGradient,
    rect: Rect,
): Brush {
    // Gradient points are fractions of the rect: a startPoint x of 0.5 on a rect from 10 to 110
    // gives 60.
    val start = Offset(
        rect.left + (rect.right - rect.left) * gradient.startPoint.x,
        rect.top + (rect.bottom - rect.top) * gradient.startPoint.y,
    )
    val end = Offset(
        rect.left + (rect.right - rect.left) * gradient.endPoint.x,
        rect.top + (rect.bottom - rect.top) * gradient.endPoint.y,
    )
    // With no stops the gradient runs evenly from startColor to endColor.
    return if (gradient.stops.isEmpty()) {
        Brush.linearGradient(
            colors = listOf(gradient.startColor.toColorLong(), gradient.endColor.toColorLong()),
            start = start,
            end = end,
        )
    } else {
        // Stop offsets are clamped into 0..1.
        val colorStops = gradient.stops
            .map { stop ->
                stop.offset.coerceIn(0f, 1f) to stop.color.toColorLong()
            }
            .toTypedArray()
        Brush.linearGradient(
            *colorStops,
            start = start,
            end = end,
        )
    }
}

fun ScenePath.buildPath(
    bounds: Rect,
    rect: Rect?,
    viewportFit: SceneShapeViewportFit,
): ParseResult<Path, RenderFailure> = try {
    ParseResult.Success(
        pathData?.let { serialised ->
            PathParser().parsePathString(serialised).toPath().apply {
                fillType = when (fillRule) {
                    ScenePathFillRule.NonZero -> PathFillType.NonZero
                    ScenePathFillRule.EvenOdd -> PathFillType.EvenOdd
                }
                // The path's own transform runs first, in source coordinates, and the viewport
                // matrix then maps that result into bounds. Swapping the two would apply the
                // transform in target space.
                this@buildPath.transform?.let { transform(it.toMatrixArray()) }
                rect?.let {
                    transform(
                        it.buildViewportMatrix(
                            bounds = bounds,
                            viewportFit = viewportFit,
                        ),
                    )
                }
            }
        } ?: Path().apply {
            // Without path data the points are only translated by the bounds' top-left, never
            // scaled. An empty point list yields an empty path.
            points.forEachIndexed { index, point ->
                val translatedX = bounds.topLeft.x + point.x
                val translatedY = bounds.topLeft.y + point.y
                if (index == 0) {
                    moveTo(translatedX, translatedY)
                } else {
                    lineTo(translatedX, translatedY)
                }
            }
            if (closed) {
                close()
            }
        },
    )
} catch (e: Exception) {
    // Any parse or transform exception becomes a Failure instead of propagating to the caller.
    ParseResult.Failure(RenderFailure(e))
}

fun Rect.buildViewportMatrix(
    bounds: Rect,
    viewportFit: SceneShapeViewportFit,
): Matrix {
    val sourceWidth = right - left
    val sourceHeight = bottom - top
    // A zero or negative source extent would divide by zero below, so the identity matrix is
    // returned instead.
    if (sourceWidth <= 0f || sourceHeight <= 0f) {
        return Matrix()
    }
    var scaleX = (bounds.right - bounds.left) / sourceWidth
    var scaleY = (bounds.bottom - bounds.top) / sourceHeight
    var offsetX = 0f
    var offsetY = 0f
    when (viewportFit) {
        SceneShapeViewportFit.Stretch -> Unit
        // Both axes use the smaller scale so the whole source fits, anchored at the top-left with
        // no offset.
        SceneShapeViewportFit.MeetStart -> {
            val scale = min(scaleX, scaleY)
            scaleX = scale
            scaleY = scale
        }

        // Example: a source of 0..100 by 0..50 into bounds of 0..200 by 0..200 gives scales 2 and
        // 4, so the scale is 2, offsetX is 0 and offsetY is (200 - 100) / 2 = 50.
        SceneShapeViewportFit.MeetCenter -> {
            val scale = min(scaleX, scaleY)
            offsetX = (bounds.right - bounds.left - sourceWidth * scale) / 2f
            offsetY = (bounds.bottom - bounds.top - sourceHeight * scale) / 2f
            scaleX = scale
            scaleY = scale
        }
    }
    // Compose Matrix values are a column-major 4x4 array: indices 0 and 5 hold the x and y scale,
    // 12 and 13 the x and y translation. The translation maps the source's left and top edge onto
    // the bounds' origin plus any centring offset.
    return Matrix().also { matrix ->
        matrix.values[0] = scaleX
        matrix.values[5] = scaleY
        matrix.values[12] = bounds.left + offsetX - left * scaleX
        matrix.values[13] = bounds.top + offsetY - top * scaleY
    }
}
