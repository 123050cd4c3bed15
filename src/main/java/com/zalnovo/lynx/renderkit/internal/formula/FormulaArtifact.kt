package com.zalnovo.lynx.renderkit.internal.formula

import android.view.ViewGroup
import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.RenderResult
import java.security.MessageDigest
import java.util.concurrent.locks.ReentrantLock

/** A built formula: its size in pixels, its depth below the baseline and its spoken form. */
internal interface FormulaArtifact {
    val width: Float
    val height: Float
    val depth: Float
    val speechText: String
    val hasCustomViews: Boolean

    /** Shows the formula in [container], the element's view. */
    fun bind(container: ViewGroup): RenderResult<Unit, ErrorReport>
}

/** Builds the artifact of one formula request. */
internal interface FormulaEngine {
    fun build(request: FormulaRequest): RenderResult<FormulaArtifact, ErrorReport>
}

/** What the engine lays out: the source, the box in pixels, the font and the colours. */
internal data class FormulaRequest(
    val latex: String,
    val width: Float,
    val height: Float,
    val fontSize: Float,
    val bold: Boolean,
    val color: Int,
    val backgroundColor: Int,
    val enablePhysicsFormula: Boolean,
    val enableRollbackAnalysis: Boolean,
    val exactHeight: Boolean = false,
)

/** Identifies the artifact of one formula configuration in the caches. */
internal data class FormulaArtifactKey(val cacheKey: String)

/** The measured size of a formula in pixels. */
internal data class FormulaSize(val width: Float, val height: Float, val depth: Float)

internal object FormulaKeyFactory {
    /** The SHA-256 of every configuration value, so equal configurations share one artifact. */
    fun create(config: FormulaConfig): FormulaArtifactKey = FormulaArtifactKey(
        MessageDigest.getInstance("SHA-256").digest(config.toString().toByteArray())
            .joinToString("", transform = FormulaKeyHexFormatter),
    )
}

/** Serializes formula builds across the process. */
internal object BuildLock {
    val lock = ReentrantLock()
}
