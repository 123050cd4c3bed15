/*
 * Drives the drag of a selection handle in a markdown view by rewriting each touch event into
 * document-local coordinates, snapping the point onto selectable text, and handing a shifted copy
 * to the native touch handler. beginSelection opens a session by replaying a DOWN and a MOVE at
 * stored positions; forwardSelectionHandleEvent then routes each later event of the tracked
 * pointer, handleSelectionMove decides where the handle should land, and endSelection or
 * cancelSelection close the session. The session, anchor index and mode flags are shared across
 * these calls, set on a successful begin and cleared on end. The parent intercept lock taken in
 * beginSelection is released in endSelection.
 */
package com.zalnovo.lynx.renderkit.internal.markdown.selection.handle

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

import com.zalnovo.lynx.renderkit.internal.markdown.RenderKitMarkdownView
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.AndroidMarkdownSelectionDocument
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.CharRange
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.DocumentPosition
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.HandleHit
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.RectBounds
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.findHandleHit
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.findProbePoint
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.groupVisualLines
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.lineIndexAt
import com.zalnovo.lynx.renderkit.internal.markdown.selection.handle.support.AndroidSelectionHandleKind

import session.HandleMetrics
import session.TouchDelegateProxy

import callback.EdgeCallback

import mathutil.MathUtil

import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

internal class AndroidMarkdownSelectionHandles(
    val owner: RenderKitMarkdownView,
    val document: AndroidMarkdownSelectionDocument,
    val nativeTouch: (MotionEvent) -> Boolean,
    val enableNativeSelection: (Boolean) -> Unit,
    val reportSelectionDragStarted: () -> Unit,
    val finishSelectionDragIfNeeded: () -> Unit,
    val acquireParentInterceptLock: () -> Unit,
    val releaseParentInterceptLock: () -> Unit,
    val onMove: EdgeCallback<MotionEvent, Int, AndroidSelectionHandleKind, Unit>,
    val onStop: () -> Unit,
) {

    val geometry = HandleGeometry()
    /**
     * Set only after the native side accepts the replayed DOWN in beginSelection and cleared by
     * endSelection; cancelSelection does nothing while it is null.
     */
    var activeSession: HandleMetrics? = null
    /**
     * After each accepted move this holds the range of an atomic hit, or null when the hit was not
     * atomic.
     */
    var lastAnchor: CharRange? = null
    /**
     * Cursor-mode flag from beginSelection; when true, a miss is resolved with findProbePoint
     * instead of the line-biased snapping.
     */
    var selectionActive = false
    /**
     * Needed to turn an atomic hit into a handle hit; while it is null every atomic hit takes the
     * fallback path.
     */
    var anchorIndex: Int? = null
    var hostView: View? = null
    var pendingState: TouchDelegateProxy? = null

    /**
     * Routes one event of a drag for the given session and returns whether it counts as consumed;
     * events other than MOVE, UP, CANCEL and POINTER_UP are swallowed with true.
     */
    fun forwardSelectionHandleEvent(
        ev: MotionEvent,
        session: HandleMetrics,
        didMove: Boolean,
    ): Boolean {
        // A second finger touching down is swallowed so it cannot disturb the drag.
        if (ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            return true
        }

        // The tracked pointer is missing from this event, so the drag is cancelled with a
        // synthetic CANCEL at the last anchor.
        val idx = ev.findPointerIndex(session.pointerId)
        if (idx < 0) {
            cancelSelection(restoreTouchDelegate = true)
            return true
        }

        if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            // Reported on every MOVE, before the move is handled, so the callback may run many
            // times per drag.
            reportSelectionDragStarted()
        }

        val handled = when {
            ev.actionMasked == MotionEvent.ACTION_POINTER_UP -> {
                // Only the lift of the tracked finger matters; it is sent as a final UP and the
                // method returns early, skipping the onMove and end steps below.
                if (ev.getPointerId(ev.actionIndex) != session.pointerId) {
                    true
                } else {
                    handleSelectionMove(ev, idx, session, MotionEvent.ACTION_UP)
                    endSelection(restoreTouchDelegate = true)
                    return true
                }
            }

            ev.actionMasked == MotionEvent.ACTION_MOVE ||
                ev.actionMasked == MotionEvent.ACTION_UP -> {
                handleSelectionMove(ev, idx, session, ev.actionMasked)
            }

            ev.actionMasked == MotionEvent.ACTION_CANCEL -> {
                // CANCEL is replayed at the last accepted anchor rather than at the finger, so
                // native selection is not moved by it.
                dispatchTranslatedEvent(
                    ev,
                    idx,
                    session.upstreamAnchorX,
                    session.upstreamAnchorY,
                    MotionEvent.ACTION_CANCEL,
                )
            }

            else -> true
        }

        // onMove fires only when the caller reports real movement, and after the move was
        // dispatched.
        if (ev.actionMasked == MotionEvent.ACTION_MOVE && didMove) {
            onMove.invoke(ev, idx, session.activeHandleKind)
        }

        if (ev.actionMasked == MotionEvent.ACTION_UP ||
            ev.actionMasked == MotionEvent.ACTION_CANCEL
        ) {
            // Runs after dispatch so the native side sees the final UP or CANCEL before native
            // selection is turned off.
            endSelection(restoreTouchDelegate = true)
        }
        return handled
    }

    /**
     * Resolves where the handle should go and dispatches the action there; returns the native
     * result, or the fallback result when no usable text position is found.
     */
    fun handleSelectionMove(
        event: MotionEvent,
        pointerIndex: Int,
        session: HandleMetrics,
        dispatchAction: Int,
    ): Boolean {
        val localX = event.getX(pointerIndex) - document.offsetX
        val localY = event.getY(pointerIndex) - document.offsetY
        // The session touch offset moves the probe away from the finger; e.g. finger (100, 200),
        // document offset (10, 20), touch offset (0, -30) gives target (90, 150).
        val target = localX + session.touchOffsetX to localY + session.touchOffsetY
        var resolvedProbe = DocumentPosition(
            x = target.first,
            y = target.second,
        )
        // Without a document the target is dispatched unsnapped and the session is left unchanged.
        val markdownDocument = document.document ?: return dispatchTranslatedEvent(
            event = event,
            pointerIndex = pointerIndex,
            translatedX = target.first,
            translatedY = target.second,
            action = dispatchAction,
        )
        val hit = document.hitTest(target.first, target.second)
        if (hit == null) {
            resolvedProbe = (if (selectionActive) {
                findProbePoint(
                    target.first,
                    target.second,
                    document.currentSelectionVisualRects(markdownDocument),
                )
            } else {
                // The probe resolved on the previous accepted move marks the line the drag
                // currently sits on.
                val downX = session.resolvedProbeX
                val downY = session.resolvedProbeY
                val targetX = target.first
                val targetY = target.second
                val visualRects = document.currentSelectionVisualRects(markdownDocument)
                // Thresholds scale with density; the checks below send NaN or infinite input to
                // the fallback instead of the snapping math.
                val touchSlop = 8f * document.density
                val maxBiasedGap = 45f * document.density
                val earlySelectionBias = 0.5f
                if (targetX.isFinite() && targetY.isFinite() && downX.isFinite() && downY.isFinite() &&
                    touchSlop.isFinite() && maxBiasedGap.isFinite() && touchSlop >= 0f &&
                    maxBiasedGap >= touchSlop && earlySelectionBias.isFinite()
                ) {
                    val lines = groupVisualLines(visualRects)
                    if (lines.isEmpty()) {
                        null
                    } else {
                        var lineIndex = lineIndexAt(downX, downY, lines)
                        val targetLineIndex = lineIndexAt(targetX, targetY, lines)
                        val currentLine = lines[lineIndex]
                        if (targetLineIndex != lineIndex) {
                            if (abs(targetLineIndex - lineIndex) < 2) {
                                // An adjacent line is only taken once the finger is past an extra gap
                                // beyond the current line's edge.
                                val lineHeight = currentLine.bottom - currentLine.top
                                val extraGap = max(
                                    0f,
                                    MathUtil.clamp(
                                        lineHeight * (1f + earlySelectionBias),
                                        touchSlop,
                                        maxBiasedGap,
                                    ) - lineHeight,
                                )
                                if (targetLineIndex > lineIndex && targetY >= currentLine.bottom + extraGap ||
                                    targetLineIndex < lineIndex && targetY <= currentLine.top - extraGap
                                ) {
                                    lineIndex = targetLineIndex
                                }
                            } else {
                                // A jump of two or more lines is taken at once, without the extra
                                // gap.
                                lineIndex = targetLineIndex
                            }
                        }
                        // Picks the rect of the chosen line that lies closest to the target.
                        val nearestRect = lines[lineIndex].rects.minWithOrNull(
                            compareBy<RectBounds> { rect -> max(0f, max(rect.left - targetX, targetX - rect.right)) }
                                .thenBy { rect -> max(0f, max(rect.top - targetY, targetY - rect.bottom)) }
                                .thenBy { rect -> rect.left },
                        )!!
                        // Insets of up to 1 px keep the snapped point inside the rect; max(minX,
                        // ...) keeps the range valid for rects under 2 px wide, e.g. left 10,
                        // right 11 gives 10.5 for both bounds.
                        val insetX = min(1f, (nearestRect.right - nearestRect.left) / 2f)
                        val insetY = min(1f, (nearestRect.bottom - nearestRect.top) / 2f)
                        val minX = nearestRect.left + insetX
                        val minY = nearestRect.top + insetY
                        DocumentPosition(
                            x = MathUtil.clamp(targetX, minX, max(minX, nearestRect.right - insetX)),
                            y = MathUtil.clamp(targetY, minY, max(minY, nearestRect.bottom - insetY)),
                        )
                    }
                } else {
                    null
                }
            }) ?: return handleFallbackEvent(
                event = event,
                pointerIndex = pointerIndex,
                session = session,
                dispatchAction = dispatchAction,
            )
        }
        // A direct hit is used as is; otherwise the snapped probe is hit-tested for an atomic
        // element, and neither one means fallback.
        val hitResult = hit ?: document.atomicHit(resolvedProbe.x, resolvedProbe.y, 0) ?: return handleFallbackEvent(
            event = event,
            pointerIndex = pointerIndex,
            session = session,
            dispatchAction = dispatchAction,
        )
        val currentAnchor = anchorIndex
        // Keeps the finger's x but takes the snapped y, so a non-atomic hit is corrected only
        // vertically.
        val probePoint = DocumentPosition(
            x = target.first,
            y = resolvedProbe.y,
        )
        // For an atomic hit the handle is pinned to the start or end of its range, as chosen by
        // findHandleHit, so the range cannot be split; an atomic hit with no anchor or no point
        // for that offset falls back.
        val constrainedHandleHit: Pair<HandleHit?, DocumentPosition> = when {
            !hitResult.isAtomic -> null to probePoint

            currentAnchor != null -> findHandleHit(currentAnchor, hitResult)?.let { handleHit ->
                val boundarySelection = when (handleHit.kind) {
                    AndroidSelectionHandleKind.START -> handleHit.range.start
                    AndroidSelectionHandleKind.END -> handleHit.range.end
                }
                document.selectionPointForOffset(markdownDocument, boundarySelection)?.let { point ->
                    handleHit to point
                }
            }

            else -> null
        } ?: return handleFallbackEvent(
            event = event,
            pointerIndex = pointerIndex,
            session = session,
            dispatchAction = dispatchAction,
        )
        val (handleHit, constrainedPoint) = constrainedHandleHit
        val dispatched = dispatchTranslatedEvent(
            event = event,
            pointerIndex = pointerIndex,
            translatedX = constrainedPoint.x,
            translatedY = constrainedPoint.y,
            action = dispatchAction,
        )
        // Session anchors are updated only when the native side accepted the event, so a rejected
        // move keeps the last good position.
        if (dispatched) {
            val currentHandles = document.currentHandles()
            lastAnchor = hitResult.range.takeIf { hitResult.isAtomic }
            // Without a handle hit, the nearest of the current handles is picked; START is
            // measured half a handle right of its x, END half a handle left, both half a handle
            // above y.
            session.activeHandleKind = handleHit?.kind ?: run {
                val handleSizePx = document.handleSizePx
                val fallback = session.initialHandleKind
                if (currentHandles.size >= 2 && constrainedPoint.x.isFinite() && constrainedPoint.y.isFinite() &&
                    handleSizePx.isFinite() && handleSizePx > 0f
                ) {
                    val halfHandle = handleSizePx / 2f
                    // Nearest handle, measured from the centre of each handle's knob.
                    currentHandles.minByOrNull { handle ->
                        val centerX = when (handle.kind) {
                            AndroidSelectionHandleKind.START -> handle.x + halfHandle
                            AndroidSelectionHandleKind.END -> handle.x - halfHandle
                        }
                        hypot(constrainedPoint.x - centerX, constrainedPoint.y - (handle.y - halfHandle))
                    }?.kind ?: fallback
                } else {
                    fallback
                }
            }
            // These anchors are what a later CANCEL or fallback UP replays.
            session.upstreamAnchorX = constrainedPoint.x
            session.upstreamAnchorY = constrainedPoint.y
            session.resolvedProbeX = resolvedProbe.x
            session.resolvedProbeY = resolvedProbe.y
        }
        return dispatched
    }

    /**
     * Builds a one-pointer CANCEL in view coordinates by adding the document offset back to the
     * last anchor; the event is recycled and the session ended even if dispatch throws.
     */
    fun cancelSelection(restoreTouchDelegate: Boolean) {
        val session = activeSession ?: return
        val now = SystemClock.uptimeMillis()
        val ev = MotionEvent.obtain(
            now,
            now,
            MotionEvent.ACTION_CANCEL,
            session.upstreamAnchorX + document.offsetX,
            session.upstreamAnchorY + document.offsetY,
            0,
        )
        try {
            dispatchTranslatedEvent(
                event = ev,
                pointerIndex = 0,
                translatedX = session.upstreamAnchorX,
                translatedY = session.upstreamAnchorY,
                action = MotionEvent.ACTION_CANCEL,
            )
        } finally {
            ev.recycle()
            endSelection(restoreTouchDelegate)
        }
    }

    /**
     * Replays DOWN at the touch-down point, then MOVE to the upstream anchor; the MOVE result is
     * ignored and only a refused DOWN makes this return false.
     */
    fun beginSelection(
        event: MotionEvent,
        pointerIndex: Int,
        handleMetrics: HandleMetrics,
        anchorCharIndex: Int?,
        isCursorMode: Boolean,
    ): Boolean {
        selectionActive = isCursorMode
        enableNativeSelection(true)
        if (!dispatchTranslatedEvent(
            event = event,
            pointerIndex = pointerIndex,
            translatedX = handleMetrics.downX,
            translatedY = handleMetrics.downY,
            action = MotionEvent.ACTION_DOWN,
        )
        ) {
            // A refused DOWN switches native selection back off and leaves no session or lock
            // behind.
            enableNativeSelection(false)
            anchorIndex = null
            return false
        }
        dispatchTranslatedEvent(
            event = event,
            pointerIndex = pointerIndex,
            translatedX = handleMetrics.upstreamAnchorX,
            translatedY = handleMetrics.upstreamAnchorY,
            action = MotionEvent.ACTION_MOVE,
        )
        activeSession = handleMetrics
        anchorIndex = anchorCharIndex
        // Held until endSelection releases it.
        acquireParentInterceptLock()
        return true
    }

    /**
     * Copies the event and shifts it so the chosen pointer lands at the translated document point
     * in view coordinates; e.g. pointer x 50, offset 5, target 100 gives a shift of 55 and x 105.
     */
    fun dispatchTranslatedEvent(
        event: MotionEvent,
        pointerIndex: Int,
        translatedX: Float,
        translatedY: Float,
        action: Int,
    ): Boolean {
        val translated = MotionEvent.obtain(event)
        return try {
            val deltaX = translatedX + document.offsetX - event.getX(pointerIndex)
            val deltaY = translatedY + document.offsetY - event.getY(pointerIndex)
            // offsetLocation shifts every pointer in the copy by the same delta.
            translated.offsetLocation(deltaX, deltaY)
            translated.action = action
            nativeTouch(translated)
        } finally {
            // The copy is recycled right after nativeTouch returns, so the callback must not keep
            // it.
            translated.recycle()
        }
    }

    /**
     * When no text position is found, an UP is replayed at the last accepted anchor so the gesture
     * still ends; any other action is swallowed with true.
     */
    fun handleFallbackEvent(
        event: MotionEvent,
        pointerIndex: Int,
        session: HandleMetrics,
        dispatchAction: Int,
    ): Boolean {
        return when (dispatchAction) {
            MotionEvent.ACTION_UP -> dispatchTranslatedEvent(
                event = event,
                pointerIndex = pointerIndex,
                translatedX = session.upstreamAnchorX,
                translatedY = session.upstreamAnchorY,
                action = MotionEvent.ACTION_UP,
            )

            else -> true
        }
    }

    /**
     * onStop runs first, then all session state is cleared and native selection turned off;
     * finishSelectionDragIfNeeded runs only when restoreTouchDelegate is true.
     */
    fun endSelection(restoreTouchDelegate: Boolean) {
        onStop()
        activeSession = null
        selectionActive = false
        anchorIndex = null
        lastAnchor = null
        enableNativeSelection(false)
        releaseParentInterceptLock()
        if (restoreTouchDelegate) {
            finishSelectionDragIfNeeded()
        }
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
