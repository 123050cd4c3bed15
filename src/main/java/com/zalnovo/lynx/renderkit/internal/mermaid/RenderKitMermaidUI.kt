/*
 * Links a Lynx element to a MermaidView. The source and content-description props are stored here
 * and pushed into the view, and the view's size and error listeners report back into this object,
 * which sends contentresize and error custom events. sourceVersion counts real source changes, and
 * renderedVersion marks the version whose error was sent. From then on, size updates and further
 * errors are dropped until the source changes. takePreviewSnapshot needs a positive content size,
 * which only the size listener supplies. destroy detaches listeners and releases the renderer, and
 * the destroyed flag turns late callbacks into no-ops.
 */
package com.zalnovo.lynx.renderkit.internal.mermaid

import android.content.Context
import android.view.View
import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.RenderResult
import com.zalnovo.lynx.renderkit.internal.preview.DiagramSnapshot
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.LynxUIMethod
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.evritia.gcmpmermaid.core.MermaidRenderErrorType
import com.zenlafen.tasm.event.LynxCustomEvent
import trace.FormulaTrace
import kotlin.math.abs

/**
 * Lynx UI that hosts a [MermaidView] and reports its content size and render errors as events.
 */
internal class RenderKitMermaidUI(context: LynxContext) : LynxUI<View>(context) {
    var source: String = ""
    var contentDescription: String = "Mermaid diagram"
    var contentWidth = 0f
    var contentHeight = 0f
    /**
     * Last size sent in contentresize, in density-independent units. Null means nothing has been
     * sent for the current source, so the next valid measure is always emitted.
     */
    var size: DiagramSize? = null
    var destroyed = false
    /**
     * Set when a capture starts; while it is true, further snapshot requests are answered
     * not_ready.
     */
    var snapshotPending = false
    /**
     * Bumped only when the source string actually changes, not when an equal value is set again.
     */
    var sourceVersion = 0

    // Source version whose error was last reported; further size and error updates for it are ignored.
    var renderedVersion = NOT_SET
    var layoutListener: MermaidLayoutChangeListener? = null

    override fun createView(context: Context?): View {
        val view = MermaidView(context ?: mContext)
        // The listener is kept in a field so destroy can remove the same instance.
        MermaidLayoutChangeListener(this).also { layoutListener = it; view.addOnLayoutChangeListener(it) }
        view.setMermaidContentSizeListener { width, height ->
            if (destroyed || mView !== view || renderedVersion == sourceVersion) return@setMermaidContentSizeListener
            contentWidth = width
            contentHeight = height
            updateSize(view)
        }
        view.setMermaidErrorListener { error ->
            if (destroyed || mView !== view || error.source != source || renderedVersion == sourceVersion) return@setMermaidErrorListener
            val report = when (error.type) {
                MermaidRenderErrorType.CONTENT_ERROR -> ErrorReport(
                    capability = "mermaid",
                    operation = "render",
                    stage = "input",
                    message = error.message?.takeIf(String::isNotBlank) ?: "Mermaid content cannot be rendered.",
                    renderer = "content",
                )
                MermaidRenderErrorType.UNEXPECTED_EXCEPTION -> ErrorReport(
                    capability = "mermaid",
                    operation = "render",
                    stage = "dependency",
                    message = error.message?.takeIf(String::isNotBlank) ?: "Mermaid renderer failed.",
                    renderer = "exception",
                )
            }
            reportError(
                report = report,
                code = if (error.type == MermaidRenderErrorType.CONTENT_ERROR) 999 else 1001,
            )
        }
        // Props may arrive before the view exists, so the stored source and description are
        // applied here.
        view.setMermaidSource(source)
        view.setMermaidContentDescription(contentDescription)
        return view
    }

    override fun destroy() {
        // Set first so that any callback firing during teardown returns early.
        destroyed = true
        (mView as? MermaidView)?.setMermaidContentSizeListener(null)
        (mView as? MermaidView)?.setMermaidErrorListener(null)
        layoutListener?.let { (mView as? MermaidView)?.removeOnLayoutChangeListener(it) }
        (mView as? MermaidView)?.renderer?.release()
        super.destroy()
    }

    @LynxProp(name = "source")
    @JvmName("setSourceProp") // the source property's own setter has the name setSource
    fun setSource(value: String?) {
        // Null becomes an empty string. Only a real change bumps the version and clears sizes, so
        // later size and error callbacks count for the new source. The view is updated even when
        // the value is unchanged.
        val nextSource = value.orEmpty()
        if (source != nextSource) {
            source = nextSource
            sourceVersion += 1
            contentWidth = 0f
            contentHeight = 0f
            size = null
        }
        // A RenderResult.Failure from the traced view update is reported with code 1001, which
        // also marks this source version as errored.
        val sourceTracked = FormulaTrace.run("mermaid", "setSource", "dependency") {
            (mView as? MermaidView)?.setMermaidSource(source)
        }
        if (sourceTracked is RenderResult.Failure) {
            reportError(sourceTracked.error, 1001)
        }
    }

    @LynxProp(name = "content-description")
    fun setMermaidContentDescription(value: String?) {
        // Null or blank values fall back to the same default the field starts with.
        val nextDescription = value.orEmpty().ifBlank { "Mermaid diagram" }
        contentDescription = nextDescription
        (mView as? MermaidView)?.setMermaidContentDescription(nextDescription)
    }

    @LynxUIMethod
    fun takePreviewSnapshot(params: ReadableMap, callback: Callback) {
        // Replies through the callback with 8 and code not_ready when a capture is pending, the UI
        // is destroyed, or no positive content size has been received.
        if (snapshotPending || destroyed || contentWidth <= 0f || contentHeight <= 0f) {
            callback.invoke(
                8,
                JavaOnlyMap().apply {
                    putString("code", "not_ready")
                },
            )
            return
        }
        // The version current at request time is handed to SnapshotCallback together with this UI
        // and the caller's callback.
        val scheduledVersion = sourceVersion
        snapshotPending = true
        DiagramSnapshot.capture(
            view = mView,
            callback = SnapshotCallback(
                ui = this,
                callback = callback,
                scheduledVersion = scheduledVersion,
            ),
        )
    }

    fun reportError(
        report: ErrorReport,
        code: Int,
    ) {
        // Allows at most one error per source version. Clearing the sizes makes
        // takePreviewSnapshot answer not_ready, and since the size listener also skips this
        // version, that lasts until the source changes.
        if (destroyed || renderedVersion == sourceVersion) return
        renderedVersion = sourceVersion
        contentWidth = 0f
        contentHeight = 0f
        size = null
        mContext.eventEmitter.sendCustomEvent(LynxCustomEvent(sign, "error", report.toEventMap(code, "source_fallback")))
    }

    fun updateSize(view: MermaidView) {
        // Uses the Lynx screen density when it is positive, otherwise the view's display density.
        val density = mContext.screenMetrics?.density
            ?.takeIf { it > 0f }
            ?: view.resources.displayMetrics.density
        val viewWidth = view.width.toFloat()
        if (!viewWidth.isFinite() || !contentWidth.isFinite() || !contentHeight.isFinite() || !density.isFinite() || viewWidth <= 0f || contentWidth <= 0f || contentHeight <= 0f || density <= 0f) {
            return
        }
        // For example, a 1080 px view at density 2.75 gives a width of 392.7. Content of 400x300
        // then gives a height of 392.7 * 300 / 400 ≈ 294.5.
        val intrinsicWidth = viewWidth / density
        val nextSize = DiagramSize(
            width = intrinsicWidth,
            height = intrinsicWidth * contentHeight / contentWidth,
        )
        if (!nextSize.height.isFinite() || nextSize.height <= 0f) {
            return
        }
        val previousSize = size
        // A change of 0.5 or less on both axes is not re-sent. For example, 392.7x294.5 followed
        // by 392.9x294.6 sends no event.
        if (previousSize != null &&
            abs(previousSize.width - nextSize.width) <= 0.5f &&
            abs(previousSize.height - nextSize.height) <= 0.5f
        ) {
            return
        }
        size = nextSize
        // Sends the width and height in density-independent units, plus the raw content size as
        // the listener reported it.
        mContext.eventEmitter.sendCustomEvent(
            LynxCustomEvent(
                sign,
                "contentresize",
                hashMapOf(
                    "width" to nextSize.width,
                    "height" to nextSize.height,
                    "contentWidth" to contentWidth,
                    "contentHeight" to contentHeight,
                ),
            ),
        )
    }

    private companion object {
        const val NOT_SET = -1
    }
}
