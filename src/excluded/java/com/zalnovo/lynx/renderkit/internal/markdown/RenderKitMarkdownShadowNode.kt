/*
 * Adds optional first-line baseline reporting to markdown measurement. Measure keeps the latest
 * upstream layout result in a MarkdownMeasureState and derives a baseline from it. The cached
 * result lets getExtraBundle hand it out once if upstream returns none, and s() clears that cache.
 */
package com.zalnovo.lynx.renderkit.internal.markdown

import com.zalnovo.lynx.renderkit.internal.markdown.layout.MarkdownMeasureState
import com.zalnovo.lynx.renderkit.internal.markdown.streaming.AndroidMarkdownDeadline
import com.zenlafen.tasm.behavior.d0_2
import iu.LayoutResult
import v90.LayoutContext
import v90.MeasureParam
import v90.MeasureResult

/**
 * Android markdown shadow node with first-line baseline alignment support.
 */
internal class RenderKitMarkdownShadowNode : AndroidMarkdownDeadline() {
    private val measureState = MarkdownMeasureState()

    override fun measure(context: LayoutContext, param: MeasureParam): MeasureResult {
        val base = super.measure(context, param)
        // With the property off, the superclass result passes through and nothing is cached.
        if (!measureState.firstLineBaseline) {
            return base
        }

        // Remember the latest upstream bundle so the baseline can still be resolved later.
        val upstreamBundle: Any? = super.getExtraBundle() as LayoutResult?
        if (upstreamBundle != null) {
            measureState.cachedUpstream = upstreamBundle
            measureState.upstreamLayout = upstreamBundle as? LayoutResult
        }

        // Falls back to a layout from an earlier measure when upstream gives nothing now; with
        // none at all, no baseline is reported.
        val shaped = measureState.upstreamLayout ?: return base

        // The resolver gets the shaped layout and the measured height; a null answer keeps the
        // plain result.
        val height = measureState.baselineResolver(shaped, base.sizes[1]) ?: return base
        // Only a finite baseline within 0..height is kept; for example, height 40 with baseline 52
        // or NaN returns base.
        if (!height.isFinite() || height < 0f || height > base.sizes[1]) {
            return base
        }

        return MeasureResult(base.sizes[0], base.sizes[1], height)
    }

    override fun syncTypewriter(index: Int, value: Long, enabled: Boolean) {
        // When the inherited suppression flag is set, the call is dropped instead of forwarded.
        if (typewriterSyncSuppressed) {
            return
        }
        super.syncTypewriter(index, value, enabled)
    }

    override fun s() {
        // Both cached fields are cleared before delegating, so neither survives into later calls.
        measureState.cachedUpstream = null
        measureState.upstreamLayout = null
        super.s()
    }

    /**
     * Returns the upstream bundle, or hands out the one cached during measure once
     * when upstream has none.
     */
    override fun getExtraBundle(): Any? {
        var bundle: Any? = super.getExtraBundle() as LayoutResult?
        if (bundle != null) {
            // A fresh upstream bundle wins: the measure cache is dropped and the baseline layout
            // is updated.
            measureState.cachedUpstream = null
            measureState.upstreamLayout = bundle as? LayoutResult
        } else {
            // The cached bundle is handed out and cleared, so a second call in a row returns null
            // unless measure caches again.
            bundle = measureState.cachedUpstream
            measureState.cachedUpstream = null
        }
        return bundle
    }

    @d0_2(name = "renderkit-first-line-baseline", defaultBoolean = false)
    fun setFirstLineBaseline(enabled: Boolean) {
        // Returning on an unchanged value means p() runs only on an actual toggle.
        if (measureState.firstLineBaseline == enabled) {
            return
        }
        measureState.firstLineBaseline = enabled
        p()
    }
}
