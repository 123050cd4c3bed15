package com.evritia.gcmpmermaid.core

/** Colours and font the layout gives the scene's elements. */
data class MermaidTheme(
    val preset: MermaidThemePreset,
    val fontFamily: SceneTextFontFamily,
    val fontSize: Float,
    val textColor: SceneColor,
    val nodeFill: SceneColor,
    val nodeStroke: SceneColor,
    val lineColor: SceneColor,
) {
    companion object {
        val Default = MermaidTheme(
            preset = MermaidThemePreset.Default,
            fontFamily = SceneTextFontFamily.SansSerif,
            fontSize = 16f,
            textColor = SceneColor(0xFF333333L),
            nodeFill = SceneColor(0xFFECECFFL),
            nodeStroke = SceneColor(0xFF9370DBL),
            lineColor = SceneColor(0xFF333333L),
        )
    }
}

/** Layout options of a diagram. */
data class MermaidConfig2(
    val padding: Float = 8f,
    val nodeSpacing: Float = 50f,
    val rankSpacing: Float = 50f,
    /** Room added above and below a subgraph's contents, for its title. */
    val extraTop: Float = 0f,
    val extraBottom: Float = 0f,
)

/** The options under the name the layouts use. */
typealias MermaidConfig = MermaidConfig2

data class TextMeasureRequest(
    val text: String,
    val fontSize: Float,
    val maxWidth: Float,
    val fontFamily: SceneTextFontFamily,
    val fontWeight: SceneTextWeight,
    /** Styled runs of [text]; a run with a formula is measured as the rendered formula. */
    val spans: List<TextSpan> = emptyList(),
    /** Line height as a multiple of [fontSize]. */
    val lineHeight: Float = 1.5f,
)

/** Size of measured text; [formula] names the formula it was measured as, if any. */
data class TextMetrics(val width: Float, val height: Float, val lineCount: Int? = null, val formula: FormulaKey? = null) {
    /** Where the text and formula pieces of a mixed label sit. */
    var formulaLayout: FormulaTextLayout? = null

    fun withFormula(key: FormulaKey): TextMetrics = copy(formula = key)
}

/** Measures label text; the renderer passes one backed by its fonts. */
fun interface TextMeasurer {
    fun measure(request: TextMeasureRequest): TextMetrics
}

/** Pixel size of an image asset a diagram refers to. */
data class AssetMetrics(val width: Float, val height: Float)

/**
 * What a layout reads while it works (text measurer, theme, options, asset sizes, width limit)
 * and where it records its diagnostics.
 */
class DiagnosticReporter(
    val textMeasurer: TextMeasurer,
    val theme: MermaidTheme,
    val config: MermaidConfig2,
    val assetMetrics: Map<String, AssetMetrics>,
    val maxWidthPx: Float?,
) {
    private val reported = mutableListOf<MermaidDiagnostic>()
    val diagnostics: List<MermaidDiagnostic> get() = reported.toList()

    fun reportDiagnostic(diagnostic: MermaidDiagnostic) {
        reported += diagnostic
    }
}

/** Removes one pair of surrounding double quotes; [pattern] matches `="value"` attributes. */
object Unquoter {
    val pattern = Regex("=\"([^\"]*)\"")

    fun unquote(value: String): String =
        if (value.length >= 2 && value.first() == '"' && value.last() == '"') value.substring(1, value.length - 1) else value
}

/** The options of a diagram under the name the public composable uses. */
typealias MermaidOptions = MermaidConfig2

/** An image asset of the diagram that could not be loaded. */
class AssetError(val assetId: String, val message: String)

/** A node [nodeId] the source made clickable, and the box in scene coordinates a tap on it hits. */
data class NodeInteraction(val nodeId: String, val bounds: Bounds)
