package com.evritia.gcmpmermaid.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import com.evritia.gcmpmermaid.core.DiagramElement
import com.evritia.gcmpmermaid.core.FormulaKey
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.SceneFilter
import com.evritia.gcmpmermaid.core.ScenePoint
import com.evritia.gcmpmermaid.core.SceneTextAlignment
import com.evritia.gcmpmermaid.core.SceneTextBlock

private fun DrawScope.drawSegment(
    color: Color,
    strokeWidth: Float,
    transform: ArrowTransform,
    length: Float,
) {
    // This gives an 18-unit bar across the local y axis at x = length.
    val start = transformPoint(transform, length, -9f)
    val end = transformPoint(transform, length, 9f)
    drawLine(
        color,
        start,
        end,
        strokeWidth,
        StrokeCap.Butt,
    )
}

private fun transformPoint(transform: ArrowTransform, x: Float, y: Float): Offset {
    return transform.project(ScenePoint(x, y), ScenePoint(0f, 0f), 1f)
}

private fun transformOffset(transform: ArrowTransform, x: Float, y: Float): Offset {
    return transform.project(ScenePoint(x, y), ScenePoint(0f, 0f), 1f)
}

private fun drawTextNodes(
    scope: DrawScope,
    text: SceneTextBlock,
    offset: Offset,
    base: DiagramElement,
    formulas: Map<FormulaErrorKey, MermaidDrawable>,
    drawText: (DrawScope, DiagramElement) -> Unit,
) {
    text.fragments.forEach { node ->
        val bounds = node.bounds.translate(offset.x, offset.y)
        // The last span that sets a color decides the formula color.
        val resolved = node.spans.lastOrNull { it.color != null }?.color ?: base.color
        // Formulas are looked up by formula and resolved color, so the same formula in two colors
        // needs two entries. A missing entry falls back to plain text.
        val key = node.formula?.let { withColor(it, resolved) }
        val drawable = key?.let { formulas[it] }
        if (drawable != null) {
            drawable.renderer.draw(scope, toDrawRect(bounds))
        } else {
            // The fallback scales the base font by the fragment scale, so 16 at scale 0.75 gives
            // 12. It also drops decoration and annotation.
            val element = base.copy(
                text = node.text,
                bounds = bounds,
                color = base.color,
                fontSize = base.fontSize * node.fontScale,
                lineHeight = 1.5f,
                spans = node.spans,
                alignment = SceneTextAlignment.Center,
                link = null,
                maxLines = 0,
                opacity = 1f,
                wrap = true,
            ).withDecoration(null).withAnnotation(null)
            drawText(scope, element)
        }
    }
}

private fun SceneFilter.shadowColor(layer: LayerStyle, fillColor: SceneColor): SceneColor {
    val shadow = color
    val opacity = layer.opacity
    // Shadow alpha is the product of both alphas, scaled by the clamped layer opacity.
    val alpha = ((fillColor.argb ushr 24) and 0xffL).toFloat() * ((shadow.argb ushr 24) and 0xffL) / 255f *
        opacity.coerceIn(0f, 1f)
    // The alpha is truncated, not rounded, and never exceeds 255, so it fits the top byte.
    return SceneColor((alpha.toLong() shl 24) or (shadow.argb and 0xffffffL))
}

private fun DrawScope.drawTextLayouts(
    layout: TextLayoutResult?,
    strokeLayout: TextLayoutResult,
    left: Float,
    top: Float,
) {
    // The fill layout is drawn first so the stroke layout paints over it at the same spot.
    layout?.let {
        drawText(it, topLeft = Offset(left, top))
    }
    drawText(strokeLayout, topLeft = Offset(left, top))
}

fun topLeftOf(element: DiagramElement, textWidth: Float, textHeight: Float): Offset {
    // Bounds centered at (100, 50) with text 40 by 20 give (80, 40).
    return Offset(
        element.bounds.center().x - textWidth / 2f,
        element.bounds.center().y - textHeight / 2f,
    )
}

private fun TextMeasurer.createTextLayout(
    style: TextStyle,
    overflow: TextOverflow,
    maxLines: Int,
    text: AnnotatedString,
): TextLayoutResult {
    // With no wrap and unbounded constraints, lines break only at explicit newlines.
    return measure(
        text = text,
        style = style,
        overflow = overflow,
        softWrap = false,
        maxLines = maxLines,
        constraints = Constraints(),
    )
}

private fun FormulaErrorKey.toFontStyle(): FormulaKey {
    return FormulaKey(source, style, fontSize, lineHeight, alignment, maxWidth)
}

// Multiplies the value by the scale, treating a missing, non-finite or non-positive scale as 1.
private fun scaleOrDefault(scale: Float?, value: Float): Float {
    val factor = scale?.takeIf { !it.isInfinite() && !it.isNaN() && it > 0f } ?: 1f
    return value * factor
}
