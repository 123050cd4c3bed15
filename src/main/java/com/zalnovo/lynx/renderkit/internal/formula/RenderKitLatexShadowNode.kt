/*
 * Lays out a LaTeX formula as a node that measures itself. Property setters store the formula text
 * and styling, bump a version and mark the node dirty. Measure combines that state with the width
 * constraint into a FormulaConfig and a cache key. It looks for a finished artifact first, then a
 * cached size, then a remembered failed key, and only then builds through FormulaRuntime. Every
 * path stores a FormulaTask in cachedResult, which getExtraBundle hands over once. lastKey carries
 * a failed key from one measure to the next, so that key is not built again.
 */
package com.zalnovo.lynx.renderkit.internal.formula

import android.graphics.Color
import com.zalnovo.lynx.renderkit.RenderResult
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.shadow.MeasureMode
import com.zenlafen.tasm.behavior.shadow.NativeLayoutNodeRef
import com.zenlafen.tasm.behavior.shadow.AlignContext
import com.zenlafen.tasm.behavior.shadow.AlignParam
import com.zenlafen.tasm.behavior.shadow.CustomMeasureFunc
import com.zenlafen.tasm.behavior.shadow.MeasureContext
import com.zenlafen.tasm.behavior.shadow.MeasureParam
import com.zenlafen.tasm.behavior.shadow.MeasureResult

class RenderKitLatexShadowNode : NativeLayoutNodeRef(), CustomMeasureFunc {
    
    private var formula: String = ""
    private var display: String = "inline"
    private var textLineHeight: Float = 25f
    private val fontSizes = FontSizeHolder()
    private var bold: Boolean = false
    private var color: Int = Color.BLACK
    private var formulaBackgroundColor: Int = Color.TRANSPARENT
    private var texWidth: Float = 0f
    private var enablePhysicsFormula: Boolean = true
    private var enableRollbackAnalysis: Boolean = true
    /**
     * Incremented whenever a setter invalidates the node and copied into each FormulaTask, so a
     * task records the property state it was measured from.
     */
    private var version: Long = 0L
    /**
     * Result of the last measure, waiting for getExtraBundle; the next measure overwrites it if it
     * was not taken.
     */
    private var cachedResult: FormulaTask? = null
    /**
     * Key whose build last failed; while it equals the measured key, measure returns a pending
     * node instead of calling FormulaRuntime again. Setters and clearExtraBundle reset it.
     */
    private var lastKey: FormulaArtifactKey? = null

    init {
        // Registers this node as its own measure function, so layout calls measure below.
        setCustomMeasureFunc(this)
    }

    override fun measure(context: MeasureContext, param: MeasureParam): MeasureResult {
        // Density is read through u and falls back to 1 when it is absent, non-finite or
        // non-positive, so texWidth * density never becomes zero or NaN.
        val density = getContext().u
            ?.density
            ?.takeIf { it.isFinite() && it > 0f }
            ?: 1f
        
        // Prepare the artifact cache
        FormulaArtifactCache.prepare(getContext())
        
        // Calculate available width
        val metricsWidth = getContext().u?.widthPixels?.toFloat()
        // With no usable constraint (UNDEFINED mode, or a non-finite or non-positive width), the
        // width falls back to widthPixels, then to 1.
        val width =
            if (
                param.widthMode == MeasureMode.UNDEFINED ||
                    !param.width.isFinite() ||
                    param.width <= 0f
            ) {
                metricsWidth?.takeIf { it.isFinite() && it > 0f } ?: 1f
            } else {
                param.width
            }
        // texWidth is scaled by density and caps the width, e.g. width 1080, texWidth 300 and
        // density 2.5 give min(1080, 750) = 750; a texWidth of 0 leaves the width unchanged.
        val availableWidth = if (texWidth > 0f) minOf(width, texWidth * density) else width
        // Keeps the width at 1 pixel or more, so the config never carries a zero or negative
        // width.
        val safeAvailableWidth = if (availableWidth < 1f) 1f else availableWidth
        
        // The formula font size overrides the base size, and 16 is used when neither is set.
        // Anything below 8 is raised to 8, e.g. 6 becomes 8.
        val safeFontSize = (fontSizes.formulaSize ?: fontSizes.baseSize ?: 16f).let { if (it < 8f) 8f else it }
        
        val config = FormulaConfig(
            formula = formula,
            display = display,
            requestedFontSize = safeFontSize,
            textLineHeight = textLineHeight,
            texWidth = texWidth,
            availableWidth = safeAvailableWidth,
            textColor = color,
            backgroundColor = formulaBackgroundColor,
            density = density,
            enablePhysicsFormula = enablePhysicsFormula,
            enableRollbackAnalysis = enableRollbackAnalysis,
            bold = bold
        )
        
        // The key is built from the full config; it drives every cache lookup below and is
        // compared with lastKey.
        val key = FormulaKeyFactory.create(config)
        
        // Clear pending if key changed
        lastKey?.let {
            // A different key means the remembered failure no longer applies, so the new key gets
            // a fresh build attempt.
            if (it != key) {
                lastKey = null
            }
        }
        
        // FAST PATH: Get artifact from cache
        FormulaArtifactCache.find(key, getContext())?.let { artifact ->
            val size = FormulaSize(artifact.width, artifact.height, artifact.depth)
            // A cached artifact supplies its exact width, height and depth, and the task carries
            // the artifact itself.
            val node = FormulaNodes.overrideNode(config, size)
            val task = FormulaTask.RenderedTask(config, key, version, node, artifact)
            cachedResult = task
            return FormulaNodes.toResult(node)
        }
        
        // Check size cache
        val cachedSize = synchronized(FormulaArtifactCache) {
            // The sizes map is read while holding the FormulaArtifactCache monitor.
            FormulaArtifactCache.sizes[key.cacheKey]
        }
        if (cachedSize != null) {
            val node = FormulaNodes.overrideNode(config, cachedSize)
            // A known size lets layout reserve space without an artifact. The task is pending if
            // this key failed before, and stale otherwise.
            val task = if (lastKey == key) {
                FormulaTask.PendingTask(config, key, version, node)
            } else {
                FormulaTask.StaleTask(config, key, version, node, cachedSize)
            }
            cachedResult = task
            return FormulaNodes.toResult(node)
        }
        
        // If pending for this key, return pending
        if (lastKey == key) {
            // The same key failed before and nothing is cached, so the build is not retried. The
            // pending node keeps layout going until a setter or a new key clears lastKey.
            val node = FormulaNodes.pendingNode(config)
            val task = FormulaTask.PendingTask(config, key, version, node)
            cachedResult = task
            return FormulaNodes.toResult(node)
        }
        
        // Build now; a failed build leaves a pending node and remembers the key
        val result = FormulaRuntime.getOrBuild(config, key, getContext())

        when (result) {
            is RenderResult.Success -> {
                val artifact = result.value
                val size = FormulaSize(artifact.width, artifact.height, artifact.depth)
                val renderedNode = FormulaNodes.overrideNode(config, size)
                cachedResult = FormulaTask.RenderedTask(config, key, version, renderedNode, artifact)
                return FormulaNodes.toResult(renderedNode)
            }

            is RenderResult.Failure -> {
                // Remembering the key stops the next measure with the same config from retrying
                // the build. The task carries the error code, the message and the error itself to
                // whoever reads the bundle.
                lastKey = key
                val node = FormulaNodes.pendingNode(config)
                val task = FormulaTask.PendingTask(
                    config,
                    key,
                    version,
                    node,
                    result.error.code,
                    result.error.message,
                    result.error
                )
                cachedResult = task
                return FormulaNodes.toResult(node)
            }
        }
    }

    @LynxProp(name = "font-size", defaultDouble = -1.0)
    fun setFontSize(value: Double) {
        // The base size is always stored, but it only invalidates when no formula font size is
        // set, because measure prefers formulaSize.
        val newValue = FontSizeHolder.fromValue(value)
        val shouldInvalidate = if (newValue != fontSizes.baseSize) {
            fontSizes.baseSize = newValue
            fontSizes.formulaSize == null
        } else false
        
        if (shouldInvalidate) {
            version++
            lastKey = null
            markDirty()
        }
    }

    @LynxProp(name = "formula-font-size", defaultDouble = -1.0)
    fun setFormulaFontSize(value: Double) {
        val v = FontSizeHolder.fromValue(value)
        // formulaSize always takes precedence in measure, so any change to it invalidates.
        val changed = if (v != fontSizes.formulaSize) {
            fontSizes.formulaSize = v
            true
        } else false
        if (changed) {
            version++
            lastKey = null
            markDirty()
        }
    }

    @LynxProp(name = "color")
    fun setColor(value: String?) {
        // Black is passed to parseColor as the default; a value that parses to the current colour
        // changes nothing.
        val newColor = FormulaNodes.parseColor(Color.BLACK, value)
        if (newColor != color) {
            color = newColor
            version++
            lastKey = null
            markDirty()
        }
    }

    @LynxProp(name = "background-color")
    fun setFormulaBackgroundColor(value: String?) {
        val newBg = FormulaNodes.parseColor(Color.TRANSPARENT, value)
        if (newBg != formulaBackgroundColor) {
            formulaBackgroundColor = newBg
            version++
            lastKey = null
            markDirty()
        }
    }

    @LynxProp(name = "latex")
    fun setLatex(value: String?) {
        // Null becomes an empty formula. setLatex and setFormula write the same field, so
        // whichever is called last wins.
        val newFormula = value ?: ""
        if (newFormula != formula) {
            formula = newFormula
            version++
            lastKey = null
            markDirty()
        }
    }

    @LynxProp(name = "formula")
    fun setFormula(value: String?) {
        val newFormula = value ?: ""
        if (newFormula != formula) {
            formula = newFormula
            version++
            lastKey = null
            markDirty()
        }
    }

    @LynxProp(name = "text-line-height", defaultDouble = 25.0)
    fun setTextLineHeight(value: Double) {
        // The raw value is compared first, and only then are non-finite or non-positive heights
        // stored as 25.
        val newLineHeight = value.toFloat()
        if (newLineHeight != textLineHeight) {
            textLineHeight = if (newLineHeight.isFinite() && newLineHeight > 0f) {
                newLineHeight
            } else {
                25f
            }
            version++
            lastKey = null
            markDirty()
        }
    }

    @LynxProp(name = "font-weight", defaultInt = 0)
    fun setFontWeight(value: Int) {
        // Weight 1 or 7 to 10 counts as bold, e.g. 8 is bold and 6 is not.
        val newBold = value == 1 ||
            value in (7 until 11)
        if (newBold != bold) {
            bold = newBold
            version++
            lastKey = null
            markDirty()
        }
    }

    @LynxProp(name = "display")
    fun setDisplay(value: String?) {
        // Only "block" is kept; any other value, including null, becomes "inline". The node
        // invalidates only when block-ness flips, e.g. "flex" arriving over "inline" does nothing.
        val newValue = if (value == "block") "block" else "inline"
        if ((value == "block") != (display == "block")) {
            display = newValue
            version++
            lastKey = null
            markDirty()
        }
    }

    @LynxProp(name = "enable-physics-formula", defaultBoolean = true)
    fun setEnablePhysicsFormula(value: Boolean) {
        if (value != enablePhysicsFormula) {
            enablePhysicsFormula = value
            version++
            lastKey = null
            markDirty()
        }
    }

    @LynxProp(name = "enable-rollback-analysis", defaultBoolean = true)
    fun setEnableRollbackAnalysis(value: Boolean) {
        if (value != enableRollbackAnalysis) {
            enableRollbackAnalysis = value
            version++
            lastKey = null
            markDirty()
        }
    }

    @LynxProp(name = "tex-width", defaultDouble = 0.0)
    fun setTexWidth(value: Double) {
        val incomingTexWidth = value.toFloat()
        if (incomingTexWidth != texWidth) {
            // Negative or non-finite widths are stored as 0, which measure treats as no cap.
            texWidth = if (incomingTexWidth.isFinite() && incomingTexWidth >= 0f) incomingTexWidth else 0f
            version++
            lastKey = null
            markDirty()
        }
    }
    
    override fun align(param: AlignParam, context: AlignContext) {
        // No extra layout needed for formulas
    }
    
    // Hands over the last measured task once
    override fun getExtraBundle(): Any? {
        // Reading clears the task, so a second call before the next measure returns null.
        val result = cachedResult
        cachedResult = null
        return result
    }
    
    // Clear cache
    override fun clearExtraBundle() {
        // Clearing lastKey as well means the next measure no longer skips the build for a
        // previously failed key.
        cachedResult = null
        lastKey = null
    }
}
