package com.evritia.gcmpmermaid.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.DiagramElement
import com.evritia.gcmpmermaid.core.SceneAssetKind
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The UTF-16 low surrogate code unit range, as defined by Unicode.
 */
val LowSurrogateRange: IntRange = 0xDC00..0xDFFF

// Closed outline of two quadratic curves through four points placed around the transform origin.
fun DrawScope.drawArrowhead(color: Color, width: Float, transform: ArrowTransform) {
    // The tip lies at local (18, 0), so the head points along the transform's positive x axis.
    val tip = transformPoint(transform, 18f, 0f)
    val upper = transformPoint(transform, 0f, -18f)
    val back = transformPoint(transform, -18f, 0f)
    val lower = transformPoint(transform, 0f, 18f)
    val arrow = Path().apply {
        moveTo(tip.x, tip.y)
        quadraticBezierTo(upper.x, upper.y, back.x, back.y)
        quadraticBezierTo(lower.x, lower.y, tip.x, tip.y)
    }
    drawPath(path = arrow, color = color, style = Stroke(width = width, cap = StrokeCap.Butt))
}

fun DrawScope.drawIconAsset(asset: AssetError2, image: ImageBitmap) {
    // Width and height are rounded and then held at 1 or more, so zero or tiny bounds still give a
    // valid IntSize. They are rounded apart from the offset, so the right edge can shift a pixel:
    // left 10.6 and right 20.4 give offset 11, width 10 and edge 21.
    val width = asset.bounds.right.minus(asset.bounds.left).roundToInt().coerceAtLeast(1)
    val height = asset.bounds.bottom.minus(asset.bounds.top).roundToInt().coerceAtLeast(1)
    // The tint is applied only for the Icon kind. Other kinds ignore asset.tint.
    drawImage(
        image = image,
        dstOffset = IntOffset(asset.bounds.left.roundToInt(), asset.bounds.top.roundToInt()),
        dstSize = IntSize(width, height),
        colorFilter = asset.tint.takeIf { asset.kind == SceneAssetKind.Icon }?.let {
            ColorFilter.tint(Color(it.argb.toInt()))
        },
    )
}

fun DrawScope.drawAssetNode(
    asset: AssetError2,
    measurer: TextMeasurer,
    scaleX: Float,
    scaleY: Float,
) {
    val rect = asset.bounds.toDrawRect()
    if (asset.kind == SceneAssetKind.Icon) {
        // Render icons as a colored badge with a centered question mark.
        drawRect(color = Color(0xFF087EBF), topLeft = rect.topLeft, size = rect.size)
        // The font size follows the badge height and shrinks with both scales. Height 40 at scale
        // 2 by 2 gives 40 * 0.846875 / 4 = 8.46875 sp.
        val labelStyle = TextStyle(
            color = Color.e,
            fontSize = (rect.height * 0.846875f / scaleX / scaleY).sp,
            fontFamily = FontFamily.b,
            textAlign = TextAlign.Center,
        )
        val result = measurer.measure(
            text = "?",
            style = labelStyle,
        )
        drawText(result, topLeft = Offset(rect.center.x - result.size.width / 2f, rect.center.y - result.size.height / 2f))
        return
    }
    // Other assets are drawn as a crossed-out placeholder box.
    val borderColor = Color(0xFFB91C1C)
    // The stroke is 6% of the shorter side, with that side held at 1 or more. A 50x20 box gives
    // 1.2.
    val strokeWidth = min(rect.width, rect.height).coerceAtLeast(1f) * 0.06f
    // The fill is drawn first so the border and diagonals land on top of it.
    drawRect(color = Color(0xFFFFF1F2), topLeft = rect.topLeft, size = rect.size)
    drawRect(
        color = borderColor,
        topLeft = rect.topLeft,
        size = rect.size,
        style = Stroke(width = strokeWidth),
    )
    drawLine(
        color = borderColor,
        start = rect.topLeft,
        end = Offset(rect.right, rect.bottom),
        strokeWidth = strokeWidth,
    )
    drawLine(
        color = borderColor,
        start = Offset(rect.right, rect.top),
        end = Offset(rect.left, rect.bottom),
        strokeWidth = strokeWidth,
    )
}

fun DrawScope.drawArtifact(element: DiagramElement, artifact: MermaidDrawable) {
    // The artifact is placed at its own size, while the clip and the default pivot use
    // element.bounds.
    val origin = topLeftOf(element, artifact.width, artifact.height)
    val bounds = Rect(origin.x, origin.y, origin.x + artifact.width, origin.y + artifact.height)
    // The rotation is applied before the clip, so the clip rectangle turns with the content.
    withTransform({
        val pivot = element.rotationPivot ?: element.bounds.center()
        rotate(
            degrees = element.rotation,
            pivot = Offset(pivot.x, pivot.y),
        )
    }) {
        if (element.clipToBounds) {
            val clip = element.bounds
            clipRect(clip.left, clip.top, clip.right, clip.bottom) {
                with(artifact.renderer) {
                    draw(bounds)
                }
            }
        } else {
            with(artifact.renderer) {
                draw(bounds)
            }
        }
    }
}

fun DrawScope.drawElement(
    element: DiagramElement,
    drawables: Map<FormulaErrorKey, MermaidDrawable>,
    onDrawElement: DrawScope.(DiagramElement) -> Unit,
) {
    val text = element.textBlock
    // An element without a textBlock draws nothing, and onDrawElement is not invoked.
    if (text == null) {
        return
    }
    val origin = topLeftOf(element, text.width, text.height)
    withTransform({
        val pivot = element.rotationPivot ?: element.bounds.center()
        rotate(
            degrees = element.rotation,
            pivot = Offset(pivot.x, pivot.y),
        )
    }) {
        if (element.clipToBounds) {
            val clip = element.bounds
            clipRect(clip.left, clip.top, clip.right, clip.bottom) {
                drawTextNodes(text, origin, element, drawables, onDrawElement)
            }
        } else {
            drawTextNodes(text, origin, element, drawables, onDrawElement)
        }
    }
}
