/*
 * Shows a rendered markdown document and adds text selection, horizontal scroll arbitration with
 * parent views, fade-ins for attachment views, and a fading tail for streamed text. Touches enter
 * through dispatchTouchEvent and go to messageSelection when it yields a result, otherwise to the
 * selection gestures. Both deliver to the base dispatch, whose onTouchEvent forwards through
 * dispatchNativeTouch and scrollOwnership to the base touch handling. The document and its scroll
 * offsets live in selection.document and are mirrored into the tail fade. revealState and
 * lastSelectionEnd track how much text is revealed. Detach, temporary detach, focus loss and
 * interaction failures all clear selection, reveal animations, tail fade and scroll ownership, and
 * safeInteraction turns failures into that cleanup plus an error report.
 */
package com.zalnovo.lynx.renderkit.internal.markdown

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import com.bytedance.xelement.markdown.MarkdownDocument
import com.bytedance.xelement.markdown.MarkdownUI
import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.RenderResult
import com.zalnovo.lynx.renderkit.SelectionEdge
import com.zalnovo.lynx.renderkit.SelectionEdgeHandler
import com.zalnovo.lynx.renderkit.internal.markdown.scroll.AndroidMarkdownScrollOwnership
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.AndroidMessageSelection
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.AtomicAttachmentLayout
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.CharRange
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.CharRangeFactory
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.LayoutRangeBinding
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.RectBounds
import com.zalnovo.lynx.renderkit.internal.markdown.selection.initial.support.AndroidInitialSelectionTextType
import com.zalnovo.lynx.renderkit.internal.markdown.selection.touch.AndroidMarkdownSelectionGestures
import com.zalnovo.lynx.renderkit.internal.selection.SelectableView
import com.zalnovo.lynx.renderkit.internal.selection.SelectionInteractionListener
import com.zenlafen.react.bridge.ReadableMap
import region.RegionDrawer
import handle.HandleGeometry
import handle.HandleMetrics
import reveal.TailFadeAnimationListener
import reveal.TailFadeController
import reveal.TailFadeUpdateListener
import reveal.XmlRevealState
import content.LayoutResult
import content.StepListener
import trace.FormulaTrace
import kotlin.math.abs
import kotlin.math.min

/**
 * The base StepListener supplies content binding, reveal callbacks and the underlying touch and
 * selection methods that are overridden here.
 */
internal class RenderKitMarkdownView(context: Context) : StepListener(context), SelectableView {
    /**
     * When set, it takes precedence: touches go to it first, dispatchDraw paints its rects and
     * handles, and selectAll and isTouchOnSelection consult it before the document selection.
     */
    internal var messageSelection: AndroidMessageSelection? = null
    internal var copyTokens: Map<String, String> = emptyMap()
    /**
     * Held as a Lazy so the controller is built only on first access through tailFade.
     */
    private val tailFadeLazy = lazy { TailFadeController(this) }
    private val tailFade by tailFadeLazy
    /**
     * Holds reveal settings and the ids already revealed in the current session; setXmlReveal
     * fills it and dispatchDraw consumes it.
     */
    internal val xmlReveal = XmlRevealState()
    /**
     * The last value from bindContent if it was a LayoutResult, else null, in which case
     * visibleSelectionEnd is 0.
     */
    private var revealState: LayoutResult? = null
    /**
     * Reveal end from the latest bindContent or onRevealEndChanged; read instead of
     * revealState.revealEnd while a vsync animation runs.
     */
    private var lastSelectionEnd: Int = 0
    private var vSyncAnimating: Boolean = false
    /**
     * Decides whether horizontal drags stay here or go to the parent. The xWillConsume lambda
     * reads selection, which is declared below; this works only because the lambda runs after
     * construction, not during it.
     */
    internal val scrollOwnership = AndroidMarkdownScrollOwnership(
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop,
        xWillConsume = xWillConsume@{ direction, startX, startY ->
            val document = selection.document.document ?: return@xWillConsume false
            // A zero direction is never treated as a horizontal scroll request.
            if (direction == 0) return@xWillConsume false
            // Start coordinates are moved into document space by removing the scroll offset; a
            // null start skips the position tests below.
            val x = startX?.minus(selection.document.offsetX)
            val y = startY?.minus(selection.document.offsetY)
            // Regions are tested in index order, and the first one that can still scroll makes the
            // answer true.
            repeat(document.regionCount) { index ->
                val rect = document.getRegionRect(index) ?: return@repeat
                // Rect arrays are read as left, top, right, bottom, so shorter arrays are skipped;
                // the y test keeps regions whose span holds the touch, top inclusive and bottom
                // exclusive.
                if (rect.size < 4) return@repeat
                if (y != null && (y < rect[1] || y >= rect[3])) return@repeat
                // Drawing into a fresh RegionDrawer is what yields startRect, bounds and offset; a
                // region missing any of them is skipped.
                val drawer = RegionDrawer(document)
                document.drawRegion(drawer, index)
                val startRect = drawer.startRect ?: return@repeat
                val bounds = drawer.bounds ?: return@repeat
                val offset = drawer.offset ?: return@repeat
                // A touch outside the region's bounds is skipped. Then, for example, bounds.left
                // 0, startRect.left 10 and offset -30 put the content start at -20, more than 0.5
                // left of the bound, so direction -1 is consumed.
                if (x != null && y != null && !bounds.contains(x, y)) return@repeat
                // The region can still scroll further in the requested direction.
                if (direction < 0 && startRect.left + offset < bounds.left - 0.5f || direction > 0 && startRect.right + offset > bounds.right + 0.5f) return@xWillConsume true
            }
            // No region can move that way, so the drag is left to the parent.
            false
        },
        callSuperRequestDisallowInterceptTouchEvent = { disallow -> super.requestDisallowInterceptTouchEvent(disallow) },
    )
    /**
     * The gesture controller forwards through dispatchNativeTouch, with preserveOriginal true for
     * keepHandledAndPassToParent. It toggles the base text selection directly, bypassing the
     * override below that always turns it off.
     */
    internal val selection = AndroidMarkdownSelectionGestures(
        owner = this,
        passToParent = { event -> dispatchNativeTouch(event, false) },
        keepHandledAndPassToParent = { event -> dispatchNativeTouch(event, true) },
        setSuperTextSelectionEnabled = { enabled -> super.setEnableTextSelection(enabled) },
    )

    /**
     * Touch focusability is required because isSelectionFocused needs focus. The reveal hint is
     * off so that gaining focus does not ask ancestors to scroll this view into view.
     */
    init {
        setRevealOnFocusHint(false)
        setFocusableInTouchMode(true)
        setFocusable(View.FOCUSABLE)
    }

    /**
     * Added to each error payload as contentId by reportInteractionError.
     */
    var nativeErrorContext: String = ""
    /**
     * Invoked with that payload only after the cleanup has run.
     */
    var nativeErrorListener: ((Map<String, Any?>) -> Unit)? = null
    /**
     * Caps selection at revealed text. State 0 means all text is shown. Otherwise, with
     * pageCharCount 500, revealEnd 120 gives 120 and revealEnd 800 gives 500; during vsync
     * animation lastSelectionEnd replaces revealEnd.
     */
    internal val visibleSelectionEnd: Int
        get() {
            val state = revealState ?: return 0
            val limit = state.document?.pageCharCount ?: return 0
            return if (state.state == 0) {
                limit
            } else {
                val anchor = if (vSyncAnimating) lastSelectionEnd else state.revealEnd
                min(limit, anchor)
            }
        }

    /**
     * A missing or blank sessionId turns reveal off and empties the attachment ids. A new id
     * forgets revealed ids so attachments fade again, while the same id keeps them so shown
     * attachments stay put.
     */
    fun setXmlReveal(map: ReadableMap?) {
        val payload = map?.toHashMap()
        val sessionId = payload?.get("sessionId") as? String
        if (sessionId.isNullOrBlank()) {
            xmlReveal.enabled = false
            xmlReveal.attachmentIds = emptySet()
            xmlReveal.reset()
            return
        }
        if (xmlReveal.session.id != sessionId) {
            xmlReveal.session.id = sessionId
            xmlReveal.session.revealedIds.clear()
            xmlReveal.reset()
        }
        // Only a boolean true enables reveal; strings, numbers or absence disable it.
        xmlReveal.enabled = payload?.get("enabled") == true
        // Any finite number is truncated and then clamped: 50 gives 80, 1000.7 gives 600, and NaN,
        // infinity or absence give 220.
        xmlReveal.durationMs = (payload?.get("durationMs") as? Number)
            ?.toDouble()
            ?.takeIf { !it.isInfinite() && !it.isNaN() }
            ?.toLong()
            ?.coerceIn(80L, 600L)
            ?: 220L
        // Non-string entries are dropped, and a missing list gives an empty set, so nothing
        // animates.
        xmlReveal.attachmentIds = (payload?.get("attachmentIds") as? List<*>)
            ?.filterIsInstance<String>()
            ?.toSet()
            .orEmpty()
        if (!xmlReveal.enabled) xmlReveal.reset()
    }

    /**
     * The document is compared by identity. A new instance drops message selection, scroll
     * ownership, atomic ranges and bindings, and cached selection rects, because they were built
     * against the old layout. Passing the same instance again only reassigns it.
     */
    fun setMarkdownDocument(document: MarkdownDocument?) {
        if (selection.document.document !== document) {
            messageSelection?.clear()
            scrollOwnership.reset()
        }
        val selectionDocument = selection.document
        val previous = selectionDocument.document
        if (previous !== document) {
            // The replacement hook runs only when a previous document existed, not on the first
            // assignment.
            if (previous != null) selectionDocument.onDocumentReplaced()
            val atomic = selectionDocument.atomicSelection
            atomic.rangesById.clear()
            atomic.ranges.clear()
            // Stored layouts are kept while bindings are emptied; setAtomicAttachmentLayouts
            // rebuilds bindings from layouts.
            atomic.bindings = emptyList()
            selectionDocument.cachedSelectionRects = null
        }
        selectionDocument.document = document
    }

    /**
     * Null means paragraph in both places. An unknown string maps to PARAGRAPH in the enum but is
     * stored as given for the message selection granularity.
     */
    fun setInitialSelectionTextType(textType: String?) {
        messageSelection?.granularity = textType ?: "paragraph"
        selection.initialSelection.textType = when (textType) {
            "char" -> AndroidInitialSelectionTextType.CHAR
            "word" -> AndroidInitialSelectionTextType.WORD
            "sentence" -> AndroidInitialSelectionTextType.SENTENCE
            else -> AndroidInitialSelectionTextType.PARAGRAPH
        }
    }

    /**
     * Selection commands and handle hit tests depend on this: selection must be enabled and the
     * interaction's view must hold focus.
     */
    override val isSelectionFocused: Boolean
        get() = selection.interaction.enabled && selection.interaction.view.isFocused

    /**
     * An active message selection is set to span its whole layout text, re-measured and announced.
     * Otherwise the document's full page range 0..pageCharCount is selected. The result is false
     * when unfocused or when there is no document.
     */
    override fun selectAll(): Boolean {
        if (!isSelectionFocused) return false
        val local = messageSelection
        val layout = local?.layout
        // An empty layout falls through to the document path.
        if (local != null && layout != null && local.isActive() && layout.textLength() != 0) {
            local.selectionStart = 0
            local.selectionEnd = layout.textLength()
            local.updateSelectionGeometry()
            local.notifySelectionChanged()
            return true
        }
        val document = selection.document.document ?: return false
        return selection.document.selectRange(document, CharRange(0, document.pageCharCount))
    }

    /**
     * Attachment fade-ins start before children draw. The message selection highlight and handles
     * are painted over the content, and the tail fade is updated last.
     */
    override fun dispatchDraw(canvas: Canvas) {
        for ((id, view) in xmlReveal.attachmentViews) {
            // Only listed, visible, attached and non-empty views qualify. The id is recorded even
            // while reveal is disabled, because add runs before the enabled check, so enabling
            // later in the session does not animate it.
            if (id in xmlReveal.attachmentIds && view.visibility == View.VISIBLE && view.isAttachedToWindow &&
                view.width > 0 && view.height > 0
            ) {
                // Each attachment fades in once per reveal session.
                if (xmlReveal.session.revealedIds.add(id) && xmlReveal.enabled) {
                    val alpha = view.alpha
                    // Animates up to the view's current alpha, so a half-transparent view ends at
                    // its own alpha; the pair stores that target next to the animator.
                    val animator = ValueAnimator.ofFloat(0f, alpha)
                    animator.duration = xmlReveal.durationMs
                    animator.interpolator = DecelerateInterpolator()
                    animator.addUpdateListener(TailFadeUpdateListener(view))
                    animator.addListener(TailFadeAnimationListener(xmlReveal, view, animator, alpha))
                    xmlReveal.animators[view] = Pair(animator, alpha)
                    // Set to 0 before starting so the first drawn frame hides the view.
                    view.alpha = 0f
                    animator.start()
                }
            }
        }
        super.dispatchDraw(canvas)
        messageSelection?.let { local ->
            if (local.isActive() && local.selectionRects.isNotEmpty()) {
                local.paint.color = local.highlightColor
                for (rect in local.selectionRects) {
                    canvas.drawRect(rect, local.paint)
                }
                local.paint.color = local.handleColor
                // The radius is half the handle size, with a floor of 6dp: density 2 and
                // handleSize 8 give a minimum of 12 and a radius of 6.
                val minimumSize = 6 * local.density
                val radius = (if (local.handleSize < minimumSize) minimumSize else local.handleSize) / 2
                val start = local.startRect
                // The start circle sits above the start rect's top-left corner and the end circle
                // below the end rect's bottom-right corner, each offset by the radius.
                canvas.drawCircle(start.left, start.top - radius, radius, local.paint)
                val end = local.endRect
                canvas.drawCircle(end.right, end.bottom + radius, radius, local.paint)
            }
        }
        // During vsync animation, or without a revealState, the stored lastSelectionEnd is used.
        tailFade.update(revealState?.revealEnd?.takeUnless { vSyncAnimating } ?: lastSelectionEnd)
    }

    /**
     * Decides whether existing tail fade slices survive the newly bound layout before handing the
     * value to the base class.
     */
    override fun bindContent(ctx: MarkdownUI, value: Any?) {
        revealState = value as? LayoutResult
        // A change means a different key, or a reveal end below the last visible end, e.g. 80
        // after 120; either one resets all fade state.
        val stateChanged = tailFade.lastLayout?.key != revealState?.key ||
            (revealState?.revealEnd ?: 0) < tailFade.lastVisibleEnd
        if (stateChanged) {
            tailFade.clear()
            tailFade.lastVisibleEnd = -1
            tailFade.lastTailCount = 0
        } else if (tailFade.lastLayout?.document !== revealState?.document) {
            val document = revealState?.document
            val iterator = tailFade.slices.iterator()
            while (iterator.hasNext()) {
                val slice = iterator.next()
                val current = document?.takeIf { slice.end <= it.pageCharCount }
                    ?.getSelectionRectByCharPos(slice.start.toLong(), slice.end.toLong())
                    ?.takeIf { it.size == slice.rects.size && it.indices.all { index -> it[index] == slice.rects[index] } }
                if (current == null) {
                    tailFade.hostView.overlay.remove(slice.drawable)
                    iterator.remove()
                }
            }
        }
        tailFade.lastLayout = revealState
        // The tail fade is kept only in reveal state 1; any other state clears it after the checks
        // above.
        if (revealState?.state != 1) {
            tailFade.clear()
            tailFade.lastVisibleEnd = -1
            tailFade.lastTailCount = 0
        }
        // Defaults to 0 when the bound value is not a LayoutResult.
        lastSelectionEnd = revealState?.revealEnd ?: 0
        super.bindContent(ctx, value)
    }

    /**
     * Any offset change clears the tail fade before the new offset is copied to the tail fade, the
     * selection document and the base scroll fields.
     */
    override fun setScrollOffset(x: Float, y: Float) {
        if (tailFade.offsetX != x || tailFade.offsetY != y) tailFade.clear()
        tailFade.offsetX = x
        tailFade.offsetY = y
        selection.document.offsetX = x
        selection.document.offsetY = y
        scrollOffsetX = x
        scrollOffsetY = y
    }

    /**
     * Negative coordinates clear the message selection and reach the base class even when
     * unfocused. With valid coordinates, an unfocused view returns no rects. Base calls run in
     * safeInteraction, so a failure returns an empty list.
     */
    override fun setTextSelection(left: Float, top: Float, right: Float, bottom: Float, type: Int): ArrayList<RectF> =
        if (left < 0 || top < 0 || right < 0 || bottom < 0) {
            messageSelection?.clear()
            safeInteraction("setSelection", ArrayList()) {
                super.setTextSelection(left, top, right, bottom, type)
            }
        } else if (!isSelectionFocused) {
            ArrayList()
        } else safeInteraction("setSelection", ArrayList()) {
            super.setTextSelection(left, top, right, bottom, type)
        }

    /**
     * Nested finally blocks make sure a throw while clearing the message selection still clears
     * touch state and resets scroll ownership. The listener runs afterwards with the payload,
     * which is marked interaction_stopped and tagged with contentId.
     */
    fun reportInteractionError(error: ErrorReport) {
        val payload = error.detail(error.context, "interaction_stopped").also {
            it["contentId"] = nativeErrorContext
        }
        FormulaTrace.trace("markdown", "cleanup", "sdk") {
            try {
                messageSelection?.clear()
            } finally {
                try {
                    selection.clearTouchState()
                } finally {
                    scrollOwnership.reset()
                }
            }
        }
        FormulaTrace.trace("markdown", "notify", "sdk") { nativeErrorListener?.invoke(payload) }
    }

    /**
     * The traced block yields a RenderResult. On failure the optional cancelTouch runs first, then
     * cleanup and reporting, and default is returned; dispatchTouchEvent passes true, so a failed
     * event still counts as consumed.
     */
    fun <T> safeInteraction(operation: String, default: T, cancelTouch: (() -> Unit)? = null, block: () -> T): T =
        when (val result = FormulaTrace.trace("markdown", operation, "sdk") { block() }) {
            is RenderResult.Success -> result.value
            is RenderResult.Failure -> {
                FormulaTrace.trace("markdown", "cancelTouch", "sdk") { cancelTouch?.invoke() }
                reportInteractionError(result.error)
                default
            }
        }

    /**
     * Resets all transient state. The document selection is cleared only on a real detach; a
     * temporary detach keeps it for onFinishTemporaryDetach.
     */
    override fun onDetachedFromWindow() {
        messageSelection?.clear()
        xmlReveal.reset()
        tailFade.clear()
        tailFade.lastVisibleEnd = -1
        tailFade.lastTailCount = 0
        scrollOwnership.reset()
        if (!isTemporarilyDetached) clearSelection()
        // The handle references are cleared before unregistering, so they are dropped whether or
        // not a delegate was installed.
        val handles = selection.selectionHandles
        val host = handles.touchDelegateHost
        val delegate = handles.touchDelegate
        handles.touchDelegateHost = null
        handles.touchDelegate = null
        // Unregister from the shared touch delegate and restore the host's previous one once it is unused.
        if (host != null && delegate != null) {
            val target = handles.owner
            delegate.targets.remove(target)
            // If this view was the delegate's active target, the delegate stops routing to it.
            if (delegate.activeTarget === target) {
                delegate.activeTarget = null
            }
            // The identity check leaves alone any delegate that replaced this one on the host.
            if (delegate.targets.isEmpty() && host.touchDelegate === delegate) {
                host.touchDelegate = delegate.previousDelegate
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * Focus returns only if selection was enabled and focused when detach began, as recorded in
     * onStartTemporaryDetach, and is still enabled. The flag is cleared either way, so it applies
     * once.
     */
    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        val interaction = selection.interaction
        val state = interaction.detachState
        val shouldRestore = state.enabled && state.focusedBeforeDetach
        state.focusedBeforeDetach = false
        if (shouldRestore && interaction.enabled) interaction.restoreFocus()
        interaction.listener?.onTemporaryDetachChanged(interaction.view, false)
    }

    /**
     * Losing focus always drops the message selection. The document selection is dismissed too,
     * unless keepSelectionOnBlur is set or a temporary detach has marked it as focused before
     * detach.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (!gainFocus) messageSelection?.clear()
        val interaction = selection.interaction
        if (!gainFocus && !interaction.keepSelectionOnBlur) {
            val state = interaction.detachState
            if (!(state.enabled && state.focusedBeforeDetach)) {
                interaction.listener?.onSelectionCleared(interaction.view)
                interaction.dismissSelection()
            }
        }
    }

    /**
     * While message selection tracks a pointer, interception is left entirely to the base class.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = when {
        messageSelection?.let { it.activePointerId >= 0 } == true -> super.onInterceptTouchEvent(event)
        // Keep move and up events while an initial selection drag is running.
        selection.dragState.active && selection.initialSelection.state.selecting &&
            (event.actionMasked == MotionEvent.ACTION_MOVE || event.actionMasked == MotionEvent.ACTION_UP) -> true
        else -> super.onInterceptTouchEvent(event)
    }

    /**
     * The focus state is recorded before super runs, so a focus loss during detach is recognised
     * by onFocusChanged and later restored by onFinishTemporaryDetach.
     */
    override fun onStartTemporaryDetach() {
        messageSelection?.clear()
        xmlReveal.reset()
        tailFade.clear()
        tailFade.lastVisibleEnd = -1
        tailFade.lastTailCount = 0
        scrollOwnership.reset()
        val interaction = selection.interaction
        val state = interaction.detachState
        state.focusedBeforeDetach = state.enabled && interaction.view.isFocused
        interaction.listener?.onTemporaryDetachChanged(interaction.view, true)
        selection.clearTouchState()
        super.onStartTemporaryDetach()
    }

    /**
     * Reached from the base dispatch. An event is swallowed without reaching the native view while
     * the initial selection is selecting. Otherwise it is forwarded, and an armed initial
     * selection is cancelled once horizontal scroll is owned, so the drag scrolls instead.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (messageSelection?.let { it.activePointerId >= 0 } == true) return super.onTouchEvent(event)
        selection.receivedTouchEvent = true
        if (selection.initialSelection.state.selecting) return true
        val handled = selection.passToParent(event)
        if (scrollOwnership.ownsHorizontalScroll && selection.initialSelection.state.armed) {
            selection.initialSelection.cancel()
        }
        if (event.actionMasked != MotionEvent.ACTION_DOWN) return handled
        // A down event is kept unless the native view declined it while selection is enabled.
        if (!handled && selection.interaction.enabled) {
            selection.awaitingInitialSelection = false
            selection.initialSelection.cancel()
            return false
        }
        return true
    }

    /**
     * Binds each inline attachment to the character range under its centre and fills rangesById
     * and ranges; cached selection rects are dropped first.
     */
    fun setAtomicAttachmentLayouts(layouts: List<AtomicAttachmentLayout>) {
        val selectionDocument = selection.document
        selectionDocument.cachedSelectionRects = null
        val atomic = selectionDocument.atomicSelection
        atomic.layouts = layouts
        atomic.rangesById.clear()
        atomic.ranges.clear()
        val document = atomic.documentProvider()
        atomic.bindings = if (document == null) {
            emptyList()
        } else {
            atomic.layouts.mapNotNull { layout ->
                val origin = document.getInlineViewOrigin(layout.id)
                // An origin without two finite coordinates gives no binding for that layout.
                if (origin.size < 2 || !origin[0].isFinite() || !origin[1].isFinite()) return@mapNotNull null
                // Look up the character range under the centre of the attachment.
                val charRange = document.getCharRangeByPoint(
                    origin[0] + layout.width / 2f,
                    origin[1] + layout.height / 2f,
                    0,
                )
                val range = CharRangeFactory.fromCharRange(document.pageCharCount, charRange) ?: return@mapNotNull null
                val firstRect = document.getSelectionRectByCharPos(range.start.toLong(), range.end.toLong()).firstOrNull()
                val rangeBounds = firstRect?.let { RectBounds(it.left, it.top, it.right, it.bottom) }
                // A negative or non-finite tolerance prevents binding. With origin (100, 40) and
                // tolerance 2, a first rect at (101.5, 39) binds, while one at left 103 does not.
                val tolerance = atomic.tolerance
                // The range only belongs to the attachment if its first rect starts near the attachment's origin.
                val binding = if (layout.id.isNotBlank() && layout.width > 0 && layout.height > 0 && origin.size >= 2 &&
                    origin[0].isFinite() && origin[1].isFinite() && rangeBounds != null && rangeBounds.isValid() &&
                    tolerance.isFinite() && !(tolerance < 0f) &&
                    !(abs(rangeBounds.left - origin[0]) > tolerance) && !(abs(rangeBounds.top - origin[1]) > tolerance)
                ) {
                    // Pairs the character range with the attachment's own box, not the box of the
                    // text rect.
                    LayoutRangeBinding(
                        range,
                        RectBounds(origin[0], origin[1], layout.width + origin[0], layout.height + origin[1]),
                    )
                } else {
                    null
                }
                // A repeated id overwrites its entry in rangesById, but both ranges are appended
                // to ranges.
                if (binding != null) {
                    atomic.rangesById[layout.id] = binding.range
                    atomic.ranges.add(binding.range)
                }
                binding
            }
        }
    }

    /**
     * Disabling clears message and document selection and forgets pre-detach focus, so a pending
     * temporary detach will not restore focus; detachState mirrors the flag for that check.
     */
    override fun setEnableTextSelection(enabled: Boolean) {
        if (!enabled) messageSelection?.clear()
        val interaction = selection.interaction
        if (!enabled && interaction.enabled) interaction.clear()
        interaction.enabled = enabled
        val state = interaction.detachState
        state.enabled = enabled
        if (!enabled) state.focusedBeforeDetach = false
        // The base view's own text selection stays off; selection is handled by this view.
        super.setEnableTextSelection(false)
    }

    override fun clearSelection() = selection.interaction.clear()
    override fun canScrollHorizontally(direction: Int): Boolean = scrollOwnership.canScroll(direction)

    /**
     * Message selection gets first pick, and the selection gestures handle the event when that
     * call yields null or messageSelection is unset. The finally block records the down point and
     * starts tracking on DOWN and resets on UP or CANCEL, even if handling throws.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return safeInteraction("dispatchTouch", true, {
            // On failure a CANCEL copy goes through the base dispatch so children end their
            // gesture, and the copy from obtain is recycled afterwards.
            val cancelEvent = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
            try {
                super.dispatchTouchEvent(cancelEvent)
            } finally {
                cancelEvent.recycle()
            }
        }) {
            try {
                messageSelection?.onTouchEvent(event) { targetEvent -> super.dispatchTouchEvent(targetEvent) }
                    ?: selection.handleTouchEvent(event) { targetEvent -> super.dispatchTouchEvent(targetEvent) }
            } finally {
                val actionMasked = event.actionMasked
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    scrollOwnership.downX = event.x
                    scrollOwnership.downY = event.y
                    scrollOwnership.tracking = true
                } else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                    scrollOwnership.reset()
                }
            }
        }
    }

    /**
     * Keeps lastSelectionEnd current, since visibleSelectionEnd and dispatchDraw read it during
     * vsync animation.
     */
    override fun onRevealEndChanged(end: Int) {
        super.onRevealEndChanged(end)
        lastSelectionEnd = end
        tailFade.update(end)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Deferred with post, so the runnable runs after this attach callback has returned.
        post(AttachedRunnable(this))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a real size change drops the cached selection rects.
        if (w != oldw || h != oldh) {
            selection.document.cachedSelectionRects = null
        }
    }

    /**
     * Parent disallow requests go to scroll ownership rather than straight to the base class; it
     * was given a callback that calls the base version.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        scrollOwnership.requestIntercept(disallowIntercept)
    }

    fun setSelectionEdgeEventListener(listener: ((String, SelectionEdge, Long) -> Unit)?) {
        selection.edgeAutoScroll.eventListener = listener
    }

    @Suppress("UNUSED_PARAMETER")
    fun setSelectionEdgeHandler(handler: SelectionEdgeHandler?) {
        // The handler is ignored.
    }

    /**
     * Any value other than manual becomes default, and applyMode runs only when the mode actually
     * changes.
     */
    fun setSelectionEdgeMode(mode: String?) {
        val controller = selection.edgeAutoScroll
        val nextMode = if (mode == "manual") "manual" else "default"
        if (controller.mode != nextMode) {
            controller.mode = nextMode
            controller.applyMode()
        }
    }

    override fun setSelectionInteractionListener(listener: SelectionInteractionListener?) {
        selection.interaction.listener = listener
    }

    /**
     * While true, visibleSelectionEnd and dispatchDraw use lastSelectionEnd instead of
     * revealState.revealEnd.
     */
    override fun setVSyncAnimation(animating: Boolean) {
        vSyncAnimating = animating
        super.setVSyncAnimation(animating)
    }

    /**
     * Scroll ownership receives raw and local coordinates and may pick a different action. The
     * base onTouchEvent gets the original event when the action is unchanged, or a recycled copy
     * carrying the new action.
     */
    fun dispatchNativeTouch(event: MotionEvent, preserveOriginal: Boolean): Boolean =
        scrollOwnership.dispatchTouch(
            event.action,
            event.rawX,
            event.rawY,
            preserveOriginal,
            event.x,
            event.y,
        ) { targetAction ->
            if (targetAction == event.action) {
                super.onTouchEvent(event)
            } else {
                val translatedEvent = MotionEvent.obtain(event).apply { action = targetAction }
                try {
                    super.onTouchEvent(translatedEvent)
                } finally {
                    translatedEvent.recycle()
                }
            }
        }

    /**
     * An active message selection answers alone, with a nonzero hitHandle result meaning a handle
     * was hit. Otherwise the document handles are hit-tested in document space after the scroll
     * offset is removed.
     */
    fun isTouchOnSelection(x: Float, y: Float): Boolean {
        val local = messageSelection
        if (local != null && local.isActive()) {
            return isSelectionFocused && isShown && isAttachedToWindow && local.hitHandle(x, y) != 0
        }
        val handles = selection.selectionHandles
        if (handles.owner.isSelectionFocused && handles.owner.isShown && handles.owner.isAttachedToWindow) {
            val document = handles.document
            if (HandleGeometry.findHandle(
                    0,
                    x - document.offsetX,
                    y - document.offsetY,
                    document.handleSizePx,
                    document.density * 24f,
                    document.handlePositions(),
                ) != null
            ) {
                return true
            }
        }
        return false
    }

    override fun updateSelectionBackgroundColor(color: Int) {
        super.updateSelectionBackgroundColor(color)
        messageSelection?.highlightColor = color
    }

    override fun updateSelectionHandleColor(color: Int) {
        super.updateSelectionHandleColor(color)
        messageSelection?.handleColor = color
    }

    /**
     * A size that converts to zero or less, e.g. 0, makes the document handles fall back to 15dp.
     * The base class and the message selection still get the converted value unchanged.
     */
    override fun updateSelectionHandleSize(size: Int) {
        val sizePx = HandleMetrics.dpToPx(selection.document.density, size)
        selection.document.handleSizePx =
            sizePx.takeIf { it > 0 }
                ?: HandleMetrics.dpToPx(selection.document.density, 15)
        super.updateSelectionHandleSize(sizePx)
        messageSelection?.handleSize = sizePx.toFloat()
    }

    /**
     * A null map switches the config off. The tail is clamped to 2..64 characters and the fade to
     * 80..600 ms. A config that differs by != clears the slices but carries over lastVisibleEnd
     * and lastTailCount.
     */
    fun setStreamingTailFade(map: ReadableMap?) {
        val next = map?.let {
            TailFadeController.TailFadeConfig(
                it.getInt("backgroundColor"),
                it.getInt("tailCharacters").coerceIn(2, 64),
                it.getInt("fadeDurationMs").coerceIn(80, 600),
            )
        }
        if (tailFade.config != next) {
            val end = tailFade.lastVisibleEnd
            val count = tailFade.lastTailCount
            tailFade.clear()
            tailFade.config = next
            tailFade.lastVisibleEnd = end
            tailFade.lastTailCount = count
        }
    }
}
