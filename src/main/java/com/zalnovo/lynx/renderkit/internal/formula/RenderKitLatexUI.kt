/*
 * Hosts a LaTeX formula view in the Lynx UI tree: it turns page props into a formula configuration
 * and binds rendered artifacts to the view. Each prop setter stores its value and raises
 * needsRebuild only when the value changes; onPropsUpdated then bumps the generation and clears
 * old output. Formula tasks arrive through updateExtraData and are dropped as stale when they no
 * longer match the props or are older than the last accepted task. Accepted tasks are bound
 * directly, rendered again off the main thread, or reported as errors. Binding sizes the content
 * frame, sets accessibility data and emits a "ready" event; errors go out as "error" events, each
 * sent only once per formula key.
 */
package com.zalnovo.lynx.renderkit.internal.formula

import android.content.Context
import android.widget.FrameLayout
import az.InstallationState
import az.hostServiceStatus
import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.HostServices
import com.zalnovo.lynx.renderkit.RenderKitHostService
import com.zalnovo.lynx.renderkit.RenderResult
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.zenlafen.tasm.event.LynxCustomEvent
import trace.FormulaTrace
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RenderKitLatexUI(
    context: LynxContext,
    private val installationState: InstallationState,
) : LynxUI<RenderKitLatexView>(context) {

    private var latexSource: String = ""
    private var displayMode: String = "inline"
    private var bold: Boolean = false
    private var color: Int = android.graphics.Color.BLACK
    private var formulaBackgroundColor: Int = android.graphics.Color.TRANSPARENT
    private var textLineHeight: Float = 25f
    private var texWidth: Float = 0f
    private var enablePhysicsFormula: Boolean = true
    private var enableRollbackAnalysis: Boolean = true
    private var needsRebuild: Boolean = false
    /**
     * Bumped on every props update and every reset; a fallback render captures it and drops its
     * result if the value has moved on.
     */
    private var generation: Long = 0
    /**
     * Generation of the last task that updateExtraData accepted; MIN_VALUE lets the first task
     * after a reset through, and older tasks are reported stale.
     */
    private var lastArtifactGeneration: Long = Long.MIN_VALUE
    /**
     * Key for which a "ready" event was last sent, so binding the same key again sends no new
     * event.
     */
    private var renderedFormula: FormulaArtifactKey? = null
    /**
     * Key whose last attempt failed or is pending; a StaleTask for this same key is reported as a
     * build failure instead of being rendered again.
     */
    private var fallbackSource: FormulaArtifactKey? = null
    private var destroyed = false
    private var fallbackJob: Job? = null
    /**
     * Key for which an "error" event was last sent; reportError uses it to send each error only
     * once per key.
     */
    private var errorFormula: FormulaArtifactKey? = null
    private val fontSizes = FontSizeHolder()
    /**
     * SupervisorJob keeps one failed fallback from cancelling the whole scope, and Main.immediate
     * runs launch bodies at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun createView(context: Context?): RenderKitLatexView {
        // Prepares the artifact cache before the view exists; a null context falls back to the
        // UI's own context.
        val actualContext = context ?: mContext
        FormulaArtifactCache.prepare(actualContext)
        return RenderKitLatexView(actualContext)
    }

    @LynxProp(name = "latex")
    fun setLatex(value: String?) {
        val next = value.orEmpty()
        if (next != latexSource) {
            latexSource = next
            needsRebuild = true
        }
    }

    @LynxProp(name = "display")
    fun setDisplay(value: String?) {
        // Any value other than "block", null included, becomes "inline".
        val next = if (value == "block") "block" else "inline"
        if (next != displayMode) {
            displayMode = next
            needsRebuild = true
        }
    }

    @LynxProp(defaultInt = 0, name = "font-weight")
    fun setFontWeight(value: Int) {
        // Weights 1 and 7 through 10 count as bold; 0, 2 to 6 and any other value do not.
        val next = value == 1 || value in 7..10
        if (next != bold) {
            bold = next
            needsRebuild = true
        }
    }

    @LynxProp(defaultDouble = -1.0, name = "font-size")
    fun setFontSize(value: Double) {
        val next = FontSizeHolder.fromValue(value)
        if (next != fontSizes.baseSize) {
            fontSizes.baseSize = next
            // An explicit formula-font-size takes precedence in matchesConfig, so a base size
            // change needs a rebuild only while formulaSize is null.
            if (fontSizes.formulaSize == null) {
                needsRebuild = true
            }
        }
    }

    @LynxProp(defaultDouble = -1.0, name = "formula-font-size")
    fun setFormulaFontSize(value: Double) {
        val next = FontSizeHolder.fromValue(value)
        if (next != fontSizes.formulaSize) {
            fontSizes.formulaSize = next
            needsRebuild = true
        }
    }

    @LynxProp(name = "color")
    fun setColor(value: String?) {
        // The parsed Int is what gets compared, so two spellings of the same color do not trigger
        // a rebuild.
        val next = FormulaNodes.parseColor(android.graphics.Color.BLACK, value)
        if (next != color) {
            color = next
            needsRebuild = true
        }
    }

    @LynxProp(name = "background-color")
    fun setFormulaBackgroundColor(value: String?) {
        val next = FormulaNodes.parseColor(android.graphics.Color.TRANSPARENT, value)
        if (next != formulaBackgroundColor) {
            formulaBackgroundColor = next
            needsRebuild = true
        }
    }

    @LynxProp(defaultDouble = 25.0, name = "text-line-height")
    fun setTextLineHeight(value: Double) {
        // NaN, infinite, zero or negative heights fall back to 25; for example -3.0 becomes 25f.
        val next = value.toFloat().let { if (it.isFinite() && it > 0f) it else 25f }
        if (next != textLineHeight) {
            textLineHeight = next
            needsRebuild = true
        }
    }

    @LynxProp(defaultDouble = 0.0, name = "tex-width")
    fun setTexWidth(value: Double) {
        // Only finite values of zero or more are kept; -1.0 or NaN becomes 0f.
        val next = value.toFloat().let { if (it.isFinite() && it >= 0f) it else 0f }
        if (next != texWidth) {
            texWidth = next
            needsRebuild = true
        }
    }

    @LynxProp(defaultBoolean = true, name = "enable-physics-formula")
    fun setEnablePhysicsFormula(value: Boolean) {
        if (value != enablePhysicsFormula) {
            enablePhysicsFormula = value
            needsRebuild = true
        }
    }

    @LynxProp(defaultBoolean = true, name = "enable-rollback-analysis")
    fun setEnableRollbackAnalysis(value: Boolean) {
        if (value != enableRollbackAnalysis) {
            enableRollbackAnalysis = value
            needsRebuild = true
        }
    }

    /**
     * Order matters here: the config check rejects tasks built for older props, the generation
     * check rejects tasks older than one already accepted, and only then is the generation
     * recorded.
     */
    override fun updateExtraData(extra: Any?) {
        val task = extra as? FormulaTask ?: return
        if (!matchesConfig(task.request)) {
            reportStale(task.generation)
            return
        }
        // With lastArtifactGeneration at 5, a task of generation 4 is stale, while another task of
        // generation 5 is still taken.
        if (task.generation < lastArtifactGeneration) {
            reportStale(task.generation)
            return
        }
        lastArtifactGeneration = task.generation
        when (task) {
            is FormulaTask.RenderedTask -> bindArtifact(task, task.artifact)
            is FormulaTask.StaleTask -> if (fallbackSource == task.key) {
                // A second StaleTask for a key that already failed is not rendered again but
                // reported as a build failure.
                reportError(task.key, "build-failed", "OneTex failed to build the formula.")
            } else {
                renderFallback(task)
            }
            is FormulaTask.PendingTask -> {
                // Remembers the key so a later StaleTask for it reports instead of rendering; the
                // view is cleared so no earlier formula stays on screen.
                fallbackSource = task.key
                mView?.clear()
                reportError(task.key, task.code, task.message, task.report)
            }
        }
    }

    private fun renderFallback(task: FormulaTask.StaleTask) {
        // Only one fallback render runs at a time, so a new one cancels the previous job.
        fallbackJob?.cancel()
        // The generation and the view are captured now and compared when the result returns.
        val rendererToken = generation
        val rendererView = mView
        fallbackJob = scope.launch {
            val cancelled = coroutineContext[Job]
            val result = try {
                withContext(FormulaRuntime.dispatcher) {
                    // Rendering runs on FormulaRuntime.dispatcher and receives a check that
                    // reports whether this job is still active.
                    FormulaRuntime.render(task.request, task.key, mContext) { cancelled?.isActive == true }
                }
            } catch (e: CancellationException) {
                // A cancelled render ends quietly, without a stale report.
                return@launch
            }
            // Results that arrive after a reset, reuse or destroy of this UI are stale.
            if (isActive && !destroyed && generation == rendererToken && mView === rendererView) {
                when (result) {
                    is RenderResult.Failure -> {
                        fallbackSource = task.key
                        reportError(task.key, result.value.code, result.value.message, result.value)
                    }
                    is RenderResult.Success -> {
                        // A size more than half a unit off task.size in either dimension is
                        // reported, but the artifact is still bound; for example 100.4 against 100
                        // passes and 100.6 does not.
                        if (abs(result.value.width - task.size.width) > .5f ||
                            abs(result.value.height - task.size.height) > .5f
                        ) {
                            HostServices.report(
                                installationState,
                                "formula-artifact-size-mismatch",
                                mapOf("generation" to task.generation),
                                "page",
                                "page-${System.identityHashCode(mContext)}",
                            )
                        }
                        bindArtifact(task, result.value)
                    }
                }
            } else {
                reportStale(task.generation)
            }
        }
    }

    private fun bindArtifact(task: FormulaTask, artifact: FormulaArtifact) {
        // Checks destroyed and the config again, because a fallback result can arrive after the
        // props have changed.
        if (destroyed || !matchesConfig(task.request)) {
            reportStale(task.generation)
            return
        }
        // The bind and all view setup run inside the trace wrapper; a Failure returned from the
        // lambda is handled after it.
        val bound = FormulaTrace.runIo("formula", "bind", "sdk") {
            when (val attachResult = artifact.bind(mView)) {
                is RenderResult.Failure -> return@runIo attachResult

                is RenderResult.Success -> Unit
            }
            val width = artifact.width
            val height = artifact.height
            val contentTop = task.layoutMetrics.contentTop
            val minHeight = task.layoutMetrics.minHeight
            mView.artifactWidth = width
            mView.contentFrame.setContentTopPx(contentTop)
            // The frame is at least 1 by 1, and its height covers both minHeight and the artifact
            // placed below contentTop; for example width 10.2, height 20.3, contentTop 4 and
            // minHeight 25 give 11 by 25.
            mView.contentFrame.layoutParams = FrameLayout.LayoutParams(
                max(ceil(width).toInt(), 1),
                max(ceil(max(minHeight, height + contentTop)).toInt(), 1),
            )
            mView.contentFrame.requestLayout()
            // Asks the view to lay out at its current width now that artifactWidth has changed.
            mView.layoutForWidth(mView.width)
            val label = accessibilityLabel?.toString().orEmpty()
            val speech = artifact.speechText
            val originalLatex = task.request.formula
            val supportsA11y = hostServiceStatus(installationState.hostServices, RenderKitHostService.ACCESSIBILITY).supported
            val isImportantForAccessibility: Boolean
            val contentDescription: String?
            if (supportsA11y) {
                isImportantForAccessibility = false
                contentDescription = null
            } else {
                isImportantForAccessibility = true
                // The description is the speech text, then the accessibility label, then a fixed
                // English phrase, each used only if the one before it is blank.
                val baseDescription = speech.ifBlank { label.ifBlank { "Mathematical formula" } }
                val hasNaturalTexFallback = runCatching {
                    installationState.hostServices.javaClass
                    false
                }.getOrDefault(false)
                contentDescription = if (hasNaturalTexFallback && originalLatex.isNotBlank()) {
                    "$baseDescription, $originalLatex"
                } else {
                    baseDescription
                }
            }
            mView.importantForAccessibility = if (isImportantForAccessibility) {
                android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
            mView.contentDescription = contentDescription
            RenderResult.Success(Unit)
        }
        // A failed bind clears the view and marks the key, so a later StaleTask for that key is
        // reported rather than rendered.
        if (bound is RenderResult.Failure) {
            mView?.clear()
            fallbackSource = task.key
            reportError(task.key, bound.value.code, bound.value.message, bound.value)
            return
        }
        // A successful bind clears the failure mark.
        fallbackSource = null
        // Sizes are reported to the page in unscaled units.
        val displayScale = task.request.density.takeIf { it.isFinite() && it > 0f } ?: 1f
        // "ready" fires once per key: binding the same key again updates the view without a new
        // event, and clearing errorFormula lets a later error for this key be sent.
        if (renderedFormula != task.key) {
            renderedFormula = task.key
            errorFormula = null
            mContext.eventEmitter.sendCustomEvent(
                LynxCustomEvent(
                    sign,
                    "ready",
                    hashMapOf(
                        "width" to artifact.width / displayScale,
                        "height" to artifact.height / displayScale,
                        "depth" to artifact.depth / displayScale,
                        "speechText" to artifact.speechText,
                    ),
                ),
            )
        }
    }

    /**
     * Floats are compared exactly. The effective font size is formulaSize, else baseSize, else 16,
     * and never below 8; for example a null formulaSize with baseSize 6 gives 8.
     */
    private fun matchesConfig(request: FormulaConfig): Boolean =
        latexSource == request.formula &&
            displayMode == request.display &&
            (fontSizes.formulaSize ?: fontSizes.baseSize ?: 16f).coerceAtLeast(8f) == request.requestedFontSize &&
            bold == request.bold &&
            textLineHeight == request.textLineHeight &&
            color == request.textColor &&
            formulaBackgroundColor == request.backgroundColor &&
            enablePhysicsFormula == request.enablePhysicsFormula &&
            enableRollbackAnalysis == request.enableRollbackAnalysis &&
            texWidth == request.texWidth

    private fun reportStale(generation: Long) {
        HostServices.report(
            installationState,
            "formula-result-stale",
            mapOf("generation" to generation, "sign" to sign),
            "page",
            "page-${System.identityHashCode(mContext)}",
        )
    }

    private fun reportError(
        key: FormulaArtifactKey,
        code: String,
        message: String?,
        report: ErrorReport? = null,
    ) {
        // At most one error in a row is sent per key; clearing renderedFormula lets a later
        // success emit "ready" again.
        if (errorFormula == key) {
            return
        }
        errorFormula = key
        renderedFormula = null
        // Without a report, a generic ErrorReport is built from the code and message, then
        // converted into the event map.
        val detail = (report ?: ErrorReport("formula", "build", "dependency", code, message))
            .toMap(code, "source_fallback")
        mContext.eventEmitter.sendCustomEvent(
            LynxCustomEvent(
                sign,
                "error",
                detail,
            ),
        )
    }

    override fun onPropsUpdated() {
        // Every props batch bumps generation and cancels any fallback render, even when nothing
        // needs rebuilding, so results started under old props are dropped.
        generation += 1L
        fallbackJob?.cancel()
        fallbackJob = null
        if (needsRebuild) {
            // Only a real prop change clears the bound and error state and the view, so the next
            // task emits fresh events.
            renderedFormula = null
            errorFormula = null
            fallbackSource = null
            mView?.clear()
            needsRebuild = false
        }
        super.onPropsUpdated()
    }

    override fun onListCellDisAppear(id: String?, cell: LynxBaseUI?, detach: Boolean) {
        // State resets only when the cell disappears without being detached.
        if (!detach) {
            resetState()
        }
        super.onListCellDisAppear(id, cell, detach)
    }

    override fun onListCellPrepareForReuse(id: String?, cell: LynxBaseUI?) {
        // A reused cell drops the previous item's formula, pending render and event state.
        resetState()
        super.onListCellPrepareForReuse(id, cell)
    }

    override fun destroy() {
        // destroyed is set first, so a bind that runs during teardown is treated as stale.
        destroyed = true
        resetState()
        scope.cancel()
        super.destroy()
    }

    private fun resetState() {
        fallbackJob?.cancel()
        fallbackJob = null
        // Bumping generation makes any render still in flight discard its result.
        generation += 1L
        renderedFormula = null
        errorFormula = null
        fallbackSource = null
        needsRebuild = false
        // MIN_VALUE lets the next task of any generation be accepted.
        lastArtifactGeneration = Long.MIN_VALUE
        mView?.clear()
    }
}
