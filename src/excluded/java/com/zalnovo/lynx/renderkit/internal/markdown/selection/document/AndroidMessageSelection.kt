/*
 * Tracks a text selection across the markdown spans of one view and turns touch gestures into
 * committed selection regions. A down event either grabs an existing handle or starts a long-press
 * timer. The long-press runnable picks a range by granularity, locks it and starts a drag. Moves
 * go through moveSelectionTo, which updates anchor and focus and then rebuilds the highlight rects
 * in updateRects. Lifting commits the region and reports it through notify. The state shared
 * across calls is layout, anchor, focus, lockedRange and the dragging flags, and validLayout drops
 * all of it once the spans no longer match their UIs.
 */
package com.zalnovo.lynx.renderkit.internal.markdown.selection.document

import android.graphics.Paint
import android.graphics.RectF
import android.icu.text.BreakIterator
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.bytedance.xelement.markdown.MarkdownUI
import com.zalnovo.lynx.renderkit.internal.markdown.RenderKitMarkdownView
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.AndroidMessageSelectionLayout
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.CharRange
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.HandleQuery
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.RectBounds
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.SelectionWordFinder
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.findProbePoint
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.hitTestHandle
import com.zalnovo.lynx.renderkit.internal.markdown.selection.handle.support.AndroidSelectionHandleKind
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.tasm.behavior.ui.text.IUIText
import java.util.Locale
import kotlin.math.hypot

/**
 * notify receives the selection start, end, a direction of "forward" or "backward", and the region
 * id; clear reports -1, -1 and an empty id.
 */
internal class AndroidMessageSelection(
    private val view: RenderKitMarkdownView,
    private val root: MarkdownUI,
    private val notify: (start: Int, end: Int, direction: String, regionId: String) -> Unit,
) {
    /**
     * findSpanAt reads regionId, start, end and kind from the map this object returns for a point.
     */
    private val hitTester = FeatureIds(root)
    /**
     * Scales handleSize and the handle hit radius, and divides pixels back to dp in rectToMap.
     */
    private val density = view.resources.displayMetrics.density
    /**
     * Raw-pixel movement allowed before a pending long press is cancelled or a lift stops counting
     * as a tap.
     */
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    /**
     * Pre-incremented on each commit, so ids start at "1" and are never empty, which
     * hasActiveRegion relies on.
     */
    private var regionIdCounter = 0L

    /**
     * Built on a down event when no region is active; null means nothing is tracked.
     */
    private var layout: AndroidMessageSelectionLayout? = null
    /**
     * While empty, onTouchEvent returns null for every event.
     */
    var regionIds = emptySet<String>()
    /**
     * Read only by the long-press runnable, which checks for "char", "word", "sentence" and
     * "paragraph".
     */
    var granularity = "paragraph"
    /**
     * Offsets in the combined layout space; anchor stays fixed while focus follows the finger, so
     * either may be larger.
     */
    private var anchor = 0
    private var focus = 0
    // Range picked by a long press; dragging keeps it selected.
    private var lockedRange: CharRange? = null
    /**
     * Set from a handle grab or a long press until reset; reset releases the parent intercept and
     * calls endDrag only while it is true.
     */
    private var dragging = false
    /**
     * Set when moveSelectionTo changes the range and cleared by commitRegion; a cancel during a
     * dirty drag clears the selection instead of keeping it.
     */
    private var dirty = false
    /**
     * True only when a down lands while a region is active; a lift within slop then clears that
     * region.
     */
    private var longPressPending = false
    /**
     * The long press fires only if the down point still hits this same span.
     */
    private var touchSpan: AndroidMessageSelectionLayout.Span? = null
    /**
     * Own copy obtained on down and recycled in reset.
     */
    private var downEvent: MotionEvent? = null
    /**
     * Kept so cancelPendingTouch can send the ordinary handler a cancel when a long press takes
     * over.
     */
    private var touchHandler: ((MotionEvent) -> Boolean)? = null
    /**
     * -1 means no gesture is in progress, and move, up and cancel then return null.
     */
    private var activePointerId = -1
    /**
     * Gap between the finger and the grabbed handle edge, so the handle does not jump. Example: a
     * finger at x=100 on a start handle whose left is 92 gives -8, so moves target e.x - 8.
     */
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f

    /**
     * Coordinates relative to the root's window rect.
     */
    var selectionRects: List<RectF> = emptyList()
        private set
    /**
     * First and last selection rect; both keep their old value when the rects come out empty.
     */
    var startHandleRect = RectF()
        private set
    var endHandleRect = RectF()
        private set
    var highlightColor = 0x403388FF
    /**
     * The literal is above Int.MAX_VALUE, so Kotlin types it Long and it needs toInt().
     */
    var handleColor = 0xFF087AFF.toInt()
    /**
     * Computed once at construction, in pixels.
     */
    var handleSize = 18f * density
    /**
     * Empty means no committed region.
     */
    var activeRegionId = ""
        private set

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Reset runs first so handles are hidden and any drag is ended; notify fires only if a region
     * had been committed.
     */
    fun clear() {
        val hadRegion = hasActiveRegion()
        if (activePointerId < 0 && !hadRegion && layout == null) return
        reset()
        activeRegionId = ""
        layout = null
        selectionRects = emptyList()
        view.invalidate()
        if (hadRegion) notify(-1, -1, "forward", "")
    }

    /**
     * Checks that each span's UI is still registered and visible, and that its text layout or
     * markdown document is the identical object. If any check fails, it cancels the pending
     * ordinary touch and clears everything.
     */
    fun validLayout(): AndroidMessageSelectionLayout? {
        val current = layout ?: return null
        val valid = regionIds.isNotEmpty() && view.selection.interaction.enabled &&
            current.root.mView?.isAttachedToWindow == true && current.spans.all { span ->
                val ui = span.ui
                ui.mContext?.e(ui.sign) === ui &&
                    AndroidMessageSelectionLayout.isVisible(ui) &&
                    when {
                        span.layout != null -> (ui as IUIText).g() === span.layout
                        else -> (ui as MarkdownUI).mView.let { markdownView ->
                            markdownView is RenderKitMarkdownView &&
                                markdownView.selection.documentState.document === span.document
                        }
                    }
            }
        if (valid) return current
        // The finally block makes clear run even if the ordinary handler throws on the cancel
        // event.
        try {
            cancelPendingTouch()
        } finally {
            clear()
        }
        return null
    }

    /**
     * Returns null to leave the event unhandled, true when it is consumed, or the ordinary result
     * for other actions during a gesture.
     */
    fun onTouchEvent(e: MotionEvent, ordinary: (MotionEvent) -> Boolean): Boolean? {
        if (regionIds.isEmpty() || !view.selection.interaction.enabled) return null
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Drops leftover gesture state but keeps activeRegionId and the rects, so a handle
                // can still be hit.
                reset()
                // A stale layout makes validLayout clear, which empties activeRegionId before the
                // next check.
                val keepRegion = hasActiveRegion() && validLayout() != null
                val handle = if (keepRegion) hitHandle(e.x, e.y) else 0
                // A fresh layout is built only when no region remains; if build yields null, the
                // event is left unhandled.
                if (handle == 0 && !hasActiveRegion()) {
                    clear()
                    layout = AndroidMessageSelectionLayout.build(root, regionIds) ?: return null
                }
                activePointerId = e.getPointerId(0)
                dragOffsetX = 0f
                dragOffsetY = 0f
                if (handle != 0) {
                    val start = getSelectionStart()
                    val end = getSelectionEnd()
                    // Grabbing the start handle (-1) makes the end the fixed anchor. Example: for
                    // selection 10..20 and the start handle, anchor becomes 20 and focus 10.
                    anchor = if (handle < 0) end else start
                    focus = if (handle >= 0) end else start
                    val rect = if (handle < 0) startHandleRect else endHandleRect
                    dragOffsetX = (if (handle < 0) rect.left else rect.right) - e.x
                    dragOffsetY = rect.centerY() - e.y
                    dragging = true
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                    view.selection.interaction.beginDrag()
                } else {
                    // Not on a handle: the event goes to the ordinary handler, and a long press is
                    // scheduled only when a span lies under the point.
                    longPressPending = hasActiveRegion()
                    downEvent = MotionEvent.obtain(e)
                    touchHandler = ordinary
                    touchSpan = findSpanAt(e.x, e.y, false)?.span
                    if (touchSpan != null) view.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                    ordinary(e)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (activePointerId < 0) return null
                if (!dragging) {
                    downEvent?.let { start ->
                        if (Math.abs(e.rawX - start.rawX) > touchSlop || Math.abs(e.rawY - start.rawY) > touchSlop) {
                            longPressPending = false
                            view.removeCallbacks(longPressRunnable)
                        }
                    }
                    ordinary(e)
                } else {
                    moveSelectionTo(e.x + dragOffsetX, e.y + dragOffsetY)
                    // When focus is behind anchor, the finger is moving the start handle.
                    view.selection.handles.dragHandle(e, 0, if (focus < anchor) AndroidSelectionHandleKind.START else AndroidSelectionHandleKind.END)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (activePointerId < 0) return null
                if (!dragging) {
                    // A tap needs an active region and a lift within slop of the down point.
                    val tap = longPressPending && e.actionMasked == MotionEvent.ACTION_UP &&
                        downEvent?.let { start -> Math.abs(e.rawX - start.rawX) <= touchSlop && Math.abs(e.rawY - start.rawY) <= touchSlop } == true
                    ordinary(e)
                    // Clears after the ordinary handler has seen the lift.
                    if (tap) clear()
                    reset()
                } else if (e.actionMasked == MotionEvent.ACTION_UP) {
                    // Commits only if the layout is still valid; reset then ends the drag.
                    if (validLayout() != null) commitRegion()
                    reset()
                } else if (dirty) {
                    clear()
                } else {
                    reset()
                }
            }
            // Cancel or a second finger ends the gesture. A drag with a changed range is cleared;
            // otherwise reset keeps the committed region.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                if (activePointerId < 0) return null
                if (!dragging) {
                    val tap = longPressPending && e.actionMasked == MotionEvent.ACTION_UP &&
                        downEvent?.let { start -> Math.abs(e.rawX - start.rawX) <= touchSlop && Math.abs(e.rawY - start.rawY) <= touchSlop } == true
                    ordinary(e)
                    if (tap) clear()
                    reset()
                } else if (e.actionMasked == MotionEvent.ACTION_UP) {
                    if (validLayout() != null) commitRegion()
                    reset()
                } else if (dirty) {
                    clear()
                } else {
                    reset()
                }
            }
            else -> if (activePointerId < 0) return null else return ordinary(e)
        }
        return true
    }

    /**
     * Aborts if the layout went stale, the down event is gone, or another span is now under the
     * point.
     */
    private val longPressRunnable = Runnable {
        val current = validLayout() ?: return@Runnable
        val start = downEvent ?: return@Runnable
        val hit = findSpanAt(start.x, start.y, false) ?: return@Runnable
        if (touchSpan !== hit.span) return@Runnable

        // "char" keeps the hit's own range.
        var range = CharRange(hit.start, hit.end)
        if (granularity != "char") {
            val markdownDocument = hit.span.document
            // Uses the text layout when there is no document or for words; otherwise the document
            // resolves the range.
            if (markdownDocument == null || granularity == "word") {
                hit.span.layout?.let { textLayout ->
                    val text = textLayout.text.toString()
                    if (granularity == "paragraph") {
                        // Paragraph runs from after the previous newline to the next newline,
                        // clamped to the span. Example: text "ab\ncd" with hit 4..5 gives start 3
                        // and, with no newline after, end 5.
                        val paragraphStart = if (hit.start == 0) 0 else text.lastIndexOf('\n', hit.start - 1) + 1
                        val start = maxOf(hit.span.from, paragraphStart)
                        val end = minOf(hit.span.to, text.indexOf('\n', hit.end).takeIf { it >= 0 } ?: text.length)
                        range = CharRange(start, end)
                    } else {
                        val iterator = if (granularity == "word") BreakIterator.getWordInstance() else BreakIterator.getSentenceInstance()
                        iterator.setText(text)
                        // Extends outward to the nearest boundaries; coerceIn keeps the range
                        // inside the span and still covering the hit.
                        val start = if (iterator.isBoundary(hit.start)) hit.start else iterator.preceding(hit.start)
                        val end = if (iterator.isBoundary(hit.end)) hit.end else iterator.following(hit.end)
                        range = CharRange(start.coerceIn(hit.span.from, hit.start), end.coerceIn(hit.end, hit.span.to))
                    }
                    // The let block yields Unit, so the run fallback executes only when the span
                    // has no text layout.
                    return@let
                } ?: run {
                    // Without a text layout, words are looked up in a window of 64 characters around the hit.
                    val start = maxOf(hit.span.from, hit.start - 64)
                    val end = minOf(hit.span.to, hit.end + 64)
                    val preview = markdownDocument!!.getContentByCharRange(start, end).orEmpty()
                        .trimEnd('\n')
                    // Document offsets count code points, so the window is used only when its
                    // code-point count matches. Indices are converted into and out of UTF-16
                    // positions. Example: window start 100 and hit.start 105 map to the fifth code
                    // point.
                    if (preview.codePointCount(0, preview.length) == end - start) {
                        SelectionWordFinder.findWordRange(
                            text = preview,
                            startIndex = preview.offsetByCodePoints(0, hit.start - start),
                            endIndex = preview.offsetByCodePoints(0, hit.end - start),
                            locale = Locale.getDefault(),
                        )?.let { word ->
                            range = CharRange(
                                start + preview.codePointCount(0, word.start),
                                start + preview.codePointCount(0, word.end),
                            )
                        }
                    }
                }
            } else {
                // The first two returned offsets become the bounds, clamped to the span and to
                // cover the hit; fewer than two keeps the hit range.
                markdownDocument.getCharRangeByPoint(hit.x, hit.y, if (granularity == "sentence") 2 else 3)
                    ?.takeIf { offsets -> offsets.size >= 2 }
                    ?.let { offsets ->
                        range = CharRange(
                            start = offsets[0].coerceIn(hit.span.from, hit.start),
                            end = offsets[1].coerceIn(hit.end, hit.span.to),
                        )
                    }
            }
        }

        // The ordinary handler receives ACTION_CANCEL before the selection takes over. The
        // identity check then rejects a layout that was replaced meanwhile.
        cancelPendingTouch()
        val interaction = view.selection.interaction
        if (!interaction.enabled || !interaction.isSelectionAllowed() || validLayout() !== current) return@Runnable
        // Converts span-local offsets to layout offsets. Example: a span with from 0 and offset 50
        // maps 3..7 to 53..57.
        anchor = range.start + hit.span.offset - hit.span.from
        focus = range.end + hit.span.offset - hit.span.from
        lockedRange = CharRange(anchor, focus)
        dragging = true
        view.parent?.requestDisallowInterceptTouchEvent(true)
        interaction.beginDrag()
        updateRects()
        // Commits right away so the region exists without any move; dragging stays true so later
        // moves extend it.
        commitRegion()
    }

    fun moveSelectionTo(touchX: Float, touchY: Float) {
        val current = validLayout() ?: return
        // When no span is hit directly, takes the line rects of spans covering touchY, picks a
        // probe point among them and retries.
        val target = findSpanAt(touchX, touchY, true) ?: current.root.rectToWindow.let { rootRect ->
            // Lines of the spans under the touch row, used to find the nearest hit point.
            val lineHits = current.spans.flatMap { span ->
                val rect = span.ui.rectToWindow
                val x = rect.left - rootRect.left + span.ui.mPaddingLeft + span.ui.mBorderLeftWidth
                val y = rect.top - rootRect.top + span.ui.mPaddingTop + span.ui.mBorderTopWidth
                if (touchY < rect.top - rootRect.top || touchY > rect.bottom - rootRect.top) emptyList()
                else span.lines().filter { line ->
                    touchY >= line.top + y && touchY <= line.bottom + y
                }.map { line ->
                    RectBounds(line.left + x, line.top + y, line.right + x, line.bottom + y)
                }
            }
            findProbePoint(touchX, touchY, lineHits)?.let { point -> findSpanAt(point.x, point.y, true) }
        }
        var offset: Int
        if (target != null) {
            // base is the hit start in layout offsets; offset starts as its end.
            val base = target.start + target.span.offset - target.span.from
            offset = base + (target.end - target.start)
            // On an atomic hit, hitTestHandle decides whether the focus lands at its start; a null
            // result ignores the move.
            if (target.atomic) {
                val handle = hitTestHandle(
                    anchor = lockedRange?.start ?: anchor,
                    query = HandleQuery(
                        current = CharRange(base, offset),
                        preservePlain = true,
                    ),
                )
                if (handle == null) return
                if (handle.kind == AndroidSelectionHandleKind.START) offset = base
            } else {
                // Left of the hit's centre snaps to its start and right of it to its end, mirrored
                // for RTL. Example: centerX 40 and touch 35 in LTR give offset = base.
                val protected = target.span.getRectsInRange(base, offset, root.rectToWindow).firstOrNull() ?: return
                val rtl = target.span.layout?.isRtlCharAt(target.start) == true
                if (touchX < protected.centerX() != rtl) offset = base
            }
        } else {
            // With nothing hit, above the view selects to 0, at or below its bottom to the total
            // length, and otherwise nothing changes.
            offset = when {
                touchY < 0f -> 0
                touchY >= view.height -> current.getTotalLength()
                else -> return
            }
        }

        // A locked range stays selected both ways: before its start, the anchor becomes its end.
        // Example: locked 53..57 with offset 40 gives anchor 57 and focus 40.
        val lockStart = lockedRange?.start ?: anchor
        var newAnchor = lockStart
        if (lockedRange != null && offset < newAnchor) newAnchor = lockedRange!!.end
        // Inside the long-pressed range the focus snaps to its end.
        if (lockedRange != null && offset >= lockedRange!!.start && offset <= lockedRange!!.end) offset = lockedRange!!.end
        // Skips empty selections and unchanged ranges.
        if (newAnchor == offset || newAnchor == anchor && offset == focus) return

        dirty = true
        anchor = newAnchor
        focus = offset
        updateRects()
    }

    fun getSelectionStart() = minOf(anchor, focus)

    fun getSelectionEnd() = maxOf(anchor, focus)

    private fun hasActiveRegion() = activeRegionId.isNotEmpty()

    /**
     * An empty selection clears everything; otherwise rects come from each span overlapping the
     * selection.
     */
    private fun updateRects() {
        val current = validLayout() ?: return
        if (getSelectionStart() >= getSelectionEnd()) return clear()
        val bounds = current.root.rectToWindow
        selectionRects = current.spansBetween(getSelectionStart(), getSelectionEnd()).flatMap {
            it.getRectsInRange(getSelectionStart(), getSelectionEnd(), bounds)
        }
        if (selectionRects.isNotEmpty()) {
            startHandleRect = selectionRects.first()
            endHandleRect = selectionRects.last()
        }
        view.invalidate()
    }

    /**
     * Converts a pixel rect into dp values for the bridge map.
     */
    fun rectToMap(rect: RectF) = JavaOnlyMap().apply {
        putDouble("left", (rect.left / density).toDouble())
        putDouble("top", (rect.top / density).toDouble())
        putDouble("right", (rect.right / density).toDouble())
        putDouble("bottom", (rect.bottom / density).toDouble())
        putDouble("width", (rect.width() / density).toDouble())
        putDouble("height", (rect.height() / density).toDouble())
    }

    /**
     * touchHandler is nulled before the call, so a re-entrant call sends no second cancel; the
     * copy is recycled even if the handler throws.
     */
    private fun cancelPendingTouch() {
        val handler = touchHandler ?: return
        val source = downEvent ?: return
        val cancel = MotionEvent.obtain(source)
        touchHandler = null
        cancel.action = MotionEvent.ACTION_CANCEL
        try {
            handler(cancel)
        } finally {
            cancel.recycle()
        }
    }

    /**
     * Leaves activeRegionId, the rects, anchor and focus intact, so a committed region survives
     * the end of a gesture.
     */
    private fun reset() {
        view.removeCallbacks(longPressRunnable)
        view.selection.handles.hide()
        view.selection.handles.clearMenu()
        downEvent?.recycle()
        downEvent = null
        longPressPending = false
        touchSpan = null
        touchHandler = null
        activePointerId = -1
        lockedRange = null
        if (dragging) {
            dragging = false
            view.parent?.requestDisallowInterceptTouchEvent(false)
            view.selection.interaction.endDrag()
        }
    }

    // -1 for the start handle, 1 for the end handle, 0 when neither is close enough.
    private fun hitHandle(touchX: Float, touchY: Float): Int {
        if (selectionRects.isEmpty()) return 0
        val hit = maxOf(15f * density, handleSize)
        val start = hypot((touchX - startHandleRect.left).toDouble(), (touchY - startHandleRect.top + handleSize / 2f).toDouble()).toFloat()
        val end = hypot((touchX - endHandleRect.right).toDouble(), (touchY - (endHandleRect.bottom + handleSize / 2f)).toDouble()).toFloat()
        return if (minOf(start, end) > hit) 0 else if (start < end) -1 else 1
    }

    /**
     * Each commit gets a new id; the direction is backward when focus precedes anchor.
     */
    private fun commitRegion() {
        if (selectionRects.isEmpty() || getSelectionStart() >= getSelectionEnd()) return
        dirty = false
        activeRegionId = (++regionIdCounter).toString()
        notify(getSelectionStart(), getSelectionEnd(), if (anchor <= focus) "forward" else "backward", activeRegionId)
    }

    /**
     * Matches the hit's regionId to a span's sign and requires the offsets to lie inside that
     * span. x and y become coordinates within the span's content box, excluding padding and
     * border.
     */
    private fun findSpanAt(touchX: Float, touchY: Float, atomicOnly: Boolean): Target? {
        val current = layout ?: return null
        val hit = hitTester.hitTest(touchX, touchY, atomicOnly) ?: return null
        val regionId = hit.getString("regionId", null) ?: return null
        val start = hit.getInt("start", -1)
        val end = hit.getInt("end", -1)
        val span = current.spans.firstOrNull { it.ui.sign.toString() == regionId && start >= it.from && end <= it.to } ?: return null
        val rootRect = root.rectToWindow
        val spanRect = span.ui.rectToWindow
        return Target(
            span = span,
            start = start,
            end = end,
            x = touchX + rootRect.left - spanRect.left - span.ui.mPaddingLeft - span.ui.mBorderLeftWidth,
            y = touchY + rootRect.top - spanRect.top - span.ui.mPaddingTop - span.ui.mBorderTopWidth,
            atomic = hit.getString("kind", null) == "atomic",
        )
    }

    private data class Target(
        val span: AndroidMessageSelectionLayout.Span,
        val start: Int,
        val end: Int,
        val x: Float,
        val y: Float,
        val atomic: Boolean,
    )
}
