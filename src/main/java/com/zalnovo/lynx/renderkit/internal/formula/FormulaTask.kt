package com.zalnovo.lynx.renderkit.internal.formula

import android.graphics.Color
import com.zalnovo.lynx.renderkit.ErrorReport
import com.zenlafen.tasm.behavior.shadow.MeasureResult
import kotlin.math.max

/** The props of one formula node at a measure, with the width and density it was measured at. */
internal data class FormulaConfig(
    val formula: String,
    val display: String,
    val requestedFontSize: Float,
    val textLineHeight: Float,
    val texWidth: Float,
    val availableWidth: Float,
    val textColor: Int,
    val backgroundColor: Int,
    val density: Float,
    val enablePhysicsFormula: Boolean,
    val enableRollbackAnalysis: Boolean,
    val bold: Boolean,
) {
    /** Font size and line height are given in density-independent units and built in pixels. */
    fun toRequest(): FormulaRequest = FormulaRequest(
        latex = formula,
        width = availableWidth,
        height = textLineHeight * density,
        fontSize = requestedFontSize * density,
        bold = bold,
        color = textColor,
        backgroundColor = backgroundColor,
        enablePhysicsFormula = enablePhysicsFormula,
        enableRollbackAnalysis = enableRollbackAnalysis,
    )
}

/** The box of a formula node in pixels; the formula sits [contentTop] below its top. */
internal data class FormulaLayoutMetrics(
    val width: Float,
    val height: Float,
    val contentTop: Float,
    val minHeight: Float,
)

/** What a measure hands the element's UI: the formula built, its known size, or no artifact yet. */
internal sealed class FormulaTask(
    val request: FormulaConfig,
    val key: FormulaArtifactKey,
    val generation: Long,
    val layoutMetrics: FormulaLayoutMetrics,
) {
    class RenderedTask(
        request: FormulaConfig,
        key: FormulaArtifactKey,
        generation: Long,
        layoutMetrics: FormulaLayoutMetrics,
        val artifact: FormulaArtifact,
    ) : FormulaTask(request, key, generation, layoutMetrics)

    class StaleTask(
        request: FormulaConfig,
        key: FormulaArtifactKey,
        generation: Long,
        layoutMetrics: FormulaLayoutMetrics,
        val size: FormulaSize,
    ) : FormulaTask(request, key, generation, layoutMetrics)

    class PendingTask(
        request: FormulaConfig,
        key: FormulaArtifactKey,
        generation: Long,
        layoutMetrics: FormulaLayoutMetrics,
        val code: String = "build-failed",
        val message: String? = "OneTex failed to build the formula.",
        val report: ErrorReport? = null,
    ) : FormulaTask(request, key, generation, layoutMetrics)
}

internal object FormulaNodes {
    /** A colour the platform cannot parse, or none, gives [fallback]. */
    fun parseColor(fallback: Int, value: String?): Int =
        value?.let { runCatching { Color.parseColor(it.trim()) }.getOrNull() } ?: fallback

    /** An inline formula keeps at least the line height and is centred in it; a block one is not. */
    fun overrideNode(config: FormulaConfig, size: FormulaSize): FormulaLayoutMetrics {
        val minHeight = if (config.display == "block") 0f else config.textLineHeight * config.density
        val contentTop = max(0f, (minHeight - size.height) / 2f)
        return FormulaLayoutMetrics(size.width, max(minHeight, size.height + contentTop), contentTop, minHeight)
    }

    /** A formula with no artifact yet takes no width and one line. */
    fun pendingNode(config: FormulaConfig): FormulaLayoutMetrics {
        val lineHeight = config.textLineHeight * config.density
        return FormulaLayoutMetrics(0f, lineHeight, 0f, lineHeight)
    }

    fun toResult(node: FormulaLayoutMetrics): MeasureResult = MeasureResult(node.width, node.height)
}

/** The font-size and formula-font-size props; unset or unusable sizes are null. */
internal class FontSizeHolder {
    var baseSize: Float? = null
    var formulaSize: Float? = null

    companion object {
        /** The -1 default, NaN, infinite and non-positive sizes all mean unset. */
        fun fromValue(value: Double): Float? = value.toFloat().takeIf { it.isFinite() && it > 0f }
    }
}
