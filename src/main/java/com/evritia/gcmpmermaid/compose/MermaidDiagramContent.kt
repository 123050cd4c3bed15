package com.evritia.gcmpmermaid.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import com.evritia.gcmpmermaid.core.AssetError
import com.evritia.gcmpmermaid.core.DiagnosticReporter
import com.evritia.gcmpmermaid.core.DiagramElement
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.MermaidEngine
import com.evritia.gcmpmermaid.core.MermaidOptions
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.MermaidTheme
import com.evritia.gcmpmermaid.core.NodeInteraction
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.SceneArrowHead
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.ScenePath
import com.evritia.gcmpmermaid.core.SceneShape
import com.evritia.gcmpmermaid.core.SceneShapeKind
import com.evritia.gcmpmermaid.core.SceneStrokePattern
import com.evritia.gcmpmermaid.core.SceneTextFontFamily
import com.evritia.gcmpmermaid.core.SceneTextWeight
import com.evritia.gcmpmermaid.core.TextMeasureRequest
import com.evritia.gcmpmermaid.core.TextMeasurer
import com.evritia.gcmpmermaid.core.TextMetrics
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

private const val ArrowLength = 10f

/**
 * The overload the public [MermaidDiagram] forwards to: lays [source] out with [MermaidEngine]
 * (scene units are pixels) and draws the scene, or nothing when the source fails; each new result
 * goes to [onRenderResult], a failure to [onError] first. Two fingers zoom and pan the scene; a tap
 * on a clickable node goes to [onNodeInteraction].
 */
@Composable
internal fun MermaidDiagram(
    source: String,
    modifier: Modifier,
    theme: MermaidTheme,
    options: MermaidOptions,
    fontFamilyResolver: FontFamilyResolver?,
    contentDescription: String?,
    assetProvider: MermaidAssetProvider?,
    onAssetError: ((AssetError, FormulaTask) -> Unit)?,
    onNodeInteraction: ((NodeInteraction) -> Unit)?,
    respectSourceViewportSizing: Boolean,
    onError: ((DiagramErrorInfo) -> Unit)?,
    onRenderResult: ((ParseResult<MermaidScene, ParseError>) -> Unit)?,
    formulaTask: FormulaTask?,
) {
    val engine = remember { MermaidEngine() }
    val composeMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val result = remember(source, theme, options, composeMeasurer, density, fontFamilyResolver) {
        val measurer = ComposeTextMeasurer(composeMeasurer, density, fontFamilyResolver)
        engine.layout(source, DiagnosticReporter(measurer, theme, options, emptyMap(), null))
    }
    val currentOnError = rememberUpdatedState(onError)
    val currentOnRenderResult = rememberUpdatedState(onRenderResult)
    LaunchedEffect(result) {
        if (result is ParseResult.Failure) {
            reportError(result.error, source, currentOnError.value)
        }
        currentOnRenderResult.value?.invoke(result)
    }
    when (result) {
        is ParseResult.Failure -> Box(modifier)
        is ParseResult.Success -> {
            val scene = result.value
            val padding = scene.padding.coerceAtLeast(0f)
            // The scene's own viewport sizing decides the canvas size; without it the canvas takes
            // whatever the modifier gives and the scene is fitted into that.
            val sizing = if (respectSourceViewportSizing) {
                val policy = MermaidSceneViewportSizePolicy(scene)
                Modifier.layout { measurable, constraints -> policy(this, measurable, constraints) }
            } else {
                Modifier
            }
            val semanticsModifier = if (contentDescription != null) {
                Modifier.semantics { this.contentDescription = contentDescription }
            } else {
                Modifier
            }
            val touchSlop = LocalViewConfiguration.current.touchSlop
            val viewport = remember(scene) { mutableStateOf(Box()) }
            val currentOnNodeInteraction = rememberUpdatedState(onNodeInteraction)
            val gestureModifier = Modifier.pointerInput(scene, touchSlop) {
                awaitEachGesture { handleSceneGestures(touchSlop, scene, viewport, currentOnNodeInteraction) }
            }
            Canvas(modifier.then(semanticsModifier).then(sizing).clipToBounds().then(gestureModifier)) {
                // The padded scene is fitted into the canvas and centred, then zoomed and panned by
                // the viewport, the same mapping the gesture handler inverts for taps.
                val logicalWidth = scene.width + padding * 2f
                val logicalHeight = scene.height + padding * 2f
                if (logicalWidth <= 0f || logicalHeight <= 0f) return@Canvas
                val current = viewport.value
                val drawScale = min(this.size.width / logicalWidth, this.size.height / logicalHeight) * current.scale
                val left = (this.size.width - logicalWidth * drawScale) / 2f + current.offsetX + padding * drawScale
                val top = (this.size.height - logicalHeight * drawScale) / 2f + current.offsetY + padding * drawScale
                withTransform({
                    translate(left, top)
                    scale(drawScale, drawScale, pivot = Offset.Zero)
                }) { drawScene(scene, composeMeasurer, fontFamilyResolver) }
            }
        }
    }
}

internal fun reportError(error: ParseError, source: String, onError: ((DiagramErrorInfo) -> Unit)?) {
    onError?.invoke(
        DiagramErrorInfo(
            error.message,
            error.location,
            source,
        )
    )
}

/** Measures labels with Compose text layout, in pixels. */
internal class ComposeTextMeasurer(
    private val measurer: androidx.compose.ui.text.TextMeasurer,
    private val density: Density,
    private val fontFamilyResolver: FontFamilyResolver?,
) : TextMeasurer {
    override fun measure(request: TextMeasureRequest): TextMetrics {
        val layout = measurer.measure(
            text = request.text,
            style = textStyle(request.text, request.fontSize, request.fontFamily, request.fontWeight, Color.Unspecified, density, fontFamilyResolver),
            constraints = Constraints(maxWidth = request.maxWidth.coerceAtMost(Constraints.Infinity.toFloat() - 1f).toInt()),
            density = density,
        )
        return TextMetrics(layout.size.width.toFloat(), layout.size.height.toFloat())
    }
}

private fun textStyle(
    text: String,
    fontSizePx: Float,
    family: SceneTextFontFamily,
    weight: SceneTextWeight,
    color: Color,
    density: Density,
    fontFamilyResolver: FontFamilyResolver?,
): TextStyle = TextStyle(
    color = color,
    fontSize = with(density) { fontSizePx.toSp() },
    fontWeight = if (weight == SceneTextWeight.Bold) FontWeight.Bold else FontWeight.Normal,
    fontFamily = fontFamilyResolver?.resolve(text)
        ?: if (family == SceneTextFontFamily.Monospace) FontFamily.Monospace else FontFamily.SansSerif,
)

private fun SceneColor.toColor(): Color = Color(value.toInt())

private fun DrawScope.drawScene(
    scene: MermaidScene,
    measurer: androidx.compose.ui.text.TextMeasurer,
    fontFamilyResolver: FontFamilyResolver?,
) {
    for (element in scene.elements.sortedBy { it.order }) {
        when (element) {
            is SceneShape -> drawShape(element)
            is ScenePath -> drawScenePath(element)
            is DiagramElement -> {
                val style = textStyle(element.text, element.fontSize, element.fontFamily, element.fontWeight, element.color.toColor(), this, fontFamilyResolver)
                val layout = measurer.measure(element.text, style, density = this)
                // Centred in the element's box whatever size the layout took.
                val topLeft = Offset(element.bounds.centerX - layout.size.width / 2f, element.bounds.centerY - layout.size.height / 2f)
                drawText(layout, topLeft = topLeft)
            }
        }
    }
}

private fun DrawScope.drawShape(shape: SceneShape) {
    val b = shape.bounds
    val topLeft = Offset(b.left, b.top)
    val size = Size(b.width, b.height)
    val stroke = Stroke(width = shape.strokeWidth)
    val polygon = when (shape.kind) {
        SceneShapeKind.Diamond -> listOf(Offset(b.centerX, b.top), Offset(b.right, b.centerY), Offset(b.centerX, b.bottom), Offset(b.left, b.centerY))
        SceneShapeKind.Hexagon -> {
            val inset = b.height / 4f
            listOf(Offset(b.left + inset, b.top), Offset(b.right - inset, b.top), Offset(b.right, b.centerY), Offset(b.right - inset, b.bottom), Offset(b.left + inset, b.bottom), Offset(b.left, b.centerY))
        }
        else -> null
    }
    if (polygon != null) {
        val path = Path().apply {
            moveTo(polygon[0].x, polygon[0].y)
            polygon.drop(1).forEach { lineTo(it.x, it.y) }
            close()
        }
        drawPath(path, shape.fill.toColor())
        drawPath(path, shape.stroke.toColor(), style = stroke)
        return
    }
    val radius = when (shape.kind) {
        SceneShapeKind.RoundedRectangle -> CornerRadius(5f)
        SceneShapeKind.Stadium -> CornerRadius(b.height / 2f)
        else -> CornerRadius.Zero
    }
    when (shape.kind) {
        SceneShapeKind.Circle, SceneShapeKind.Ellipse -> {
            drawOval(shape.fill.toColor(), topLeft, size)
            drawOval(shape.stroke.toColor(), topLeft, size, style = stroke)
        }
        SceneShapeKind.Line -> drawLine(shape.stroke.toColor(), topLeft, Offset(b.right, b.bottom), shape.strokeWidth)
        else -> {
            drawRoundRect(shape.fill.toColor(), topLeft, size, radius)
            drawRoundRect(shape.stroke.toColor(), topLeft, size, radius, style = stroke)
        }
    }
}

private fun DrawScope.drawScenePath(path: ScenePath) {
    if (path.points.size < 2) return
    val color = path.color.toColor()
    val effect = when (path.pattern) {
        SceneStrokePattern.Solid -> null
        SceneStrokePattern.Dashed -> PathEffect.dashPathEffect(floatArrayOf(6f, 4f))
        SceneStrokePattern.Dotted -> PathEffect.dashPathEffect(floatArrayOf(2f, 3f))
    }
    val line = Path().apply {
        moveTo(path.points[0].x, path.points[0].y)
        path.points.drop(1).forEach { lineTo(it.x, it.y) }
    }
    drawPath(line, color, style = Stroke(width = path.strokeWidth, pathEffect = effect))
    val tip = path.points.last().let { Offset(it.x, it.y) }
    val before = path.points[path.points.size - 2].let { Offset(it.x, it.y) }
    val angle = atan2(tip.y - before.y, tip.x - before.x)
    fun back(offsetAngle: Float) = Offset(tip.x - ArrowLength * cos(angle + offsetAngle), tip.y - ArrowLength * sin(angle + offsetAngle))
    when (path.endArrow) {
        SceneArrowHead.None -> Unit
        SceneArrowHead.Arrow -> drawPath(
            Path().apply {
                moveTo(tip.x, tip.y)
                back(0.4f).let { lineTo(it.x, it.y) }
                back(-0.4f).let { lineTo(it.x, it.y) }
                close()
            },
            color,
        )
        SceneArrowHead.Open -> {
            drawLine(color, tip, back(0.5f), path.strokeWidth)
            drawLine(color, tip, back(-0.5f), path.strokeWidth)
        }
        SceneArrowHead.Cross -> {
            val half = ArrowLength / 2f
            drawLine(color, Offset(tip.x - half, tip.y - half), Offset(tip.x + half, tip.y + half), path.strokeWidth)
            drawLine(color, Offset(tip.x - half, tip.y + half), Offset(tip.x + half, tip.y - half), path.strokeWidth)
        }
    }
}
