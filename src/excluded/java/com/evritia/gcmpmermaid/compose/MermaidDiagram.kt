package com.evritia.gcmpmermaid.compose

import androidx.compose.ui.geometry.Rect
import com.evritia.gcmpmermaid.core.AssetMetrics
import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.DiagnosticReporter
import com.evritia.gcmpmermaid.core.FormulaKey
import com.evritia.gcmpmermaid.core.FormulaMetrics
import com.evritia.gcmpmermaid.core.MermaidConfig
import com.evritia.gcmpmermaid.core.MermaidEngine
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.MermaidTheme
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.PrepareCallbacks
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.ScenePath
import com.evritia.gcmpmermaid.core.SceneShapeViewportFit
import com.evritia.gcmpmermaid.core.SceneText
import com.evritia.gcmpmermaid.core.TextMeasurer
import java.util.concurrent.CancellationException
import kotlin.math.min

internal val BLACK = SceneColor(0xFF000000L)
internal val HIGH_SURROGATE_RANGE = 0xD800..0xDBFF
internal val lowSurrogateRange = 0xDC00..0xDFFF
private const val MaxFormulaLayoutPasses = 8

internal suspend fun prepareMermaidScene(
    source: String,
    theme: MermaidTheme,
    mermaidConfig: MermaidConfig,
    engine: MermaidEngine,
    textMeasurer: TextMeasurer,
    assetMetrics: Map<String, AssetMetrics>,
    formulaRenderer: MermaidFormulaRenderer?,
    scale: Float,
    maxWidthPx: Float?,
): PreparedScene {
    if (formulaRenderer == null) {
        val context = DiagnosticReporter(textMeasurer, theme, mermaidConfig, assetMetrics, maxWidthPx)
        val result: ParseResult<MermaidScene, ParseError> = try {
            engine.computeLayout(source, context, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ParseResult.Failure(ParseError.Unexpected.from(e, null))
        }
        return PreparedScene(result, emptyMap(), emptyMap())
    }
    val formulas = mutableMapOf<FormulaKey, FormulaMetrics>()
    val measurementBlocked = mutableSetOf<FormulaKey>()
    val captureRejected = mutableSetOf<FormulaKey>()
    val formulaResults = mutableMapOf<FormulaErrorKey, MermaidDrawable>()
    val formulaErrors = mutableMapOf<FormulaErrorKey, FormulaRuntime.Error>()
    // Holds only the latest pass's requests, which are the ones still unresolved if the loop runs
    // out.
    var pendingRequests = emptyList<FormulaErrorKey>()
    // Lay out repeatedly, feeding rendered formula metrics back in until no new formulas are requested.
    repeat(MaxFormulaLayoutPasses) {
        val result = engine.layout(
            source,
            DiagnosticReporter(textMeasurer, theme, mermaidConfig, assetMetrics, maxWidthPx),
            PrepareCallbacks(scale, formulas, measurementBlocked, captureRejected),
        )
        // A failed layout ends preparation at once, keeping whatever formulas were already
        // resolved.
        if (result !is ParseResult.Success) return PreparedScene(result, formulaResults, formulaErrors)
        val scene = result.value
        val paintRequests = scene.elements.asSequence()
            .filterIsInstance<SceneText>()
            .mapNotNull { it.toFormulaPaintRequest() }
            .distinct()
            .toList()
        // If two paint requests share a font style, the later one wins.
        val paintRequestByMeasurement = paintRequests.associateBy { it.toFontStyle() }
        // Measurements without a matching paint request are rendered in the default color.
        val measurementRequests = scene.measurementRequests.asSequence()
            .filterNot(formulas::containsKey)
            .filterNot(measurementBlocked::contains)
            .map { request -> paintRequestByMeasurement[request] ?: formulaPaintRequest(request, BLACK) }
        // Requests that already have a drawable or an error are dropped, so a failed formula is
        // not retried on every pass.
        val requests = (measurementRequests + paintRequests.asSequence().filterNot(formulaResults::containsKey))
            .filterNot(formulaErrors::containsKey)
            .distinct()
            .toList()
        pendingRequests = requests
        // Nothing new was requested, so the layout has converged on the metrics gathered so far.
        if (requests.isEmpty()) return PreparedScene(replaceKaTeXLabels(result, formulaErrors.isNotEmpty()), formulaResults, formulaErrors)
        for (request in requests) {
            when (val formula = resolveMermaidFormula(request, formulaRenderer)) {
                is ParseResult.Success -> {
                    formulaResults[request] = formula.value
                    val fontStyle = request.toFontStyle()
                    formulas[fontStyle] = FormulaMetrics(formula.value.widthPx, formula.value.baselinePx, formula.value.heightPx)
                    // Success clears any earlier block, so the next pass measures this style.
                    measurementBlocked -= fontStyle
                }
                is ParseResult.Failure -> {
                    formulaErrors[request] = formula.value
                    val fontStyle = request.toFontStyle()
                    // Measurement is blocked only when no earlier pass produced metrics for this
                    // font style, so a failed repaint does not undo a size that was already
                    // measured.
                    if (!formulas.containsKey(fontStyle)) measurementBlocked += fontStyle
                }
            }
        }
    }
    // The passes ran out with requests still outstanding: mark them capture-rejected and give each
    // an error, so the final layout below no longer waits on them.
    for (key in pendingRequests) {
        captureRejected += key.toFontStyle()
        if (key !in formulaErrors) formulaErrors[key] = FormulaRuntime.Error("Formula layout did not converge after $MaxFormulaLayoutPasses passes")
    }
    val result = engine.layout(
        source,
        DiagnosticReporter(textMeasurer, theme, mermaidConfig, assetMetrics, maxWidthPx),
        PrepareCallbacks(scale, formulas, measurementBlocked, captureRejected),
    )
    return PreparedScene(replaceKaTeXLabels(result, formulaErrors.isNotEmpty()), formulaResults, formulaErrors)
}

internal fun viewportScale(
    shape: ScenePath,
    bounds: Rect,
    pathBounds: Bounds?,
    fit: SceneShapeViewportFit,
): Float {
    // A missing viewBox or empty path bounds leave the shape unscaled rather than dividing by
    // zero.
    if (shape.viewBox == null || pathBounds == null) return 1f
    val sourceWidth = pathBounds.right - pathBounds.left
    if (sourceWidth <= 0f) return 1f
    val sourceHeight = pathBounds.bottom - pathBounds.top
    if (sourceHeight <= 0f) return 1f
    // For example, bounds 200x100 and path 50x50 give scaleX 4 and scaleY 2, so the result is 2.
    val scaleX = bounds.width / sourceWidth
    val scaleY = bounds.height / sourceHeight
    return when (fit) {
        SceneShapeViewportFit.Stretch,
        SceneShapeViewportFit.MeetStart,
        SceneShapeViewportFit.MeetCenter -> min(scaleX, scaleY)
    }
}
