/*
 * Adapts the Lynx markdown element to a RenderKitMarkdownView and relays the view's selection
 * changes, native errors and selection edges as payloads named "selectionchange", "nativeerror"
 * and "selectionedge", each passed with the UI's sign to mContext.g when that is non-null. The
 * renderkit-* props configure the view or its selection state, and each one does nothing when
 * mView is not a RenderKitMarkdownView. Layout, layout-update and extra-data callbacks refresh the
 * active selection's rectangles and rebuild two things from the current children: the XML reveal
 * selector map and the atomic attachment sizes. The UI methods read the selection's text or boxes,
 * hit-test a point, or queue a typewriter step, and answer the callback with 0 and a result or 1
 * and a reason string.
 */
package com.zalnovo.lynx.renderkit.internal.markdown

import android.content.Context
import android.graphics.RectF
import android.view.View
import com.bytedance.xelement.markdown.MarkdownUI
import com.zalnovo.lynx.renderkit.RenderResult
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.AndroidMessageSelection
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.MessageTextHitTester
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.AtomicAttachmentLayout
import com.zalnovo.lynx.renderkit.internal.markdown.streaming.AndroidMarkdownDeadline
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.LynxUIMethod
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.zenlafen.tasm.event.a_2
import guard.runRenderStage
import iu.l0_2
import iu.l_2

internal class RenderKitMarkdownUI(
    context: LynxContext,
    initProps: Any?,
) : MarkdownUI(context, initProps) {

    /**
     * The last updateExtraData argument if it is an l_2, otherwise null. It supplies the markdown
     * document to the view and the value that renderkitAdvanceAnimation checks.
     */
    var extraData: l_2? = null

    override fun createView(context: Context): l0_2 {
        val view = RenderKitMarkdownView(context)
        // The lambda forwards the selection's start, end, direction and id unchanged under
        // "selectionchange"; nothing is sent while mContext.g is null.
        val messageSelection = AndroidMessageSelection(view, this) { start, end, direction, messageSelectionId ->
            mContext.g?.a(a_2(sign, "selectionchange", hashMapOf(
                "start" to start,
                "end" to end,
                "direction" to direction,
                "messageSelectionId" to messageSelectionId,
            )))
        }
        // Set before the view is returned so that layout, the props and the UI methods can reach
        // the controller through view.messageSelection.
        view.messageSelection = messageSelection
        view.setNativeErrorListener { payload ->
            mContext.g?.a(a_2(sign, "nativeerror", HashMap(payload)))
        }
        // When edge is null the payload carries only state and sessionId; otherwise the seven edge
        // fields are added beside them.
        view.setSelectionEdgeEventListener { state, edge, sessionId ->
            val payload: HashMap<String, Any?> = hashMapOf(
                "state" to state,
                "sessionId" to sessionId,
            )
            if (edge != null) {
                payload["direction"] = edge.direction
                payload["coordinateUnit"] = edge.coordinateUnit
                payload["handleX"] = edge.handleX
                payload["handleY"] = edge.handleY
                payload["visibleTop"] = edge.visibleTop
                payload["visibleBottom"] = edge.visibleBottom
                payload["suggestedStep"] = edge.suggestedStep
            }
            mContext.g?.a(a_2(sign, "selectionedge", payload))
        }
        return view
    }

    override fun layout() {
        super.layout()

        val renderKitView = mView as? RenderKitMarkdownView
        val messageSelection = renderKitView?.messageSelection
        // Rectangles are recomputed only while a region is active, so they follow the new layout;
        // the selection layouts are rebuilt on every pass.
        if (messageSelection != null && messageSelection.hasActiveRegion()) {
            messageSelection.updateRects()
        }
        updateSelectionLayouts()
    }

    override fun updateExtraData(data: Any?) {
        // Data of any other type resets extraData to null, so the view then receives a null
        // markdown document.
        extraData = data as? l_2
        super.updateExtraData(data)

        // Pass markdown document to RenderKitMarkdownView
        (mView as? RenderKitMarkdownView)?.setMarkdownDocument(extraData?.a)

        updateSelectionLayouts()
    }

    override fun onLayoutUpdated() {
        super.onLayoutUpdated()
        updateSelectionLayouts()
    }

    /**
     * Update XML reveal selectorMap and atomic attachment layouts based on current children.
     */
    fun updateSelectionLayouts() {
        // Update XML reveal selectorMap
        val renderKitMarkdownView = mView as? RenderKitMarkdownView
        val xmlReveal = renderKitMarkdownView?.xmlReveal
        if (xmlReveal != null) {
            // Children without an idSelector are skipped. If two children share a selector, toMap
            // keeps the later one, and mView may be null.
            val selectorToView = children
                .filterIsInstance<LynxUI<*>>()
                .mapNotNull { ui ->
                    val selector = ui.idSelector ?: return@mapNotNull null
                    selector to ui.mView as View?
                }
                .toMap()

            // Remove stale gone views
            val staleViews = xmlReveal.revealedViews.keys.filter { view -> view !in selectorToView.values }
            for (view in staleViews.toList()) {
                xmlReveal.remove(view)
            }
            xmlReveal.selectorMap = selectorToView
        }

        // Update atomic attachment layouts
        val docView = mView as? RenderKitMarkdownView
        if (docView != null) {
            val layouts = mutableListOf<AtomicAttachmentLayout>()
            for (child in children) {
                // Children with a missing or blank selector, or with a width or height of zero or
                // less, are left out; for example, a 120×0 child gives no entry.
                val selector = child.idSelector?.takeIf { it.isNotBlank() } ?: continue
                val w = child.width
                val h = child.height
                if (w <= 0 || h <= 0) continue
                layouts += AtomicAttachmentLayout(
                    selector = selector,
                    width = w,
                    height = h,
                )
            }
            // The whole list is replaced on each call, so an empty list clears any earlier
            // layouts.
            docView.setAtomicAttachmentLayouts(layouts)
        }
    }

    @LynxProp(name = "renderkit-message-selection")
    fun setMessageSelection(config: ReadableMap?) {
        // Entries in "cards" that are not strings are dropped. A null config or a missing array
        // gives an empty set, which still resets the selection unless the set is already empty.
        val messageSelectionIds = config?.getArray("cards")
            ?.toArrayList()
            .orEmpty()
            .filterIsInstance<String>()
            .toSet()
        val view = mView as? RenderKitMarkdownView
        val controller = view?.messageSelection ?: return
        // An unchanged set returns early, so a repeated prop does not clear a selection the user
        // is holding.
        if (controller.regionIds == messageSelectionIds) return
        // The visible selection is cleared before the controller is reset and given the new ids.
        if (controller.view.isSelectionFocused) {
            controller.view.clearSelection()
        }
        controller.clear()
        controller.regionIds = messageSelectionIds
    }

    @LynxProp(name = "renderkit-selection-safe-insets")
    fun setSelectionSafeInsets(value: ReadableMap?) {
        val insets = value?.toHashMap() ?: emptyMap()
        // A missing key defaults to 0.0. A key that is present but holds null or a non-number
        // makes the whole call return before anything changes; for example {"top": "8"} is
        // ignored.
        val topValue = if (insets.containsKey("top")) insets["top"] else 0.0
        val bottomValue = if (insets.containsKey("bottom")) insets["bottom"] else 0.0
        if (topValue !is Number || bottomValue !is Number) return
        val view = mView as? RenderKitMarkdownView ?: return
        val top = topValue.toFloat()
        val bottom = bottomValue.toFloat()
        val document = view.selection.document
        // Only finite, non-negative insets that change the scaled values are applied.
        var insetsChanged = false
        if (top.isFinite() && bottom.isFinite() && top >= 0f && bottom >= 0f) {
            // Insets arrive in density-independent units and are stored in pixels; with density
            // 2.75, a top of 16 becomes 44.
            val scaledTop = document.density * top
            val scaledBottom = document.density * bottom
            if (scaledTop.isFinite() && scaledBottom.isFinite() &&
                (document.topSafeInset != scaledTop || document.bottomSafeInset != scaledBottom)
            ) {
                document.topSafeInset = scaledTop
                document.bottomSafeInset = scaledBottom
                insetsChanged = true
            }
        }
        if (!insetsChanged) {
            return
        }
        val autoScroll = view.selection.autoScroll
        val activeState = autoScroll.state
        // With no active auto-scroll target, the new insets are only stored.
        if (activeState.activeIndex == -1 || activeState.target == null) {
            return
        }
        val geometry = autoScroll.geometryProvider()
        val viewport = geometry?.viewport
        // If the viewport still needs a scroll under the new insets, both trackers and the jump
        // target are reset and a scroll is rescheduled. Otherwise, including when no geometry is
        // available, scrolling is cancelled and the handles are reset.
        if (viewport != null && activeState.needsScroll(viewport)) {
            autoScroll.snapshotTracker.previous = null
            autoScroll.snapshotTracker.current = null
            autoScroll.jumpTracker.target = null
            autoScroll.needsRedraw = true
            autoScroll.scheduleScroll()
            autoScroll.view.postInvalidateOnAnimation()
        } else {
            autoScroll.cancelScroll()
            autoScroll.resetHandles()
        }
    }

    @LynxProp(name = "renderkit-selection-copy-tokens")
    fun setSelectionCopyTokens(tokens: ReadableMap?) {
        val view = mView as? RenderKitMarkdownView ?: return
        // Entries whose value is not a String are dropped, and a null map clears the tokens.
        view.copyTokens = (tokens?.toHashMap() ?: emptyMap())
            .mapNotNull { (key, value) -> (value as? String)?.let { key to it } }
            .toMap()
    }

    @LynxProp(name = "renderkit-xml-reveal")
    fun setXmlReveal(value: ReadableMap?) {
        (mView as? RenderKitMarkdownView)?.setXmlReveal(value)
    }

    @LynxUIMethod
    fun renderkitQueryMessageSelection(params: ReadableMap, callback: Callback) {
        val renderKitMarkdownView = mView as? RenderKitMarkdownView
        val messageSelection = renderKitMarkdownView?.messageSelection
        // resolved stays null when there is no controller or active region, the selection is
        // dirty, the active id differs from selectionId, or validLayout returns null. Each of
        // these cases answers "selection-expired".
        val resolved = messageSelection?.let { current ->
            val selectionId = params.getString("selectionId")
            // Any kind other than "text", including a missing one, returns boxes and a bounding
            // rect instead of text.
            val includeText = params.getString("kind") == "text"
            current
                .takeIf { it.hasActiveRegion() && !it.dirty && it.activeRegionId == selectionId }
                ?.let { selection ->
                    val layout = selection.validLayout() ?: return@let null
                    if (includeText) {
                        val start = selection.selectionStart
                        val end = selection.selectionEnd
                        val content = buildString {
                            for (span in layout.spansBetween(start, end)) {
                                // Both selection ends are converted to character offsets local to
                                // each span before that span's text is sliced.
                                val s = span.toCharOffset(start)
                                val e = span.toCharOffset(end)
                                val text = when {
                                    // Spans with a text layout take their characters from it.
                                    // Other spans read raw content from their document, prefix it
                                    // with a newline and replace each placeholder with its token,
                                    // using the tokens of the span's own view. For example, the
                                    // tokens {"[img]" to "(image)"} turn "\na[img]" into
                                    // "\na(image)".
                                    span.layout != null -> span.layout.text.subSequence(s, e).toString()
                                    else -> {
                                        val rawText = span.document!!.getContentByCharRange(s, e).orEmpty()
                                        val wrapped = "\n$rawText"
                                        val tokens =
                                            ((span.ui as MarkdownUI).mView as RenderKitMarkdownView).copyTokens
                                        if (tokens.isEmpty()) {
                                            wrapped
                                        } else {
                                            tokens.entries.fold(wrapped) { acc, (placeholder, value) ->
                                                acc.replace(
                                                    placeholder,
                                                    value,
                                                    ignoreCase = false
                                                )
                                            }
                                        }
                                    }
                                }
                                if (text.isEmpty()) continue
                                // A separator goes only before text from a child, and only when
                                // text has already been written, it does not end in a newline and
                                // the new text does not start with one. The separator is a tab for
                                // "rk-selection-tab", otherwise a newline, so "foo" followed by a
                                // child's "bar" gives "foo\nbar".
                                if (
                                    span.fromChild &&
                                    isNotEmpty() &&
                                    last() != '\n' &&
                                    !text.startsWith('\n')
                                ) {
                                    append(if (span.ui.mName == "rk-selection-tab") '\t' else '\n')
                                }
                                append(text)
                            }
                        }
                        JavaOnlyMap().apply { putString("content", content) }
                    } else {
                        // RectF.union takes the first non-empty rect as it is and grows from
                        // there, so with no selection rects the bounding rect stays all zero.
                        val bounds = RectF()
                        val boxes = JavaOnlyArray()
                        for (rect in selection.selectionRects) {
                            bounds.union(rect)
                            boxes.pushMap(selection.rectToMap(rect))
                        }
                        JavaOnlyMap().apply {
                            putArray("boxes", boxes)
                            putMap("boundingRect", selection.rectToMap(bounds))
                        }
                    }
                }
        }
        if (resolved == null) {
            callback.invoke(1, "selection-expired")
        } else {
            callback.invoke(0, resolved)
        }
    }

    @LynxProp(name = "renderkit-selection-edge-mode")
    fun setSelectionEdgeMode(value: String?) {
        (mView as? RenderKitMarkdownView)?.setSelectionEdgeMode(value)
    }

    @LynxProp(name = "renderkit-native-error-context")
    fun setNativeErrorContext(value: String?) {
        (mView as? RenderKitMarkdownView)?.nativeErrorContext = value.orEmpty()
    }

    @LynxProp(name = "renderkit-initial-selection-text-type")
    fun setInitialSelectionTextType(value: String?) {
        (mView as? RenderKitMarkdownView)?.setInitialSelectionTextType(value)
    }

    @LynxProp(name = "renderkit-streaming-tail-fade")
    fun setStreamingTailFade(value: ReadableMap?) {
        (mView as? RenderKitMarkdownView)?.setStreamingTailFade(value)
    }

    @LynxUIMethod
    fun renderkitAdvanceAnimation(params: ReadableMap, callback: Callback) {
        // A null extraData, or a value that is not an AndroidMarkdownDeadline, answers
        // "markdown-not-ready" without queueing anything.
        val shadowNode = extraData?.e?.get() as? AndroidMarkdownDeadline
        if (shadowNode == null) {
            callback.invoke(1, "markdown-not-ready")
            return
        }
        val contentId = params.getString("contentId").orEmpty()
        val baseCharIndex = params.getInt("animationStep")
        // The callback is answered only through onApplied: code 0 when the step was applied,
        // otherwise 1, with the given reason in both cases.
        shadowNode.enqueueTypewriterStep(
            contentId = contentId,
            baseCharIndex = baseCharIndex,
            onApplied = { applied, reason ->
                callback.invoke(if (applied) 0 else 1, reason)
            },
        )
    }

    @LynxUIMethod
    fun renderkitHitTestSelection(params: ReadableMap, callback: Callback) {
        val values = params.toHashMap()
        val viewX = (values["x"] as? Number)?.toFloat()
        val viewY = (values["y"] as? Number)?.toFloat()
        // Missing, non-numeric, NaN and infinite coordinates are all rejected before the hit test
        // runs.
        if (
            viewX == null ||
            viewY == null ||
            viewX.isNaN() ||
            viewX.isInfinite() ||
            viewY.isNaN() ||
            viewY.isInfinite()
        ) {
            callback.invoke(1, "invalid-coordinates")
            return
        }
        // The hit test works in pixels, so scale the incoming coordinates by the density.
        val density = mView.resources.displayMetrics.density
        // For example, x = 10 at density 3 is tested at 30 px. A Success whose value is null is
        // reported as kind "none", and a Failure is reported as "layout-unavailable".
        when (
            val hit = runRenderStage("markdown", "messageTextHit", "dependency") {
                MessageTextHitTester(this@RenderKitMarkdownUI).hitTest(
                    viewX * density,
                    viewY * density,
                    false,
                )
            }
        ) {
            is RenderResult.Success -> callback.invoke(
                0,
                hit.value ?: JavaOnlyMap().apply { putString("kind", "none") },
            )
            is RenderResult.Failure -> callback.invoke(1, "layout-unavailable")
        }
    }
}
