package com.evritia.gcmpmermaid.core

/**
 * A formula as the layout measures it: the same LaTeX at another size, line height or scale is
 * another key.
 */
data class FormulaKey(
    val latex: String,
    val displayMode: MermaidFormulaDisplayMode,
    val fontSize: Float,
    val lineHeight: Float,
    val formulaScale: Float,
    val label: String,
)

/** Size of a rendered formula, [baseline] from its top. */
data class FormulaMetrics(val width: Float, val baseline: Float, val height: Float)

/**
 * What a layout pass knows of the formulas: the rendering [scale], the [formulas] measured so far,
 * those whose measurement failed ([measurementBlocked]) and those given up on after the last pass
 * ([captureRejected]); both of the last are laid out as plain text.
 */
class PrepareCallbacks(
    val scale: Float,
    val formulas: Map<FormulaKey, FormulaMetrics>,
    val measurementBlocked: Set<FormulaKey>,
    val captureRejected: Set<FormulaKey>,
)

/** A piece of a mixed label: plain [text] with its [spans], or the formula [key]. */
data class FormulaTextSegment(val text: String, val spans: List<TextSpan>, val bounds: Bounds, val key: FormulaKey?)

/** A label laid out as [segments] in one line, [width] x [height]. */
data class FormulaTextLayout(val width: Float, val height: Float, val segments: List<FormulaTextSegment>)

object MermaidFormulaChecks {
    /** A rendered size the layout can use: finite, with a positive width and height. */
    fun isUsable(metrics: FormulaMetrics): Boolean =
        metrics.width.isFinite() && metrics.height.isFinite() && metrics.width > 0f && metrics.height > 0f

    /** The same formula whatever its size. */
    fun sameFormula(a: FormulaKey, b: FormulaKey): Boolean = a.latex == b.latex && a.displayMode == b.displayMode
}
