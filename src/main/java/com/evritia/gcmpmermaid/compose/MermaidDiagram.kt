/*
 * Turns Mermaid source into a laid-out scene and draws it with Compose. prepareMermaidScene runs
 * the engine layout; when a formula renderer is present it repeats the layout, feeding rendered
 * formula metrics back in until no new formula requests appear. MermaidDiagram prepares scenes
 * with produceState through loadPreparedScene, keyed on every input. It hands a successful scene
 * and its formula drawables to MermaidSceneCanvasInternal, or shows MermaidErrorDiagram on
 * failure. The canvas fits the scene to its size, applies the gesture viewport and draws elements
 * in list order, so later elements cover earlier ones. The remaining helpers convert scene types
 * to Compose types, split edges into dashed contours and measure text with a greedy CSS-style
 * wrap.
 */
package com.evritia.gcmpmermaid.compose

import android.icu.text.BreakIterator
import android.icu.util.ULocale
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.AssetMetrics
import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.DiagnosticReporter
import com.evritia.gcmpmermaid.core.DiagramElement
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.FormulaKey
import com.evritia.gcmpmermaid.core.FormulaMetrics
import com.evritia.gcmpmermaid.core.GroupShape
import com.evritia.gcmpmermaid.core.MermaidConfig
import com.evritia.gcmpmermaid.core.MermaidConfig2
import com.evritia.gcmpmermaid.core.MermaidDiagnostic
import com.evritia.gcmpmermaid.core.MermaidDiagnosticFallback
import com.evritia.gcmpmermaid.core.MermaidEngine
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.MermaidSceneViewportSizing
import com.evritia.gcmpmermaid.core.MermaidTheme
import com.evritia.gcmpmermaid.core.NodeInteraction
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.PathCommand
import com.evritia.gcmpmermaid.core.PrepareCallbacks
import com.evritia.gcmpmermaid.core.SceneArrowHead
import com.evritia.gcmpmermaid.core.SceneAssetKind
import com.evritia.gcmpmermaid.core.SceneBlendMode
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.SceneFilter
import com.evritia.gcmpmermaid.core.SceneGradient
import com.evritia.gcmpmermaid.core.ScenePath
import com.evritia.gcmpmermaid.core.ScenePathFillRule
import com.evritia.gcmpmermaid.core.ScenePoint
import com.evritia.gcmpmermaid.core.SceneShape
import com.evritia.gcmpmermaid.core.SceneShapeViewportFit
import com.evritia.gcmpmermaid.core.SceneStrokeCap
import com.evritia.gcmpmermaid.core.SceneStrokeJoin
import com.evritia.gcmpmermaid.core.SceneStrokePattern
import com.evritia.gcmpmermaid.core.SceneTextAlignment
import com.evritia.gcmpmermaid.core.SceneTextBaselineShift
import com.evritia.gcmpmermaid.core.SceneTextBlock
import com.evritia.gcmpmermaid.core.SceneTextFontFamily
import com.evritia.gcmpmermaid.core.SceneTextWeight
import com.evritia.gcmpmermaid.core.SceneTransform
import com.evritia.gcmpmermaid.core.TextSpan
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Opaque black. prepareMermaidScene uses it as the color of a formula key built for a measurement
 * request that has no matching paint request.
 */
internal val BLACK = SceneColor(0xFF000000L)
/**
 * UTF-16 high-surrogate code units. findMatchingRanges uses this range and the low-surrogate range
 * below to join a pair into one code point before testing it.
 */
internal val HIGH_SURROGATE_RANGE = 0xD800..0xDBFF
internal val lowSurrogateRange = 0xDC00..0xDFFF
/**
 * Caps the formula layout loop in prepareMermaidScene. One further layout always follows the loop,
 * so at most nine engine.layout calls are made when formulas keep producing new requests.
 */
private const val MaxFormulaLayoutPasses = 8

/**
 * Returns the layout result together with the formula drawables and errors keyed by formula plus
 * color. With a renderer, each pass lays out with the metrics gathered so far, collects the
 * formulas the scene still needs, renders them and records their width, baseline and height for
 * the next pass. It stops early on a layout failure or when a pass requests nothing new.
 */
internal suspend fun prepareMermaidScene(
    source: String,
    theme: MermaidTheme,
    mermaidConfig: MermaidConfig,
    engine: MermaidEngine,
    textMeasurer: com.evritia.gcmpmermaid.core.TextMeasurer,
    assetMetrics: Map<String, AssetMetrics>,
    formulaRenderer: MermaidFormulaRenderer?,
    scale: Float,
    maxWidthPx: Float?,
): PreparedScene {
    // Without a renderer there is a single layout and no formula data. Cancellation is rethrown so
    // coroutine cancellation still propagates; any other exception becomes an Unexpected failure
    // instead of escaping.
    if (formulaRenderer == null) {
        val context = DiagnosticReporter(textMeasurer, theme, mermaidConfig, assetMetrics, maxWidthPx)
        val result: ParseResult<MermaidScene, ParseError> = try {
            engine.layout(source, context, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ParseResult.Failure(ParseError.Unexpected.from(e, null))
        }
        // No formulas were rendered, so both maps are empty.
        return PreparedScene(result, emptyMap(), emptyMap())
    }
    // Metrics per color-independent formula key, filled from successful renders and passed to the
    // engine on the next pass.
    val formulas = mutableMapOf<FormulaKey, FormulaMetrics>()
    // Keys whose render failed while no metrics exist for them. They are skipped as measurement
    // requests so a failing formula is not retried on every pass.
    val measurementBlocked = mutableSetOf<FormulaKey>()
    // Filled only after the loop, for keys still pending when the passes ran out. The final layout
    // receives it.
    val captureRejected = mutableSetOf<FormulaKey>()
    // Rendered drawables keyed by formula and color, so the same formula in two colors is rendered
    // twice.
    val formulaResults = mutableMapOf<FormulaErrorKey, MermaidDrawable>()
    // Failures keyed the same way; a key found here is never requested again.
    val formulaErrors = mutableMapOf<FormulaErrorKey, MermaidFormulaResult>()
    // Requests of the latest pass, kept so that the code after the loop knows which keys were
    // still outstanding.
    var pendingRequests = emptyList<FormulaErrorKey>()
    // Lay out repeatedly, feeding rendered formula metrics back in until no new formulas are requested.
    repeat(MaxFormulaLayoutPasses) {
        // Each pass builds a new DiagnosticReporter and gives the engine the metrics, blocked and
        // rejected sets as they stand after the previous pass.
        val result = engine.layout(
            source,
            DiagnosticReporter(textMeasurer, theme, mermaidConfig, assetMetrics, maxWidthPx),
            PrepareCallbacks(scale, formulas, measurementBlocked, captureRejected),
        )
        // A failed layout ends preparation at once, returning whatever formulas earlier passes
        // rendered, without the KaTeX diagnostic.
        if (result !is ParseResult.Success) return PreparedScene(result, formulaResults, formulaErrors)
        val scene = result.value
        // Every DiagramElement contributes the keys PaintRequestsMapper yields for it. distinct
        // removes repeats, so one formula used in several nodes with the same color is rendered
        // once.
        val paintRequests = scene.elements.asSequence()
            .filterIsInstance<DiagramElement>()
            .flatMap(PaintRequestsMapper())
            .distinct()
            .toList()
        // Indexes paint requests by their color-free key. When two colors share a key, the later
        // request wins this map.
        val paintRequestByMeasurement = paintRequests.associateBy { it.toFontStyle() }
        // Measurements without a matching paint request are rendered in the default color.
        val measurementRequests = scene.measurementRequests.asSequence()
            .filterNot(formulas::containsKey)
            .filterNot(measurementBlocked::contains)
            .map { request -> paintRequestByMeasurement[request] ?: FormulaErrorKey(request, BLACK) }
        // Pending work is the new measurements plus paint requests not yet rendered, minus keys
        // that already failed. For example, a formula rendered in pass one has metrics and a
        // drawable, so pass two requests nothing for it.
        val requests = (measurementRequests + paintRequests.asSequence().filterNot(formulaResults::containsKey))
            .filterNot(formulaErrors::containsKey)
            .distinct()
            .toList()
        pendingRequests = requests
        // Nothing new was requested, so the scene has converged. A plain-text diagnostic is added
        // only when some formula failed.
        if (requests.isEmpty()) return PreparedScene(replaceKaTeXLabels(result, formulaErrors.isNotEmpty()), formulaResults, formulaErrors)
        for (request in requests) {
            // Every request is tried even if an earlier one in the same pass failed.
            when (val formula = resolveMermaidFormula(request, formulaRenderer)) {
                is ParseResult.Success -> {
                    formulaResults[request] = formula.value
                    val fontStyle = request.toFontStyle()
                    formulas[fontStyle] = FormulaMetrics(formula.value.width, formula.value.baseline, formula.value.height)
                    // Successful metrics lift a block set by an earlier failure of the same key in
                    // another color.
                    measurementBlocked -= fontStyle
                }
                is ParseResult.Failure -> {
                    formulaErrors[request] = formula.value
                    val fontStyle = request.toFontStyle()
                    // A failure blocks measurement only when no other color of this key has
                    // supplied metrics, since those metrics still serve layout.
                    if (!formulas.containsKey(fontStyle)) measurementBlocked += fontStyle
                }
            }
        }
    }
    // Runs only when all passes were used without converging. Each still-unrendered key of the
    // last pass is marked rejected; an error is recorded only if none exists, so an earlier render
    // error keeps its message.
    for (key in pendingRequests) {
        if (key in formulaResults) continue
        captureRejected += key.toFontStyle()
        if (key !in formulaErrors) formulaErrors[key] = MermaidFormulaResult.Error("Formula layout did not converge after $MaxFormulaLayoutPasses passes")
    }
    // Final layout with the rejected set applied. Its result, success or failure, is returned with
    // the KaTeX diagnostic rule.
    val result = engine.layout(
        source,
        DiagnosticReporter(textMeasurer, theme, mermaidConfig, assetMetrics, maxWidthPx),
        PrepareCallbacks(scale, formulas, measurementBlocked, captureRejected),
    )
    return PreparedScene(replaceKaTeXLabels(result, formulaErrors.isNotEmpty()), formulaResults, formulaErrors)
}

/**
 * Scale factor applied to stroke widths and dash lengths for a path drawn into a rectangle.
 * Missing or zero-size path bounds give 1. Otherwise every fit mode uses the smaller axis ratio:
 * bounds 200×100 over a 100×100 path give min(2, 1) = 1.
 */
internal fun viewportScale(
    shape: ScenePath,
    bounds: Rect,
    pathBounds: Bounds?,
    fit: SceneShapeViewportFit,
): Float {
    if (pathBounds == null) return 1f
    val sourceWidth = pathBounds.right - pathBounds.left
    if (sourceWidth <= 0f) return 1f
    val sourceHeight = pathBounds.bottom - pathBounds.top
    if (sourceHeight <= 0f) return 1f
    val scaleX = bounds.width / sourceWidth
    val scaleY = bounds.height / sourceHeight
    return when (fit) {
        SceneShapeViewportFit.Stretch,
        SceneShapeViewportFit.MeetStart,
        SceneShapeViewportFit.MeetCenter -> min(scaleX, scaleY)
    }
}

/**
 * Builds the stroke for one path of a shape. The width is the path's own width or the shape's,
 * times viewportScale; for example width 2 at scale 1.5 gives 3. The cap and join map one to one
 * from the scene enums.
 */
internal fun createStrokePaint(
    path: ScenePath,
    shape: SceneShape,
    rect: Rect,
    bounds: Bounds?,
    fit: SceneShapeViewportFit,
): Stroke = Stroke(
    width = (path.strokeWidth ?: shape.strokeWidth) * viewportScale(path, rect, bounds, fit),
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
        PathEffect.dashPathEffect(
            path.dashArray.map { it * viewportScale(path, rect, bounds, fit) }.toFloatArray(),
            0f,
        )
    } else if (path.strokePattern == SceneStrokePattern.Solid) {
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

/**
 * Builds the styled string for a text block. Spans that fall outside the text or are empty are
 * dropped. Each remaining span maps its scene attributes to a SpanStyle, and unset attributes stay
 * unspecified so the base TextStyle applies.
 */
internal fun buildStyledText(
    text: String,
    spans: List<TextSpan>,
    primaryFont: FontFamily,
    cjkFont: FontFamily?,
    mathFont: FontFamily?,
    symbolFont: FontFamily?,
): AnnotatedString = AnnotatedString.Builder().apply {
    append(text)
    spans
        .filter { it.start >= 0 && it.end <= length && it.start < it.end }
        .forEach { span ->
            addStyle(
                SpanStyle(
                    color = span.color?.let { Color(it.argb.toInt()) }
                        ?: Color.Unspecified,
                    fontSize = if (span.sizeScale == 1f) {
                        // A scale of exactly 1 leaves the size inherited. Any other scale is
                        // relative to it, so 0.8 becomes 0.8em.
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
                        // Superscript and subscript become fixed fractional baseline shifts,
                        // raised for superscript and lowered for subscript.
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
                        // Only Monospace sets a family here, and it uses primaryFont. Every other
                        // family value inherits from the base style.
                        SceneTextFontFamily.Monospace -> primaryFont
                        else -> null
                    },
                ),
                span.start,
                span.end,
            )
        }
    // Fallback families are layered over the span styles on the ranges that need them. Each
    // inclusive IntRange is turned into an end-exclusive style range by adding 1 to last.
    cjkFont?.let { font ->
        text.cjkFontRanges().forEach { range ->
            addStyle(
                SpanStyle(fontFamily = font),
                range.first,
                range.last + 1,
            )
        }
    }
    // Same layering for the math family, applied after the CJK ranges.
    mathFont?.let { font ->
        text.bundledMathFontRanges().forEach { range ->
            addStyle(
                SpanStyle(fontFamily = font),
                range.first,
                range.last + 1,
            )
        }
    }
    // Same layering for the symbol family, applied last.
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

/**
 * Maps a named stroke pattern to fixed dash lengths in scene units. Solid returns null, meaning no
 * path effect.
 */
internal fun toPathEffect(
    pattern: SceneStrokePattern,
): PathEffect? = when (pattern) {
    SceneStrokePattern.Solid -> null
    // Dashed alternates 3 on, 3 off; Dotted below alternates 2 on, 2 off.
    SceneStrokePattern.Dashed -> PathEffect.dashPathEffect(floatArrayOf(3f, 3f), 0f)

    SceneStrokePattern.Dotted -> PathEffect.dashPathEffect(floatArrayOf(2f, 2f), 0f)
}

/**
 * Linear gradient whose start and end points are fractions of the rectangle. For a rect spanning x
 * 10..110, a startPoint.x of 0.25 gives x = 10 + 100 × 0.25 = 35.
 */
internal fun SceneGradient.toGradientBrush(
    rect: Rect,
): Brush {
    val gradient = this
    val start = Offset(
        rect.left + (rect.right - rect.left) * gradient.startPoint.x,
        rect.top + (rect.bottom - rect.top) * gradient.startPoint.y,
    )
    val end = Offset(
        rect.left + (rect.right - rect.left) * gradient.endPoint.x,
        rect.top + (rect.bottom - rect.top) * gradient.endPoint.y,
    )
    // With no stops the gradient runs from startColor to endColor.
    return if (gradient.stops.isEmpty()) {
        Brush.linearGradient(
            colors = listOf(gradient.startColor.toColorLong(), gradient.endColor.toColorLong()),
            start = start,
            end = end,
        )
    } else {
        // Stop offsets are clamped to 0..1 before use, so an offset of 1.3 becomes 1.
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

/**
 * Builds a Compose Path from either serialised path data or the point list. Any exception raised
 * while building is returned as a RenderFailure instead of being thrown.
 */
fun ScenePath.buildPath(
    bounds: Rect,
    rect: Rect?,
    viewportFit: SceneShapeViewportFit,
): ParseResult<Path, ParseError.RenderFailure> = try {
    // Path data wins when present; the point list is used only when pathData is null.
    ParseResult.Success(
        pathData?.let { serialised ->
            PathParser().parsePathString(serialised).toPath().apply {
                // The fill rule is set before transforming. The path's own transform is applied
                // first, then, when rect is given, the mapping from rect into bounds.
                fillType = when (fillRule) {
                    ScenePathFillRule.NonZero -> PathFillType.NonZero
                    ScenePathFillRule.EvenOdd -> PathFillType.EvenOdd
                }
                this@buildPath.transform?.let { transform(Matrix(it.toMatrixArray())) }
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
            // The point list becomes a polyline offset by the bounds' top-left corner. An empty
            // list leaves an empty path, and close only applies when closed is set.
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
    ParseResult.Failure(ParseError.RenderFailure.from(e, null))
}

/**
 * Maps the receiver rectangle, the source, into bounds. A source with zero or negative size yields
 * the identity matrix. Stretch scales each axis on its own; both Meet modes use the smaller ratio,
 * and MeetCenter also centres the leftover space.
 */
fun Rect.buildViewportMatrix(
    bounds: Rect,
    viewportFit: SceneShapeViewportFit,
): Matrix {
    val sourceWidth = right - left
    val sourceHeight = bottom - top
    if (sourceWidth <= 0f || sourceHeight <= 0f) {
        return Matrix()
    }
    var scaleX = (bounds.right - bounds.left) / sourceWidth
    var scaleY = (bounds.bottom - bounds.top) / sourceHeight
    var offsetX = 0f
    var offsetY = 0f
    when (viewportFit) {
        SceneShapeViewportFit.Stretch -> Unit
        SceneShapeViewportFit.MeetStart -> {
            val scale = min(scaleX, scaleY)
            scaleX = scale
            scaleY = scale
        }

        // Example: source 100×50 into 200×200. scaleX = 2 and scaleY = 4 give scale 2. offsetX =
        // (200 − 200) / 2 = 0 and offsetY = (200 − 100) / 2 = 50, so the content fills y 50..150.
        SceneShapeViewportFit.MeetCenter -> {
            val scale = min(scaleX, scaleY)
            offsetX = (bounds.right - bounds.left - sourceWidth * scale) / 2f
            offsetY = (bounds.bottom - bounds.top - sourceHeight * scale) / 2f
            scaleX = scale
            scaleY = scale
        }
    }
    // Indices 0 and 5 are the x and y scale and indices 12 and 13 the translation of Compose's 4×4
    // matrix. The source origin is multiplied by the scale and subtracted, so the source's left
    // edge lands on bounds.left plus the centring offset.
    return Matrix().also { matrix ->
        matrix.values[0] = scaleX
        matrix.values[5] = scaleY
        matrix.values[12] = bounds.left + offsetX - left * scaleX
        matrix.values[13] = bounds.top + offsetY - top * scaleY
    }
}

/**
 * Renders a Mermaid source string with Compose owning layout, measurement, cache invalidation, and drawing.
 */
@Composable
public fun MermaidDiagram(
    source: String,
    modifier: Modifier = Modifier,
    theme: MermaidTheme = MermaidTheme.Default,
    options: MermaidConfig2 = MermaidConfig2(),
    fontFamilyResolver: FontFamilyResolver? = null,
    contentDescription: String? = "Mermaid diagram",
    assetProvider: MermaidAssetProvider? = null,
    onAssetError: ((AssetError2, FormulaTask) -> Unit)? = null,
    onNodeInteraction: ((NodeInteraction) -> Unit)? = null,
    respectSourceViewportSizing: Boolean = true,
    onError: ((DiagramErrorInfo) -> Unit)? = null,
    onRenderResult: ((ParseResult<MermaidScene, ParseError>) -> Unit)? = null,
    formulaRenderer: MermaidFormulaRenderer?,
    formulaRenderingMode: MermaidFormulaRenderingMode = MermaidFormulaRenderingMode.Automatic,
    onFormulaError: ((FormulaErrorKey, MermaidFormulaResult) -> Unit)? = null,
) {
    // Remembered with no keys, so the same fallback provider lasts for the lifetime of this
    // composition.
    val fallbackProvider = remember { AndroidMermaidAssetProvider() }

    // Whichever provider is in use is wrapped in a caching provider, and a new wrapper is made
    // only when the supplied provider changes.
    val effectiveAssetProvider = remember(assetProvider, fallbackProvider) {
        (assetProvider ?: fallbackProvider).let(::CachingMermaidAssetProvider)
    }
    // PlainText mode drops the renderer, so preparation takes the single-layout path. A renderer
    // that is present is wrapped for caching, and the wrapper is rebuilt when the renderer or the
    // mode changes.
    val effectiveFormulaRenderer = remember(formulaRenderer, formulaRenderingMode) {
        when (formulaRenderingMode) {
            MermaidFormulaRenderingMode.Automatic -> formulaRenderer
            MermaidFormulaRenderingMode.PlainText -> null
        }?.let(::CachingMermaidFormulaRenderer)
    }

    // Asset metrics start empty for each new source. The canvas reports metrics through
    // MermaidDiagramAssetMetricsCallback, and because the metrics are a produceState key, a report
    // triggers a new preparation with them.
    val assetMetrics = remember(source) {
        mutableStateOf<Map<String, AssetMetrics>>(emptyMap())
    }

    BoxWithConstraints(
        modifier = modifier,
        propagateMinConstraints = true,
    ) {
        // An unbounded width is passed on as null rather than as an infinite width.
        val containerWidthPx = if (constraints.hasBoundedWidth) constraints.maxWidth.toFloat() else null
        val currentAssetMetrics = assetMetrics.value

        val engine = remember {
            MermaidEngine()
        }
        // One measurer is shared by all label measurements, caching up to 256 layouts.
        val composeTextMeasurer = rememberTextMeasurer(cacheSize = 256)
        val density = LocalDensity.current
        val effectiveFontFamilyResolver =
            resolveFontFamilyResolver(fontFamilyResolver)
        val defaultFontFamily = rememberDefaultFontFamily()

        // Bundled fonts are only loaded when no resolver is supplied and the source needs them.
        val bundledCjkFontFamily = if (
            fontFamilyResolver == null &&
            source.findMatchingRanges(cjkFontRanges).isNotEmpty()
        ) {
            rememberBundledCjkFontFamily()
        } else null

        val bundledMathFontFamily = if (
            fontFamilyResolver == null &&
            source.findMatchingRanges(bundledMathFontRanges).isNotEmpty()
        ) {
            rememberBundledMathFontFamily()
        } else null

        val bundledSymbolFontFamily = if (
            fontFamilyResolver == null &&
            source.findMatchingRanges(bundledSymbolFontRanges).isNotEmpty()
        ) {
            rememberBundledSymbolFontFamily()
        } else null

        // Rebuilt whenever density, a font family or the measurer changes, which in turn restarts
        // scene preparation through the produceState keys.
        val textMeasurer: com.evritia.gcmpmermaid.core.TextMeasurer = remember(
            composeTextMeasurer, density, effectiveFontFamilyResolver, defaultFontFamily,
            bundledCjkFontFamily, bundledMathFontFamily, bundledSymbolFontFamily,
        ) {
            ComposeTextMeasurer(
                composeTextMeasurer,
                density,
                effectiveFontFamilyResolver,
                defaultFontFamily,
                bundledCjkFontFamily,
                bundledMathFontFamily,
                bundledSymbolFontFamily,
            )
        }

        // Any change to these keys cancels the running preparation and starts another.
        // produceState keeps the earlier value until the new one is assigned, so the previous
        // scene stays on screen meanwhile; only the first preparation starts from null.
        val sceneState = produceState<PreparedScene?>(
            null,
            source, theme, options, engine, textMeasurer, effectiveFontFamilyResolver,
            currentAssetMetrics, effectiveFormulaRenderer, density.density, containerWidthPx,
        ) {
            value = loadPreparedScene(
                source,
                theme,
                options,
                engine,
                textMeasurer,
                currentAssetMetrics,
                effectiveFormulaRenderer,
                density,
                containerWidthPx,
            )
        }

        // result is non-null only when preparedScene is non-null, which is what the later
        // preparedScene!! relies on.
        val preparedScene = sceneState.value
        val result = preparedScene?.result
        // Holders that always return the latest callbacks, so the effect below need not restart
        // when a caller passes new lambdas.
        val currentOnRenderResult = rememberUpdatedState(onRenderResult)
        val currentOnError = rememberUpdatedState(onError)
        val currentOnFormulaError = rememberUpdatedState(onFormulaError)
        // Runs once per prepared scene, reporting results and errors for that scene.
        LaunchedEffect(preparedScene) {
            MermaidDiagramEffect(preparedScene, source, currentOnError, currentOnRenderResult, currentOnFormulaError)
        }

        when (result) {
            // Nothing is drawn until the first preparation finishes.
            null -> Box(Modifier)
            is ParseResult.Success -> MermaidSceneCanvasInternal(
                result.value,
                source,
                Modifier,
                contentDescription,
                fontFamilyResolver,
                effectiveAssetProvider,
                preparedScene!!.assets,
                onAssetError,
                MermaidDiagramAssetMetricsCallback(assetMetrics),
                onNodeInteraction,
                respectSourceViewportSizing,
                MermaidDiagramErrorReporter(source, currentOnError),
            )

            is ParseResult.Failure -> MermaidErrorDiagram(
                Modifier,
                theme,
                fontFamilyResolver,
            )
        }
    }
}

/**
 * Predicate used on the whole source to decide whether the bundled CJK family is loaded. It tests
 * whether a code point is ideographic.
 */
private val cjkFontRanges: (Int) -> Boolean = { codePoint ->
    Character.isIdeographic(codePoint)
}

/**
 * Source-level test for the symbol family, by character type. The canvas uses a fixed code point
 * range for the same decision.
 */
private val bundledSymbolFontRanges: (Int) -> Boolean = { codePoint ->
    Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt()
}

/**
 * Source-level test for the math family, by character type. The canvas likewise uses a fixed code
 * point range instead.
 */
private val bundledMathFontRanges: (Int) -> Boolean = { codePoint ->
    Character.getType(codePoint) == Character.MATH_SYMBOL.toInt()
}

/**
 * Draws a laid-out [scene] on a [Canvas]: resolves its asset nodes through [assetProvider],
 * animates flagged edges, forwards taps to [onNodeInteraction] and reports the first paint-phase
 * exception per [scene] and [renderErrorKey] to [onRenderException], after which drawing stops.
 */
@Composable
@Suppress("LongParameterList")
internal fun MermaidSceneCanvasInternal(
    scene: MermaidScene,
    renderErrorKey: Any,
    modifier: Modifier,
    contentDescription: String?,
    fontFamilyResolver: FontFamilyResolver?,
    assetProvider: MermaidAssetProvider?,
    formulaArtifacts: Map<FormulaErrorKey, MermaidDrawable>,
    onAssetError: ((AssetError2, FormulaTask) -> Unit)?,
    onAssetResolved: ((AssetError2, Endpoints) -> Unit)?,
    onNodeInteraction: ((NodeInteraction) -> Unit)?,
    respectSourceViewportSizing: Boolean,
    onRenderException: ((ParseError.RenderFailure) -> Unit)? = null,
) {
    // The canvas has its own measurer and cache, separate from the one used for layout.
    val textMeasurer = rememberTextMeasurer(cacheSize = 256)
    val effectiveFontFamilyResolver = resolveFontFamilyResolver(fontFamilyResolver)
    val monospaceFontFamily = rememberDefaultFontFamily()
    // The bundled fallback families are only loaded when no resolver was given and some text needs them.
    val hasCjkText =
        remember(scene) {
            // Scans the element text once per scene, so the ideographic test does not run on every
            // recomposition.
            scene.elements.asSequence().filterIsInstance<DiagramElement>().any { element ->
                element.text
                    .findMatchingRanges { codePoint -> Character.isIdeographic(codePoint) }
                    .isNotEmpty()
            }
        }
    val cjkFontFamily =
        if (fontFamilyResolver == null && hasCjkText) {
            rememberBundledCjkFontFamily()
        } else {
            null
        }
    val hasMathText =
        remember(scene) {
            // The math family is chosen by a fixed code point range here, not by the character
            // type used in MermaidDiagram.
            scene.elements.asSequence().filterIsInstance<DiagramElement>().any { element ->
                element.text
                    .findMatchingRanges { codePoint -> codePoint in 0x1D400..0x1D7FF }
                    .isNotEmpty()
            }
        }
    val mathFontFamily =
        if (fontFamilyResolver == null && hasMathText) {
            rememberBundledMathFontFamily()
        } else {
            null
        }
    val hasSymbolText =
        remember(scene) {
            scene.elements.asSequence().filterIsInstance<DiagramElement>().any { element ->
                element.text
                    .findMatchingRanges { codePoint -> codePoint in 0x2190..0x27BF }
                    .isNotEmpty()
            }
        }
    val symbolFontFamily =
        if (fontFamilyResolver == null && hasSymbolText) {
            rememberBundledSymbolFontFamily()
        } else {
            null
        }
    // Density and font scale are read at composition and captured by the draw lambda.
    val density = LocalDensity.current
    // Touch slop is a key of pointerInput, so a change restarts gesture handling.
    val touchSlop = LocalViewConfiguration.current.touchSlop
    val currentInteractionHandler = rememberUpdatedState(onNodeInteraction)
    val currentAssetErrorHandler = rememberUpdatedState(onAssetError)
    val currentAssetResolvedHandler = rememberUpdatedState(onAssetResolved)
    // Delegated read, so the catch block invokes whichever handler is current when the failure
    // happens.
    val currentRenderExceptionHandler by rememberUpdatedState(onRenderException)
    // A new reporter per scene and error key lets a new scene, or a new key such as another
    // source, report its own first failure.
    val renderExceptionReporter = remember(scene, renderErrorKey) { RenderExceptionReporter() }
    // Viewport scale and offsets, reset for each new scene. handleSceneGestures updates them, and
    // the draw block reads them every frame.
    val viewportState = remember(scene) { mutableStateOf(Box()) }
    val viewport by viewportState
    val sceneAssets: List<AssetError2> =
        remember(scene) { scene.elements.filterIsInstance<AssetError2>() }
    // Every asset starts out pending until the provider reports on it.
    val initialAssetStates: Map<String, FormulaKeyFactory> =
        remember(sceneAssets) {
            sceneAssets.associate { it.id to FormulaKeyFactory.Pending }
        }
    // Restarts resolution whenever the asset list or provider changes. States start as Pending and
    // are updated through AssetStateCallback from inside this produce scope.
    val assetStates by produceState<Map<String, FormulaKeyFactory>>(initialAssetStates, sceneAssets, assetProvider) {
        val assetsById = sceneAssets.associateBy { it.id }
        resolveAssets(sceneAssets, assetProvider, AssetStateCallback(this, assetsById, currentAssetErrorHandler, currentAssetResolvedHandler))
    }
    // The animation clock exists only when some GroupShape is flagged animated; otherwise the time
    // stays 0 and no frames are scheduled.
    val hasAnimatedEdges = remember(scene) { scene.elements.any { it is GroupShape && it.animated } }
    val animationTimeMillis: Float =
        if (hasAnimatedEdges) {
            val transition =
                rememberInfiniteTransition(
                    label = "Mermaid edge animation clock",
                )
            // Animating 0 to 100000 linearly over 100000 ms makes the value equal to the elapsed
            // milliseconds, restarting every 100 seconds.
            val animatedT by transition.animateFloat(
                initialValue = 0f,
                targetValue = 100_000f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(durationMillis = 100_000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart,
                    ),
                label = "Mermaid edge animation time",
            )
            animatedT
        } else {
            0f
        }
    Canvas(
        modifier = modifier
            .let {
                // Fit sizing takes the incoming constraints as they are. Any other sizing lets the
                // policy measure the canvas from the scene.
                if (respectSourceViewportSizing && scene.viewportSizing != MermaidSceneViewportSizing.Fit) {
                    // Size the canvas to the scene's own viewport, clamped to the incoming constraints.
                    val policy = MermaidSceneViewportSizePolicy(scene)
                    it.layout { measurable, constraints -> policy(this, measurable, constraints) }
                } else {
                    it
                }
            }.clipToBounds()
            .semantics(mergeDescendants = false) {
                contentDescription?.let { this.contentDescription = it }
            }.pointerInput(scene, touchSlop) {
                // Each gesture is handled against the current scene and viewport state. Taps are
                // forwarded through the updated handler holder.
                awaitEachGesture { handleSceneGestures(touchSlop, scene, viewportState, currentInteractionHandler) }
            },
    ) {
        // Once a paint failure has been reported, stop drawing instead of failing every frame.
        if (renderExceptionReporter.reported != null) return@Canvas
        try {
            // The background covers the whole canvas before the size checks, so an empty scene
            // still shows it.
            drawRect(color = scene.background.toColorLong())
            val sceneWidth = scene.width
            val sceneHeight = scene.height
            // A scene without positive size draws only the background.
            if (sceneWidth <= 0f || sceneHeight <= 0f) return@Canvas
            // The scene inset is a margin around the content; negative insets count as none.
            val inset = scene.padding.coerceAtLeast(0f)
            // The padding is added on both sides, so a 180 × 130 scene with inset 10 has content
            // 200 × 150.
            val contentW = sceneWidth + inset * 2f
            val contentH = sceneHeight + inset * 2f
            // Uniform fit scale. For a 400 × 300 canvas and 200 × 150 content, min(2, 2) = 2; the
            // viewport scale then multiplies it.
            val fitScale = min(size.width / contentW, size.height / contentH)
            val drawScale = fitScale * viewport.scale
            // Centres the scaled content: (400 − 200 × 2) / 2 = 0 on each axis in the example
            // above.
            val offset =
                Offset(
                    (size.width - contentW * drawScale) / 2f,
                    (size.height - contentH * drawScale) / 2f,
                )
            // Translation is in canvas pixels and includes the scaled inset. The scale about the
            // origin then maps scene units into that translated frame.
            withTransform({
                translate(
                    offset.x + viewport.offsetX + inset * drawScale,
                    offset.y + viewport.offsetY + inset * drawScale,
                )
                scale(drawScale, drawScale, pivot = Offset.Zero)
            }) {
                // Elements are drawn in list order, so later elements paint over earlier ones.
                scene.elements.forEach { element ->
                    when (element) {
                        is AssetError2 -> {
                            // Loaded assets draw their image; failed ones draw the fallback badge
                            // or crossed box. Density and font scale are passed as that helper's
                            // two scale arguments.
                            when (val assetState = assetStates[element.id]) {
                                is FormulaKeyFactory.Loaded -> drawIconAsset(element, assetState.resolved.image)
                                is FormulaKeyFactory.Failed ->
                                    drawAssetNode(element, textMeasurer, density.density, density.fontScale)
                                FormulaKeyFactory.Pending, null -> {
                                    // Placeholder box while the asset is still loading.
                                    val bounds = element.bounds.toDrawRect()
                                    drawRect(color = Color(0xFFE5E7EB), topLeft = bounds.topLeft, size = bounds.size)
                                }
                                else -> Unit
                            }
                        }
                        is SceneShape -> drawShape(element)
                        is GroupShape -> drawEdge(element, animationTimeMillis)
                        is DiagramElement -> {
                            // Elements with a text block go through drawElement, which draws each
                            // fragment either as a formula or through the canvas text drawer.
                            if (element.textBlock != null) {
                                drawElement(
                                    element,
                                    formulaArtifacts,
                                    MermaidSceneCanvasTextDrawer(
                                        textMeasurer,
                                        density,
                                        effectiveFontFamilyResolver,
                                        monospaceFontFamily,
                                        cjkFontFamily,
                                        mathFontFamily,
                                        symbolFontFamily,
                                    ),
                                )
                            } else {
                                val formula = element.formula
                                // The lookup key combines the formula with the element color, so
                                // it matches only if preparation rendered that exact color.
                                val formulaKey = formula?.withColor(element.color)
                                val artifact = if (formulaKey != null) formulaArtifacts[formulaKey] else null
                                // Text falls back to plain drawing when no prepared formula artifact exists.
                                if (artifact == null) {
                                    drawTextBlock(
                                        element,
                                        textMeasurer,
                                        density.density,
                                        density.fontScale,
                                        effectiveFontFamilyResolver,
                                        monospaceFontFamily,
                                        cjkFontFamily,
                                        mathFontFamily,
                                        symbolFontFamily,
                                    )
                                } else {
                                    drawArtifact(element, artifact)
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Drawing errors are turned into one RenderFailure. Because reported is set, later
            // frames skip drawing instead of failing again.
            val handler = currentRenderExceptionHandler
            // Only the first failure is reported.
            if (renderExceptionReporter.reported == null) {
                val error = ParseError.RenderFailure.from(exception, null)
                renderExceptionReporter.reported = error
                handler?.invoke(error)
            }
        }
    }
}

// Closed outline of two quadratic curves through four points placed around the transform origin.
fun DrawScope.drawArrowhead(color: Color, width: Float, transform: ArrowTransform) {
    // The four points lie 18 units from the local origin on each axis, and each is passed through
    // the arrow transform.
    val tip = transformPoint(transform, 18f, 0f)
    val upper = transformPoint(transform, 0f, -18f)
    val back = transformPoint(transform, -18f, 0f)
    val lower = transformPoint(transform, 0f, 18f)
    // The shape runs from the tip around the upper point to the back and around the lower point to
    // the tip. It is only stroked, never filled.
    val arrow = Path().apply {
        moveTo(tip.x, tip.y)
        quadraticBezierTo(upper.x, upper.y, back.x, back.y)
        quadraticBezierTo(lower.x, lower.y, tip.x, tip.y)
    }
    drawPath(path = arrow, color = color, style = Stroke(width = width, cap = StrokeCap.Butt))
}

/**
 * Draws an image into the asset bounds rounded to whole pixels. For example, left 10.4 and right
 * 34.6 give x 10 and width round(24.2) = 24. Width and height are at least 1.
 */
fun DrawScope.drawIconAsset(asset: AssetError2, image: ImageBitmap) {
    val width = asset.bounds.right.minus(asset.bounds.left).roundToInt().coerceAtLeast(1)
    val height = asset.bounds.bottom.minus(asset.bounds.top).roundToInt().coerceAtLeast(1)
    drawImage(
        image = image,
        dstOffset = IntOffset(asset.bounds.left.roundToInt(), asset.bounds.top.roundToInt()),
        dstSize = IntSize(width, height),
        colorFilter = asset.tint.takeIf { asset.kind == SceneAssetKind.Icon }?.let {
            // A tint applies only to Icon assets; other kinds are drawn with their own colors.
            ColorFilter.tint(Color(it.argb.toInt()))
        },
    )
}

/**
 * Fallback drawing for an asset that failed to load. Icons become a filled badge with a centred
 * question mark; every other kind becomes a filled box with a border and both diagonals.
 */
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
        // The question mark is sized to 0.846875 of the badge height in pixels, divided by the two
        // scale arguments to get sp. A 32 px badge at density 2 and font scale 1 gives about 13.55
        // sp, roughly 27 px.
        val labelStyle = TextStyle(
            color = Color.White,
            fontSize = (rect.height * 0.846875f / scaleX / scaleY).sp,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
        )
        val result = measurer.measure(
            text = "?",
            style = labelStyle,
        )
        // The measured text is centred on the badge using its measured size.
        drawText(result, topLeft = Offset(rect.center.x - result.size.width / 2f, rect.center.y - result.size.height / 2f))
        return
    }
    // Other assets are drawn as a crossed-out placeholder box.
    val borderColor = Color(0xFFB91C1C)
    // The line width is 6% of the shorter side, with that side counted as at least 1. A 50 × 20
    // box gives 1.2.
    val strokeWidth = min(rect.width, rect.height).coerceAtLeast(1f) * 0.06f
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

/**
 * Draws a prepared formula centred on the element bounds. For bounds centred at (100, 50), a 40 ×
 * 20 artifact starts at (80, 40).
 */
fun DrawScope.drawArtifact(element: DiagramElement, artifact: MermaidDrawable) {
    val origin = topLeftOf(element, artifact.width, artifact.height)
    val bounds = Rect(origin.x, origin.y, origin.x + artifact.width, origin.y + artifact.height)
    withTransform({
        // Rotation is about the element's pivot when set, otherwise about the bounds centre.
        // Clipping, when enabled, uses the unrotated bounds inside the rotated frame.
        val pivot = element.rotationPivot ?: element.bounds.center()
        rotate(
            degrees = element.rotation,
            pivot = Offset(pivot.x, pivot.y),
        )
    }) {
        if (element.clipToBounds) {
            val clip = element.bounds
            clipRect(clip.left, clip.top, clip.right, clip.bottom) {
                artifact.renderer.draw(this, bounds)
            }
        } else {
            artifact.renderer.draw(this, bounds)
        }
    }
}

/**
 * Draws an element's text block, centred and rotated like drawArtifact. Each fragment is handed to
 * drawTextNodes with the formula drawables and the fallback callback; an element without a block
 * draws nothing.
 */
fun DrawScope.drawElement(
    element: DiagramElement,
    drawables: Map<FormulaErrorKey, MermaidDrawable>,
    onDrawElement: DrawScope.(DiagramElement) -> Unit,
) {
    val text = element.textBlock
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
                drawTextNodes(this, text, origin, element, drawables, onDrawElement)
            }
        } else {
            drawTextNodes(this, text, origin, element, drawables, onDrawElement)
        }
    }
}

// Draws a group: builds paths from its commands, fills and strokes them (with dash or contour
// patterns) and adds the arrow heads at both ends.
fun DrawScope.drawEdge(group: GroupShape, phase: Float) {
  // A group without commands draws nothing, not even its arrowheads.
  if (group.commands.isEmpty()) {
    return
  }

  // One Path per subpath. A move command ends the current path, adds it to the list and starts a
  // new one.
  val paths = ArrayList<Path>()
  // Mutable holder so getOrCreatePaint can create the path on demand when the first command is not
  // a move.
  val workingPath = Ref.ObjectRef<Path>()
  // Current pen position, needed by arc commands to find where the arc starts.
  var endPoint: ScenePoint? = null

  for (command in group.commands) {
    when (command) {
      is PathCommand.MoveCommand -> {
        workingPath.element?.let { paths.add(it) }
        workingPath.element = Path().also { it.moveTo(command.point.x, command.point.y) }
        endPoint = command.point
      }
      is PathCommand.LineCommand -> {
        getOrCreatePaint(workingPath).lineTo(command.point.x, command.point.y)
        endPoint = command.point
      }
      is PathCommand.CubicSegment -> {
        // This segment has one control point, so it is drawn as a quadratic through it.
        getOrCreatePaint(workingPath).quadraticTo(
          command.control.x,
          command.control.y,
          command.end.x,
          command.end.y,
        )
        endPoint = command.end
      }
      is PathCommand.CubicCommand -> {
        getOrCreatePaint(workingPath).cubicTo(
          command.control1.x,
          command.control1.y,
          command.control2.x,
          command.control2.y,
          command.end.x,
          command.end.y,
        )
        endPoint = command.end
      }
      is PathCommand.ArcCommand -> {
        // An arc needs a previous point and a positive radius. Its centre is the midpoint between
        // that point and the end, and it sweeps a half circle. The radius builds the oval even
        // when it differs from half the distance between the two points.
        if (endPoint != null && !(command.radius <= 0f)) {
          val startPoint = endPoint!!
          val centerX = (startPoint.x + command.end.x) * 0.5f
          val centerY = (startPoint.y + command.end.y) * 0.5f
          // Example: from (0, 0) to (20, 0) the centre is (10, 0), and atan2(0, −10) gives a start
          // angle of 180°. A clockwise arc then sweeps +180°.
          val startAngle =
            atan2(startPoint.y - centerY, startPoint.x - centerX) * 180f / PI.toFloat()
          getOrCreatePaint(workingPath).arcTo(
            rect = Rect(
              left = centerX - command.radius,
              top = centerY - command.radius,
              right = centerX + command.radius,
              bottom = centerY + command.radius,
            ),
            startAngleDegrees = startAngle,
            sweepAngleDegrees = if (command.clockwise) 180f else -180f,
            forceMoveTo = false,
          )
        } else {
          // A degenerate arc moves the pen to the end point without drawing.
          getOrCreatePaint(workingPath).moveTo(command.end.x, command.end.y)
        }
        endPoint = command.end
      }
    }
  }

  // Only the last subpath is closed; earlier subpaths stay open.
  if (group.closed) {
    workingPath.element?.close()
  }
  workingPath.element?.let { paths.add(it) }

  val isNeoLook = group.look == "neo" && !group.rough
  val hasDashIntervals = group.dashIntervals.size >= 2 &&
    group.dashIntervals.all { it.isFinite() && it > 0f }
  // Contour mode cuts the stroke into measured pieces itself. It applies only to the neo look when
  // not rough, with no valid explicit dashes, on an open group.
  val useContour = isNeoLook && !hasDashIntervals && !group.closed

  // The fill covers every subpath and is drawn before the stroke, using the original paths even in
  // contour mode.
  group.fill?.let { fill ->
    for (path in paths) {
      drawPath(
        path = path,
        color = Color(fill.argb.toInt()),
        alpha = group.alpha.coerceIn(0f, 1f),
        style = Fill,
        blendMode = group.blendMode.toNativeBlendMode(),
      )
    }
  }

  // A non-finite or non-positive width skips the stroke but still draws the fill and arrowheads.
  if (group.strokeWidth.isFinite() && group.strokeWidth > 0f) {
    if (useContour) {
      // Measures each subpath without forcing it closed; the lengths are summed for the pattern.
      val measures = paths.map {
        PathMeasure().also { pm ->
          pm.setPath(it, false)
        }
      }
      val lengths = measures.map { it.length }.sum()
      // Space kept free at each end for the markers. Only some head kinds reserve any length.
      val arrowAtStart = arrowHeadSize(group.startArrow)
      val arrowAtEnd = arrowHeadSize(group.endArrow)
      // Intervals alternate drawn and skipped, starting with drawn. The leading 0 and arrowAtStart
      // skip the start marker, the repeated 2/2 pairs form the dashes, and the trailing 0 and
      // remainder skip the rest plus the end marker.
      val intervals = when (group.pattern) {
        SceneStrokePattern.Dashed, SceneStrokePattern.Dotted -> {
          val availableLength = (lengths - arrowAtStart - arrowAtEnd).coerceAtLeast(0f)
          val patternStep = 4f
          val patternGap = 2f
          // Example: total length 30, end Arrow 4, no start head. Available = 26 and count = 6, so
          // six 2-unit dashes fill 0..24 and the last 26 − 24 + 4 = 6 units are skipped.
          val patternCount = (availableLength / patternStep).toInt()
          mutableListOf<Float>().apply {
            add(0f)
            add(arrowAtStart)
            repeat(patternCount) {
              add(patternGap)
              add(patternGap)
            }
            add(0f)
            add(availableLength - patternCount * patternStep + arrowAtEnd)
          }
        }
        else -> {
          // Solid contour: skip the start marker, draw the middle and skip the end marker. Length
          // 50 with Arrow at both ends draws 4..46.
          listOf(
            0f,
            arrowAtStart,
            (lengths - arrowAtStart - arrowAtEnd).coerceAtLeast(0f),
            arrowAtEnd,
          )
        }
      }
      // The drawn pieces are copied into one path, each piece starting a new subpath.
      val nodes = dashedContourToPathNode(
        contourLengths = measures.map { it.length },
        sourceIntervals = intervals,
      )
      val contourPath = Path()
      nodes.forEach { node ->
        measures[node.index].getSegment(node.start, node.end, contourPath)
      }
      // The measured contour replaces the subpaths, so the stroke loop below draws only the cut
      // pieces.
      paths.clear()
      paths.add(contourPath)
    }

    // The gradient spans the bounding box of the group's points; with no points it collapses to
    // Rect.Zero.
    val bounds = group.points.run {
      if (isEmpty()) {
        Rect.Zero
      } else {
        Rect(
          left = minOf { it.x },
          top = minOf { it.y },
          right = maxOf { it.x },
          bottom = maxOf { it.y },
        )
      }
    }
    val gradientBrush = group.gradient?.toGradientBrush(bounds)
    for (path in paths) {
      val stroke = Stroke(
        width = group.strokeWidth,
        cap = if (group.rough) StrokeCap.Round else StrokeCap.Butt,
        join = StrokeJoin.Miter,
        pathEffect = if (!useContour && group.dashIntervals.size >= 2 && group.dashIntervals.all { it.isFinite() && it > 0f }) {
          // A missing or non-positive period falls back to 20000.
          val period = group.period?.takeIf { it > 0 } ?: 20000
          // Rough groups move the dash phase with the clock. With period 20000 and time 5000 the
          // phase is 900 × (1 − 0.25) = 675; non-rough groups use phase 0.
          PathEffect.dashPathEffect(
            group.dashIntervals.toFloatArray(),
            if (group.rough) 900f * (1f - (phase % period) / period) else 0f,
          )
        } else if (!useContour) {
          // Outside contour mode the named pattern applies when the dashes are not valid. Contour
          // mode needs no effect because the gaps are already cut.
          toPathEffect(group.pattern)
        } else {
          null
        },
      )
      // A gradient replaces the solid stroke color; alpha and blend mode apply either way.
      if (gradientBrush == null) {
        drawPath(
          path = path,
          color = group.strokeColor.toColorLong(),
          alpha = group.alpha.coerceIn(0f, 1f),
          style = stroke,
          blendMode = group.blendMode.toNativeBlendMode(),
        )
      } else {
        drawPath(
          path = path,
          brush = gradientBrush,
          alpha = group.alpha.coerceIn(0f, 1f),
          style = stroke,
          blendMode = group.blendMode.toNativeBlendMode(),
        )
      }
    }
  }

  // Markers are drawn after the stroke so they sit on top. They use the marker color or the stroke
  // color, and contour mode is passed on as the tangent preference.
  drawArrowHead(
    drawScope = this,
    head = group.startArrow,
    commands = group.commands,
    position = MarkerPosition.Start,
    preferInitialTangent = useContour,
    color = (group.markerColor ?: group.strokeColor).toColorLong(),
    primaryFill = group.markerFill?.let { Color(it.argb.toInt()) } ?: Color.Unspecified,
    strokeWidth = group.strokeWidth,
  )
  drawArrowHead(
    drawScope = this,
    head = group.endArrow,
    commands = group.commands,
    position = MarkerPosition.End,
    preferInitialTangent = useContour,
    color = (group.markerColor ?: group.strokeColor).toColorLong(),
    primaryFill = group.markerFill?.let { Color(it.argb.toInt()) } ?: Color.Unspecified,
    strokeWidth = group.strokeWidth,
  )
}

// Splits the contours into the pieces that fall on the drawn intervals of the pattern.
private fun dashedContourToPathNode(
  contourLengths: List<Float>,
  sourceIntervals: List<Float>,
): List<FormulaNodes> {
  // Any negative or non-finite length, or an empty input, yields no pieces.
  if (contourLengths.any { !it.isFinite() || it < 0f } || contourLengths.isEmpty() || sourceIntervals.isEmpty()) {
    return emptyList()
  }
  if (sourceIntervals.any { !it.isFinite() || it < 0f } || contourLengths.sum() <= 0f) {
    return emptyList()
  }
  // An odd interval list is repeated once so that drawn and skipped entries keep alternating on
  // every cycle.
  val normalizedIntervals = if (sourceIntervals.size % 2 == 1) sourceIntervals + sourceIntervals else sourceIntervals
  if (normalizedIntervals.sum() <= 0f) {
    return emptyList()
  }

  val totalLength = contourLengths.sum()
  // Start offset of each contour along the total length; lengths [10, 5] give [0, 10, 15].
  val lengthOffset = contourLengths.fold(mutableListOf(0f)) { acc, value ->
    acc.add(acc.last() + value.toFloat())
    acc
  }
  var currentLength = 0f
  var intervalIndex = 0
  var drawStroke = true
  val strokeNodes = mutableListOf<FormulaNodes>()

  // Each step advances by one interval, clamped to the total. A zero entry does not move forward,
  // but the positive interval sum makes every full cycle move forward.
  while (currentLength < totalLength) {
    val stopLength = min(totalLength, normalizedIntervals[intervalIndex] + currentLength)
    // A drawn interval may span several contours, so it is cut into one piece per overlapping
    // contour, in that contour's own coordinates.
    if (drawStroke && stopLength > currentLength) {
      for (index in contourLengths.indices) {
        val segmentLength = contourLengths[index]
        val startLength = lengthOffset[index]
        val startOnSegment = max(currentLength, startLength)
        val stopOnSegment = min(stopLength, startLength + segmentLength)
        // Example: contours [10, 5] with intervals [0, 4, 9, 2]. Skipping 0..4 and drawing 4..13
        // yields contour 0 from 4 to 10 and contour 1 from 0 to 3.
        if (stopOnSegment > startOnSegment) {
          strokeNodes.add(
            FormulaNodes(
              start = startOnSegment - startLength,
              end = stopOnSegment - startLength,
              index = index,
            ),
          )
        }
      }
    }
    drawStroke = !drawStroke
    currentLength = stopLength
    intervalIndex = (intervalIndex + 1) % normalizedIntervals.size
  }

  return strokeNodes
}

/**
 * Returns the UTF-16 index ranges of each maximal run of code points the predicate accepts. Both
 * units of a surrogate pair fall inside a run, and a lone surrogate is tested as its own unit
 * value. "a中b" with an ideographic test gives [1..1].
 */
internal fun String.findMatchingRanges(predicate: (Int) -> Boolean): List<IntRange> {
    val text = this
    val ranges = mutableListOf<IntRange>()
    var rangeStart = -1
    var index = 0
    while (index < text.length) {
        var codePoint = text[index].code
        var step = 1
        // Decode a surrogate pair into a single code point.
        if (codePoint in HIGH_SURROGATE_RANGE && index + 1 < text.length && text[index + 1].code in lowSurrogateRange) {
            // Example: the pair D835 DC00 gives 0x10000 + (0x35 shl 10) + 0 = 0x1D400.
            codePoint = 0x010000 + ((codePoint - 0xd800) shl 10) + (text[index + 1].code - 0xdc00)
            step = 2
        }
        if (predicate(codePoint)) {
            if (rangeStart < 0) {
                rangeStart = index
            }
        } else if (rangeStart >= 0) {
            // A rejected code point ends the open run; the end index is exclusive.
            ranges.add(rangeStart..<index)
            rangeStart = -1
        }
        index += step
    }
    // A run still open at the end reaches the end of the string.
    if (rangeStart >= 0) {
        ranges.add(rangeStart..<text.length)
    }
    return ranges
}

/**
 * Measures a label and returns the layout with the width, and sometimes the height, that layout
 * should use. There are three paths: a blank CSS label measures as empty, a CSS label with soft
 * wrap gets greedy line breaks inserted as newlines, and everything else wraps through Compose
 * constraints.
 */
internal fun measureMermaidText(
    textMeasurer: TextMeasurer,
    text: AnnotatedString,
    style: TextStyle,
    softWrap: Boolean,
    maxLines: Int,
    overflow: TextOverflow,
    constraints: Constraints,
    maxWidth: Float,
    intrinsicWidthScale: Float?,
    cssWrap: Boolean,
): PageShowTracker {
    var annotated = text
    // With CSS wrapping, text of only spaces, tabs, carriage returns and form feeds counts as
    // empty and reports zero size.
    if (cssWrap && text.text.all { it == ' ' || it == '\t' || it == '\r' || it == '\u000C' }) {
        val blank = textMeasurer.measure(AnnotatedString(""), style, softWrap = false)
        return PageShowTracker(blank, 0.0f, 0.0f)
    }
    if (cssWrap && softWrap) {
        // Intrinsic measurements use a style scaled up by 64; widths and heights are divided back down.
        val intrinsicFontSize = style.fontSize * 64.0f
        val intrinsicLineHeight = style.lineHeight * 64.0f
        val intrinsicStyle = style.copy(
            fontSize = intrinsicFontSize,
            lineHeight = intrinsicLineHeight,
        )
        // Unwrapped layout at 64 times the size. Its natural width divided by 64 gives a finer
        // width than the normal-size layout.
        val intrinsicLayout = textMeasurer.createTextLayout(intrinsicStyle, overflow, maxLines, text)
        val scaledWidth = scaleOrDefault(intrinsicWidthScale, (intrinsicLayout.multiParagraph.intrinsics.maxIntrinsicWidth / 64.0f))
        // When the whole text fits, it stays on its own lines without extra breaks, using the 64×
        // height.
        if (scaledWidth < maxWidth) {
            val plainLayout = textMeasurer.measure(
                text,
                style,
                overflow = overflow,
                softWrap = false,
                maxLines = maxLines
            )
            val plainHeight = (intrinsicLayout.multiParagraph.height / 64.0f)
            return PageShowTracker(plainLayout, scaledWidth, plainHeight)
        }
        // Measures a candidate prefix at the enlarged size, scaled back the same way as the full
        // text.
        val measureWidth: (AnnotatedString) -> Float = { candidate ->
            val candidateWidth = (textMeasurer.createTextLayout(
                intrinsicStyle,
                overflow,
                maxLines,
                candidate
            ).multiParagraph.intrinsics.maxIntrinsicWidth / 64.0f)
            scaleOrDefault(intrinsicWidthScale, candidateWidth)
        }
        // Break insertion needs a finite positive width and non-empty text; otherwise the text is
        // laid out as given.
        if (!maxWidth.isInfinite() && !maxWidth.isNaN() && !(maxWidth <= 0.0f) && text.length != 0) {
            // Offsets are added in increasing order, and the set keeps insertion order, so they
            // are used in ascending order later.
            val breakOffsets = mutableSetOf<Int>()
            val length = text.length
            if (length >= 0) {
                var index = 0
                var lineStart = 0
                while (true) {
                    // index == length acts as a final line end, so the last hard line is handled
                    // like the others.
                    if (index == text.length || text.text[index] == '\n') {
                        if (lineStart < index) {
                            val line = text.text.substring(lineStart, index)
                            // Break opportunities come from the ICU line-break rules for the root
                            // locale, applied to one hard line at a time.
                            val lineInstance = BreakIterator.getLineInstance(ULocale.ROOT)
                            lineInstance.setText(line)
                            val builder = mutableSetOf<Int>()
                            var first = lineInstance.first()
                            while (first != BreakIterator.DONE) {
                                // Boundaries at the very start and end of the line are not break
                                // points.
                                if (first > 0 && first < line.length) {
                                    builder.add(lineStart + first)
                                }
                                first = lineInstance.next()
                            }
                            // The position after every space or zero-width space is also a break
                            // point, in case ICU did not report it.
                            line.forEachIndexed { i, ch ->
                                if (ch == ' ' || ch == '\u200B') {
                                    builder.add(lineStart + i + 1)
                                }
                            }
                            // Only offsets strictly inside the line are kept, then sorted.
                            val opportunities = builder
                                .toList()
                                .asSequence()
                                .map(opportunityFilter(lineStart, index))
                                .filterNotNull()
                                .sorted()
                                .toList()
                            if (opportunities.isNotEmpty()) {
                                // The line end is appended as a last candidate so the final
                                // segment is also checked.
                                val iterator = (opportunities + index).iterator()
                                var candidateStart = lineStart
                                while (iterator.hasNext()) {
                                    val breakPos = iterator.next()
                                    // Greedy fit: when the prefix from the current line start to
                                    // this candidate is too wide, the break goes at the previous
                                    // candidate. Words 30 wide, spaces 10, limit 75: "aaa bbb " is
                                    // 80, so the break falls at 4, and "bbb ccc" at 70 fits.
                                    if (measureWidth(text.subSequence(lineStart, breakPos)) > maxWidth && candidateStart > lineStart) {
                                        breakOffsets.add(candidateStart)
                                        lineStart = candidateStart
                                    }
                                    if (breakPos < index) {
                                        candidateStart = breakPos
                                    }
                                }
                            }
                        }
                        // The next hard line starts after the newline.
                        lineStart = index + 1
                    }
                    if (index == length) {
                        break
                    }
                    index++
                }
            }
            if (breakOffsets.isNotEmpty()) {
                // Rebuilds the text with a newline at each break; subSequence keeps the span
                // styles of each piece.
                val annotatedBuilder = AnnotatedString.Builder()
                var start = 0
                for (breakPos in breakOffsets.toList()) {
                    annotatedBuilder.append(text.subSequence(start, breakPos))
                    annotatedBuilder.append('\n')
                    start = breakPos
                }
                annotatedBuilder.append(text.subSequence(start, text.length))
                annotated = annotatedBuilder.toAnnotatedString()
            }
        }
        // The inserted newlines do the wrapping, so soft wrap stays off.
        val wrappedLayout = textMeasurer.measure(
            annotated,
            style,
            overflow = overflow,
            softWrap = false,
            maxLines = maxLines
        )
        val wrappedIntrinsic = textMeasurer.createTextLayout(
            intrinsicStyle,
            overflow,
            maxLines,
            annotated
        )
        // The reported width is at least maxWidth, or wider when an unbreakable piece exceeds it.
        val maxResult = maxOf(
            maxWidth,
            scaleOrDefault(
                intrinsicWidthScale,
                (wrappedIntrinsic.multiParagraph.intrinsics.maxIntrinsicWidth / 64.0f)
            )
        )
        val wrappedHeight = (wrappedIntrinsic.multiParagraph.height / 64.0f)
        return PageShowTracker(wrappedLayout, maxResult, wrappedHeight)
    }
    // The plain path lets Compose wrap within the given constraints and reports the measured pixel
    // width.
    val measured = textMeasurer.measure(
        text,
        style,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        constraints = constraints
    )
    val width = measured.size.width
    return PageShowTracker(measured, width.toFloat())
}

/**
 * Keeps only offsets strictly between the line start and end; others map to null.
 */
private fun opportunityFilter(lineStart: Int, lineEnd: Int): (Int) -> Int? = { offset ->
    offset.takeIf { it > lineStart && it < lineEnd }
}

/**
 * Divides a measured value by a correction factor. A finite positive scale is used as given;
 * otherwise text with a monospace span is divided by 1.06, so 106 becomes 100. skipScaling returns
 * the value unchanged.
 */
internal fun applyMonospaceScale(value: Float, spans: List<TextSpan>, scale: Float?, skipScaling: Boolean): Float {
    if (skipScaling) return value
    val validScale = scale?.takeIf { it.isFinite() && it > 0f }
    return value / when {
        validScale != null -> validScale
        spans.any { it.fontFamily == SceneTextFontFamily.Monospace } -> 1.06f
        else -> 1f
    }
}

/**
 * An explicit limit is at least 1, so 0 becomes 1. Without one the limit is unlimited, or else the
 * count of hard lines: "a\nb" gives 2.
 */
internal fun resolveMaxLines(maxLines: Int?, text: String, unlimited: Boolean): Int =
    maxLines?.coerceAtLeast(1) ?: if (unlimited) Int.MAX_VALUE else 1 + text.count { it == '\n' }

/**
 * Length trimmed from each end of a contour stroke for its marker. Only Arrow, Circle and Cross
 * reserve any length.
 */
internal fun arrowHeadSize(head: SceneArrowHead): Float = when (head) {
    SceneArrowHead.Arrow -> 4f
    SceneArrowHead.Circle,
    SceneArrowHead.Cross -> 12.5f

    SceneArrowHead.None,
    SceneArrowHead.Open,
    SceneArrowHead.Barb,
    SceneArrowHead.SequenceCross,
    SceneArrowHead.HalfArrowTop,
    SceneArrowHead.HalfArrowBottom,
    SceneArrowHead.StickArrowTop,
    SceneArrowHead.StickArrowBottom,
    SceneArrowHead.ClassAggregation,
    SceneArrowHead.ClassExtension,
    SceneArrowHead.ClassComposition,
    SceneArrowHead.ClassDependency,
    SceneArrowHead.ClassLollipop,
    SceneArrowHead.ErOnlyOne,
    SceneArrowHead.ErZeroOrOne,
    SceneArrowHead.ErOneOrMore,
    SceneArrowHead.ErZeroOrMore,
    SceneArrowHead.RequirementDerives,
    SceneArrowHead.RequirementContains -> 0f
}

/**
 * Passes the error's message and location with the full source to the callback when one is set.
 */
internal fun reportError(error: ParseError, source: String, onError: ((DiagramErrorInfo) -> Unit)?) {
    onError?.invoke(
        DiagramErrorInfo(
            error.message,
            error.location,
            source,
        )
    )
}

internal fun SceneBlendMode.toNativeBlendMode(): BlendMode = when (this) {
    SceneBlendMode.SourceOver -> BlendMode.SrcOver
    SceneBlendMode.Multiply -> BlendMode.Multiply
}

/**
 * Builds a Color from the low 32 bits of value read as ARGB.
 */
internal fun SceneColor.toColorLong(): Color = Color(value.toInt())

/**
 * Returns the held path, creating and storing an empty one first when none exists.
 */
internal fun getOrCreatePaint(ref: Ref.ObjectRef<Path>): Path =
    ref.element ?: Path().also { ref.element = it }

/**
 * Places a 2D affine transform into a 4×4 matrix: a and b in the first column, c and d in the
 * second, and e and f as the translation. So x' = a·x + c·y + e.
 */
internal fun SceneTransform.toMatrixArray(): FloatArray = Matrix().values.apply {
    this[0] = a
    this[1] = b
    this[4] = c
    this[5] = d
    this[12] = e
    this[13] = f
}

internal fun Bounds.toDrawRect(): Rect = Rect(left, top, right, bottom)

/**
 * Adds one plain-text KaTeX diagnostic to a successful scene when replace is set. distinct keeps
 * it from appearing twice, and failures and the elements themselves are left unchanged.
 */
internal fun replaceKaTeXLabels(
    result: ParseResult<MermaidScene, ParseError>,
    replace: Boolean,
): ParseResult<MermaidScene, ParseError> {
    if (!replace) return result
    return when (result) {
        is ParseResult.Failure -> result
        is ParseResult.Success -> {
            val scene = result.value
            ParseResult.Success(
                scene.copy(
                    diagnostics = (scene.diagnostics + MermaidDiagnostic(
                        feature = "KaTeX label",
                        fallback = MermaidDiagnosticFallback.PlainText,
                        message = "Native Mermaid rendered an unsupported KaTeX label as plain text",
                    )).distinct(),
                )
            )
        }
    }
}

/**
 * Public entry for drawing an already prepared scene. The scene itself is the error key, and no
 * render-exception handler is passed, so the first paint failure is only recorded and drawing
 * stops.
 */
@Composable
fun MermaidSceneCanvas(
    scene: MermaidScene,
    modifier: Modifier = Modifier,
    contentDescription: String = "Mermaid diagram",
    fontFamilyResolver: FontFamilyResolver? = null,
    assetProvider: MermaidAssetProvider? = null,
    onAssetError: ((AssetError2, FormulaTask) -> Unit)? = null,
    onAssetResolved: ((AssetError2, Endpoints) -> Unit)? = null,
    onNodeInteraction: ((NodeInteraction) -> Unit)? = null,
    respectSourceViewportSizing: Boolean = true,
    formulaArtifacts: Map<FormulaErrorKey, MermaidDrawable>,
) {
    MermaidSceneCanvasInternal(
        scene = scene,
        renderErrorKey = scene,
        modifier = modifier,
        contentDescription = contentDescription,
        fontFamilyResolver = fontFamilyResolver,
        assetProvider = assetProvider,
        formulaArtifacts = formulaArtifacts,
        onAssetError = onAssetError,
        onAssetResolved = onAssetResolved,
        onNodeInteraction = onNodeInteraction,
        respectSourceViewportSizing = respectSourceViewportSizing,
        null,
    )
}

internal fun DrawScope.drawSegment(
    color: Color,
    strokeWidth: Float,
    transform: ArrowTransform,
    length: Float,
) {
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

/**
 * Passes the point to the transform's mapPoint with a zero origin and a scale of 1.
 */
internal fun transformPoint(transform: ArrowTransform, x: Float, y: Float): Offset {
    return transform.mapPoint(ScenePoint(x, y), ScenePoint(0f, 0f), 1f)
}

/**
 * Makes the same call as transformPoint.
 */
internal fun transformOffset(transform: ArrowTransform, x: Float, y: Float): Offset {
    return transform.mapPoint(ScenePoint(x, y), ScenePoint(0f, 0f), 1f)
}

/**
 * Draws each fragment of a text block, offset by the block's top-left corner. A fragment whose
 * formula, in its resolved color, was prepared is drawn from its drawable; every other fragment
 * goes to the text callback as a modified copy of the base element.
 */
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
        // The key must match the formula and color pair used at preparation, or the plain-text
        // fallback is drawn.
        val key = node.formula?.withColor(resolved)
        val drawable = key?.let { formulas[it] }
        if (drawable != null) {
            drawable.renderer.draw(scope, bounds.toDrawRect())
        } else {
            // The fallback scales the base font by the fragment scale, so 16 at scale 0.75 gives
            // 12.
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
            )
            // The copy is centred, wraps and has line height 1.5, and its link is dropped so the
            // fragment draws as a plain label.
            drawText(scope, element)
        }
    }
}

internal fun SceneFilter.applyAlpha(layer: SegmentSpan, fillColor: SceneColor): SceneColor {
    val shadow = color
    val opacity = layer.opacity
    // Shadow alpha is the product of both alphas, scaled by the clamped layer opacity.
    val alpha = ((fillColor.argb ushr 24) and 0xffL).toFloat() * ((shadow.argb ushr 24) and 0xffL) / 255f *
        opacity.coerceIn(0f, 1f)
    // Example: fill alpha 255, shadow alpha 128 and opacity 0.5 give 255 × 128 / 255 × 0.5 = 64.
    // The shadow's RGB is kept.
    return SceneColor((alpha.toLong() shl 24) or (shadow.argb and 0xffffffL))
}

/**
 * Draws the optional first layout, then the second at the same position so it paints over the
 * first.
 */
internal fun DrawScope.drawTextLayouts(
    layout: TextLayoutResult?,
    strokeLayout: TextLayoutResult,
    left: Float,
    top: Float,
) {
    layout?.let {
        drawText(it, topLeft = Offset(left, top))
    }
    drawText(strokeLayout, topLeft = Offset(left, top))
}

/**
 * Top-left corner that centres a block on the element bounds: a 40 × 20 block in bounds centred at
 * (100, 50) starts at (80, 40).
 */
fun topLeftOf(element: DiagramElement, textWidth: Float, textHeight: Float): Offset {
    return Offset(
        element.bounds.center().x - textWidth / 2f,
        element.bounds.center().y - textHeight / 2f,
    )
}

/**
 * Measures on one line with no width limit beyond explicit newlines, so the layout's width is the
 * text's natural width.
 */
private fun TextMeasurer.createTextLayout(
    style: TextStyle,
    overflow: TextOverflow,
    maxLines: Int,
    text: AnnotatedString,
): TextLayoutResult {
    return measure(
        text = text,
        style = style,
        overflow = overflow,
        softWrap = false,
        maxLines = maxLines,
        constraints = Constraints(),
    )
}

/**
 * Drops the color, leaving the key that indexes metrics and the blocked and rejected sets.
 */
private fun FormulaErrorKey.toFontStyle(): FormulaKey {
    return key
}

// Multiplies the value by the scale, treating a missing, non-finite or non-positive scale as 1.
private fun scaleOrDefault(scale: Float?, value: Float): Float {
    // For example, a scale of 0 or NaN with a value of 50 returns 50, and a scale of 2 returns
    // 100.
    val factor = scale?.takeIf { !it.isInfinite() && !it.isNaN() && it > 0f } ?: 1f
    return value * factor
}
