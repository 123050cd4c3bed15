/*
 * Routes touch events for a markdown view's text selection and decides, for each gesture, whether
 * a press grabs an existing selection handle, starts a pending long-press selection, or just
 * passes through to a native handler. handleTouchEvent is the entry point. On ACTION_DOWN it
 * resets state and hit-tests the handles. On moves it tracks touch slop and the long-press timer.
 * It then forwards the event to the caller's dispatcher and settles tap and intercept state on UP
 * or CANCEL. The document, handles, initial-selection helper and edge auto-scroller are built here
 * and joined through lambdas, so they share this class's interaction, parent intercept lock and
 * gesture state. The auto-scroll geometry lambda computes the on-screen vertical band the view can
 * show, using window insets and clipping or scrolling ancestors.
 */
package com.zalnovo.lynx.renderkit.internal.markdown.selection.touch

import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

import com.zalnovo.lynx.renderkit.internal.markdown.RenderKitMarkdownView
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support.AndroidMarkdownSelectionDocument
import com.zalnovo.lynx.renderkit.internal.markdown.selection.edge.AndroidSelectionEdgeAutoScrollController
import com.zalnovo.lynx.renderkit.internal.markdown.selection.handle.AndroidMarkdownSelectionHandles
import com.zalnovo.lynx.renderkit.internal.markdown.selection.handle.support.AndroidSelectionHandleKind
import com.zalnovo.lynx.renderkit.internal.markdown.selection.initial.AndroidMarkdownInitialSelection
import com.zenlafen.tasm.behavior.LynxContext

import edgescroll.AutoScrollGeometry
import edgescroll.HandleGeometry
import edgescroll.Viewport

import handlegeometry.HandleDrag
import handlegeometry.SelectionHandle
import handlegeometry.anchorPoint

import touchstate.ParentInterceptLock
import touchstate.ScrollTouchState
import touchstate.SelectionInteraction

import kotlin.math.max
import kotlin.math.min

/**
 * Belongs to one owner view. nativeTouch goes to the handle controller and also receives
 * synthesized cancels, while handleTouchEvent takes its native dispatcher as a parameter on each
 * call.
 */
internal class AndroidMarkdownSelectionGestures(
    private val owner: RenderKitMarkdownView,
    private val nativeTouch: (MotionEvent) -> Boolean,
    private val ordinaryNativeTouch: (MotionEvent) -> Boolean,
    enableNativeSelection: (Boolean) -> Unit,
) {
    /**
     * Cleared right before each native dispatch. If anything sets it during a DOWN dispatch,
     * parent interception is not marked as allowed.
     */
    internal var nativeHandled = false
    /**
     * True while this view tracks the current gesture for initial selection. It is set on DOWN and
     * cleared on UP, CANCEL or any unhandled action type, or when the native dispatch rejects or
     * suppresses the DOWN.
     */
    internal var gestureActive: Boolean = false
    /**
     * Descendant markdown views set this through their setSelectionActive. It is cleared before
     * each native dispatch, so only a set made during that dispatch blocks interception and ends
     * the gesture on DOWN.
     */
    internal var nativeSelectionSuppressed = false
    /**
     * Recorded on DOWN as whether at least two handles exist. Only then does a consumed tap notify
     * the tap listener and reset the interaction.
     */
    private var multiSelection = false
    /**
     * interceptAllowed becomes true only after a DOWN that native code handled without flags. It
     * is cleared on every DOWN, UP, CANCEL and clearTouchState.
     */
    private val selectionInterceptState: ScrollTouchState =
        ScrollTouchState()
    /**
     * The held flag makes acquire and release idempotent, so requestDisallowInterceptTouchEvent is
     * sent once per change of state.
     */
    private val parentInterceptLock: ParentInterceptLock =
        ParentInterceptLock()
    /**
     * Ending the interaction runs clearTouchState, which drops auto-scroll, handle drags and
     * gesture tracking together.
     */
    private val interaction = SelectionInteraction(owner) { clearTouchState() }
    /**
     * Density falls back to 1 when it is not finite or not positive. This keeps the 24-unit hit
     * slop and the 64-unit edge threshold positive. When the document ends its selection, the
     * interaction ends too.
     */
    private val document = AndroidMarkdownSelectionDocument(
        owner = owner,
        density = (owner.context as LynxContext).u.density
            .takeIf { it.isFinite() && it > 0f } ?: 1f
    ) { interaction.endSelectionInteraction() }
    /**
     * The geometry lambda runs each time auto-scroll needs it. It returns null when the view has
     * no size, is not shown, or has no vertical band left after clipping.
     */
    private val edgeAutoScroll: AndroidSelectionEdgeAutoScrollController =
        AndroidSelectionEdgeAutoScrollController(
            owner = owner,
            autoScrollGeometry = {
                // Prefer the message-level selection handles; fall back to the markdown handles.
                val handles: List<SelectionHandle> = owner.messageSelection
                    ?.takeIf { it.isActive() }
                    ?.let { selection ->
                        if (selection.isActive() && selection.selectionRects.isNotEmpty()) {
                            // The radius is half the handle size. The start handle sits one radius
                            // above the start rect's top-left edge, and the end handle one radius
                            // below the end rect's bottom-right edge.
                            val radius = (selection.handleSize / 2).toFloat()
                            listOf(
                                SelectionHandle(
                                    AndroidSelectionHandleKind.START,
                                    selection.startRect.left,
                                    selection.startRect.top - radius,
                                    radius
                                ),
                                SelectionHandle(
                                    AndroidSelectionHandleKind.END,
                                    selection.endRect.right,
                                    selection.endRect.bottom + radius,
                                    radius
                                )
                            )
                        } else {
                            // An active message selection with no rects yields no handles. Because
                            // this result is non-null, it does not fall back to the markdown
                            // handles.
                            emptyList()
                        }
                    }
                    ?: run {
                        // During a markdown handle drag, the dragged handle's line extent is
                        // widened to span every selection box of the current range. The other
                        // handles keep their own values.
                        val range = selectionHandles.selectionRange
                        val activeKind = selectionHandles.activeDrag?.activeKind
                        val source = document.markdownSource
                        val currentHandles = document.currentHandles()
                        val markdownDocument = source.provider()
                        if (markdownDocument != null && range != null && activeKind != null) {
                            currentHandles.map { handle ->
                                if (handle.kind == activeKind) {
                                    // Example: boxes with tops 40 and 80 and bottoms 60 and 100
                                    // give lineTop 40 and lineBottom 100. An empty box list leaves
                                    // the handle unchanged.
                                    val boxes = markdownDocument.getSelectionRectByCharPos(range.start, range.end)
                                    val top = boxes.minOfOrNull { it.top }
                                    if (top != null) {
                                        val bottom = boxes.maxOfOrNull { it.bottom }
                                        if (bottom != null) {
                                            return@map handle.copy(lineTop = top, lineBottom = bottom)
                                        }
                                    }
                                }
                                handle
                            }
                        } else {
                            currentHandles
                        }
                    }
                val view = document.view
                if (view.width > 0 && view.height > 0 && view.isShown) {
                    // viewLocation filled here is used later to turn screen coordinates into
                    // view-local ones.
                    view.getLocationOnScreen(document.viewLocation)
                    val root = view.rootView
                    root.getLocationOnScreen(document.rootLocation)
                    // top and bottom start as the root view's screen span. Later steps only narrow
                    // them.
                    var top = document.rootLocation[1]
                    var bottom = root.height + top
                    root.getWindowVisibleDisplayFrame(document.visibleFrame)
                    // An empty visible frame is replaced by the root's own screen rectangle.
                    if (document.visibleFrame.isEmpty) {
                        val left = document.rootLocation[0]
                        document.visibleFrame.set(left, top, root.width + left, bottom)
                    }
                    val frame = document.visibleFrame
                    val insets = root.rootWindowInsets
                    if (insets != null) {
                        val insetTop: Int
                        val insetBottom: Int
                        // API 30 and later read system bar insets; older levels read the system
                        // window insets.
                        if (Build.VERSION.SDK_INT >= 30) {
                            val bars = insets.getInsets(WindowInsets.Type.systemBars())
                            insetTop = bars.top
                            insetBottom = bars.bottom
                        } else {
                            insetTop = insets.systemWindowInsetTop
                            insetBottom = insets.systemWindowInsetBottom
                        }
                        // The frame is trimmed by a bar inset only when the frame already lies
                        // inside the root on that side. Example: root top 0, frame top 10, inset
                        // 63 gives frame top 63.
                        if (top < frame.top) {
                            frame.top = max(frame.top, insetTop + top)
                        }
                        if (bottom > frame.bottom) {
                            frame.bottom = min(frame.bottom, bottom - insetBottom)
                        }
                    }
                    // Clip the visible range by scrolling and clipping ancestors.
                    var parent = view.parent
                    var foundScroll = false
                    // Clipping ancestors below the nearest scroller collect into clipTop and
                    // clipBottom. From the first scroller upward, each qualifying ancestor narrows
                    // top and bottom directly.
                    var clipTop = Int.MIN_VALUE
                    var clipBottom = Int.MAX_VALUE
                    // Without a scrolling ancestor, the scroll band stays the root's screen span.
                    var scrollBottom = bottom
                    var scrollTop = top
                    while (parent is View) {
                        val scrolls = parent is ScrollView || parent is NestedScrollView ||
                            parent is com.zenlafen.tasm.behavior.ui.list.container.a_2
                        val group = parent as? ViewGroup
                        val clips = group != null && group.clipChildren
                        if (scrolls || clips) {
                            parent.getLocationOnScreen(document.ancestorLocation)
                            val clipToPadding = group != null && group.clipToPadding
                            // The ancestor's visible band is its screen top plus its height.
                            // Padding is removed only when it clips to padding.
                            val visibleTop = document.ancestorLocation[1] +
                                (if (clipToPadding) parent.paddingTop else 0)
                            val visibleBottom = document.ancestorLocation[1] + parent.height -
                                (if (clipToPadding) parent.paddingBottom else 0)
                            // Only the nearest scrolling ancestor defines the scroll band passed
                            // to the handle geometry.
                            if (scrolls && !foundScroll) {
                                scrollBottom = visibleBottom
                                foundScroll = true
                                scrollTop = visibleTop
                            }
                            if (foundScroll) {
                                top = max(top, visibleTop)
                                bottom = min(bottom, visibleBottom)
                            } else {
                                clipTop = max(clipTop, visibleTop)
                                clipBottom = min(clipBottom, visibleBottom)
                            }
                        }
                        parent = parent.parent
                    }
                    // The edge zone depth is 64 units scaled by density, e.g. 128 px at density 2.
                    val threshold = document.density * 64f
                    val frameTop = document.visibleFrame.top
                    val frameBottom = document.visibleFrame.bottom
                    val edgeInsetTop = document.edgeInsetTop
                    val edgeInsetBottom = document.edgeInsetBottom
                    // A viewport is built only when both spans are non-empty and the threshold and
                    // edge insets are finite, with the insets non-negative.
                    val viewport = if (
                        bottom > top && frameBottom > frameTop &&
                        threshold.isFinite() && threshold > 0f &&
                        edgeInsetTop.isFinite() && edgeInsetBottom.isFinite() &&
                        edgeInsetTop >= 0f && edgeInsetBottom >= 0f
                    ) {
                        // The band starts at the latest of the ancestor top, the frame top plus
                        // the edge inset, and the clip top. Example: top 100, frame top 120, inset
                        // 10, clip top 90 gives 130.
                        val start = max(max(top, frameTop) + edgeInsetTop, clipTop.toFloat())
                        val end = min(min(bottom, frameBottom) - edgeInsetBottom, clipBottom.toFloat())
                        if (end > start) {
                            // The threshold is capped at half the band so the top and bottom edge
                            // zones never overlap. Example: a band from 130 to 230 is 100 px, so a
                            // threshold of 128 becomes 50.
                            val half = (end - start) / 2f
                            // The last two arguments are the gaps between the band and the clamped
                            // top and bottom.
                            Viewport(start, end, if (threshold > half) half else threshold, start - top, bottom - end)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (viewport != null) {
                        // The viewport and scroll bounds are turned into view-local values by
                        // subtracting the view's screen top.
                        val viewTop = document.viewLocation[1]
                        val viewTopOffset = viewTop.toFloat()
                        val density = document.density
                        AutoScrollGeometry(
                            viewport,
                            HandleGeometry(
                                view.width,
                                view.height,
                                viewport.top - viewTopOffset,
                                viewport.bottom - viewTopOffset,
                                scrollTop - viewTop,
                                scrollBottom - viewTop,
                                document.contentOffsetX,
                                document.contentOffsetY,
                                document.contentScale,
                                handles
                            ),
                            90f * density,
                            density * 480f
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            },
            selectionDownTime = interaction::downTime,
            synthesizeMove = ::dispatchSyntheticSelectionMove
        )
    /**
     * Both lock callbacks act on the same parent lock as the initial-selection helper. Real moves
     * feed auto-scroll with their pointer and handle kind, and suppression both stops and releases
     * it.
     */
    private val selectionHandles: AndroidMarkdownSelectionHandles =
        AndroidMarkdownSelectionHandles(
            owner = owner,
            document = document,
            nativeTouchHandler = nativeTouch,
            enableNativeSelection = enableNativeSelection,
            reportSelectionDragStarted = interaction::reportSelectionDragStarted,
            finishSelectionDragIfNeeded = interaction::finishSelectionDragIfNeeded,
            requestParentInterceptDisallowed = { acquireParentInterceptLock() },
            releaseParentInterceptDisallowed = { releaseParentInterceptLock() },
            updateEdgeAutoScroll = { event, pointerId, affordance ->
                edgeAutoScroll.updateFromRealMove(event, pointerId, affordance)
            },
            suppressEdgeAutoScroll = {
                edgeAutoScroll.stopAutoScroll()
                edgeAutoScroll.releaseAutoScroll()
            }
        )
    /**
     * synthesizeCancel sends ACTION_CANCEL at the recorded down point to nativeTouch. The finally
     * block recycles the event even if the handler throws.
     */
    private val initialSelection: AndroidMarkdownInitialSelection =
        AndroidMarkdownInitialSelection(
            owner = owner,
            document = document,
            selectionHandles = selectionHandles,
            selectionActive = { interaction.active },
            requestSelectionFocus = interaction::requestInteractionFocus,
            requestSelectionFocusIfActive = {
                interaction.active && interaction.requestInteractionFocus()
            },
            synthesizeCancel = {
                val uptimeMillis = SystemClock.uptimeMillis()
                val cancel = MotionEvent.obtain(
                    uptimeMillis,
                    uptimeMillis,
                    MotionEvent.ACTION_CANCEL,
                    initialSelection.gestureState.downX,
                    initialSelection.gestureState.downY,
                    0
                )
                try {
                    nativeTouch(cancel)
                } finally {
                    cancel.recycle()
                }
            },
            requestParentInterceptDisallowed = { acquireParentInterceptLock() },
            releaseParentInterceptDisallowed = { releaseParentInterceptLock() },
            reportSelectionDragStarted = interaction::reportSelectionDragStarted,
            finishSelectionDragIfNeeded = interaction::finishSelectionDragIfNeeded
        )

    /**
     * Marks every ancestor markdown view as suppressing native selection, whatever the argument.
     * Only true also takes the parent intercept lock; false never releases it.
     */
    fun setSelectionActive(active: Boolean) {
        var parent = owner.parent
        while (parent != null) {
            if (parent is RenderKitMarkdownView) {
                parent.selection.nativeSelectionSuppressed = true
            }
            parent = parent.parent
        }
        if (active) acquireParentInterceptLock()
    }

    /**
     * Stops and releases auto-scroll before cancelling handles, then clears the intercept
     * permission and gesture state. This leaves no scroll callback driving a drag that has ended.
     */
    fun clearTouchState() {
        edgeAutoScroll.stopAutoScroll()
        edgeAutoScroll.releaseAutoScroll()
        selectionHandles.cancel(true)
        selectionInterceptState.interceptAllowed = false
        initialSelection.resetInitialSelectionGestureState()
        gestureActive = false
    }

    /**
     * Replays auto-scroll moves. A message-level drag takes precedence: it is updated with the
     * selection offsets and returns START when the focus precedes the anchor, otherwise END.
     * Otherwise the markdown handle drag is used. The result is null when no drag is active.
     */
    private fun dispatchSyntheticSelectionMove(event: MotionEvent): AndroidSelectionHandleKind? {
        val selection = owner.messageSelection
        if (selection != null) {
            val kind = if (!selection.isDragging) {
                null
            } else {
                selection.updateDrag(event.x + selection.offsetX, event.y + selection.offsetY)
                if (selection.focusIndex < selection.anchorIndex) {
                    AndroidSelectionHandleKind.START
                } else {
                    AndroidSelectionHandleKind.END
                }
            }
            if (kind != null) return kind
        }
        val activeDrag = selectionHandles.activeDrag ?: return null
        // A long-press selection is extended through onSelectionTouch. Otherwise the move is
        // forwarded to the handle drag with the flag false.
        if (initialSelection.gestureState.longPressed) {
            initialSelection.onSelectionTouch(event)
        } else {
            selectionHandles.tryForwardEntryDrag(event, activeDrag, false)
        }
        // The kind is read again because forwarding may have ended the drag.
        return selectionHandles.activeDrag?.activeKind
    }

    /**
     * Returns true when the native dispatcher handled the event or a tap was consumed. A DOWN that
     * grabs a handle, and events forwarded to an active handle drag, return early without native
     * dispatch.
     */
    internal fun handleTouchEvent(
        event: MotionEvent,
        dispatchNative: (MotionEvent) -> Boolean
    ): Boolean {
        val action = event.actionMasked
        // Every DOWN drops leftover auto-scroll, initial-selection state, handle drag and
        // intercept permission before deciding anew.
        if (action == MotionEvent.ACTION_DOWN) {
            edgeAutoScroll.stopAutoScroll()
            initialSelection.resetInitialSelectionGestureState()
            selectionHandles.cancel(true)
            selectionInterceptState.interceptAllowed = false
            // While an interaction is active, a press near a handle begins dragging it, with the
            // opposite handle as the fixed anchor.
            if (interaction.active) {
                val handlesDocument = selectionHandles.document
                var beganHandleDrag = false
                if (selectionHandles.owner.isSelectionEnabled()) {
                    val pointerIndex = event.actionIndex
                    val handles = handlesDocument.currentHandles()
                    // The touch point is moved into content coordinates by subtracting the content
                    // offsets. The hit slop is 24 units times density.
                    val drag = HandleDrag.hitTest(
                        event.getPointerId(pointerIndex),
                        event.getX(pointerIndex) - handlesDocument.contentOffsetX,
                        event.getY(pointerIndex) - handlesDocument.contentOffsetY,
                        handlesDocument.contentScale,
                        handlesDocument.density * 24f,
                        handles
                    )
                    if (drag != null) {
                        // The anchor is the handle opposite to the grabbed one.
                        val anchorHandle = handles.firstOrNull { it.kind != drag.grabbedKind }
                        if (anchorHandle != null) {
                            val anchor = anchorPoint(anchorHandle, handlesDocument.contentScale)
                            // If START is grabbed, the fixed end of the anchor's range is kept;
                            // otherwise its start is kept. A missed hit test passes null.
                            val range = handlesDocument.hitTest(anchor.x, anchor.y, 0)?.range
                            beganHandleDrag = selectionHandles.beginDrag(
                                event,
                                pointerIndex,
                                drag,
                                range?.let {
                                    if (drag.grabbedKind == AndroidSelectionHandleKind.START) it.end else it.start
                                },
                                false
                            )
                        }
                    }
                }
                // A grabbed handle consumes the DOWN. Ancestors are suppressed and the parent lock
                // is taken before native code sees the event.
                if (beganHandleDrag) {
                    setSelectionActive(true)
                    return true
                }
            }
            // Active when this view's interaction is active. Otherwise it is active only if no
            // ancestor markdown view has an active interaction, so nested views yield to an active
            // ancestor.
            gestureActive = if (interaction.active) true else {
                var parent = owner.parent
                var active = false
                while (parent != null) {
                    val ancestorInteraction = (parent as? RenderKitMarkdownView)?.selection?.interaction
                    if (ancestorInteraction?.active == true) {
                        active = true
                        break
                    }
                    parent = parent.parent
                }
                !active
            }
            // Records the down point, marks the press pending and restarts the long-press timer
            // with the system timeout. Any earlier callback is removed first, so only one is ever
            // queued.
            if (gestureActive) {
                val touchedDocument = document
                multiSelection =
                    touchedDocument.currentHandles().size >= 2
                initialSelection.resetInitialSelectionGestureState()
                val gestureState = initialSelection.gestureState
                gestureState.downX = event.x
                gestureState.downY = event.y
                gestureState.pending = true
                gestureState.longPressed = false
                gestureState.slopExceeded = false
                val longPressDetector = initialSelection.longPressDetector
                longPressDetector.handler.removeCallbacks(longPressDetector.longPressRunnable)
                longPressDetector.handler.postDelayed(
                    longPressDetector.longPressRunnable,
                    ViewConfiguration.getLongPressTimeout().toLong()
                )
            }
        }
        // Outside a long press, an active handle drag receives each later event, and its result is
        // returned without native dispatch.
        if (!initialSelection.gestureState.longPressed) {
            val activeDrag = selectionHandles.activeDrag
            if (activeDrag != null) {
                return selectionHandles.tryForwardEntryDrag(event, activeDrag, true)
            }
        }
        if (action != MotionEvent.ACTION_DOWN &&
            gestureActive
        ) {
            when (action) {
                MotionEvent.ACTION_MOVE -> {
                    val gestureState = initialSelection.gestureState
                    val x = event.x
                    val y = event.y
                    // A move within slop is consumed while pending or long-pressed. Example: a
                    // slop square of 64 with dx 3 and dy 4 gives 25, so it is consumed. Past slop,
                    // a long press sets slopExceeded, which stays set. A pending press is dropped
                    // instead.
                    val consumedWithinInitialSlop = if (gestureState.pending || gestureState.longPressed) {
                        val dx = x - gestureState.downX
                        val dy = y - gestureState.downY
                        if (!gestureState.slopExceeded && dx * dx + dy * dy <= gestureState.touchSlopSquare) {
                            true
                        } else {
                            if (gestureState.longPressed) {
                                gestureState.slopExceeded = true
                            } else {
                                gestureState.pending = false
                                gestureState.longPressed = false
                                gestureState.slopExceeded = false
                            }
                            false
                        }
                    } else {
                        false
                    }
                    // The long-press timer is cancelled whenever nothing is pending, so a drifting
                    // press can no longer become a long press.
                    if (!initialSelection.gestureState.pending) {
                        val longPressDetector = initialSelection.longPressDetector
                        longPressDetector.handler.removeCallbacks(longPressDetector.longPressRunnable)
                    }
                    // Long-press moves beyond slop extend the selection.
                    if (
                        consumedWithinInitialSlop.not() &&
                        initialSelection.gestureState.longPressed
                    ) {
                        initialSelection.onSelectionTouch(event)
                    }
                    // Without a handle drag, auto-scroll is stopped and released. During a
                    // long-press drag, each real move drives it with pointer id 0.
                    val activeDrag = selectionHandles.activeDrag
                    if (activeDrag == null) {
                        edgeAutoScroll.stopAutoScroll()
                        edgeAutoScroll.releaseAutoScroll()
                    } else if (initialSelection.gestureState.longPressed) {
                        edgeAutoScroll.updateFromRealMove(event, 0, activeDrag.activeKind)
                    }
                }

                // UP and CANCEL are settled after native dispatch, below.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> Unit

                else -> {
                    edgeAutoScroll.stopAutoScroll()
                    initialSelection.resetInitialSelectionGestureState()
                    gestureActive = false
                }
            }
        }
        // Both flags are cleared so that only this dispatch can set them.
        nativeHandled = false
        nativeSelectionSuppressed = false
        val touchSelectionHandled = dispatchNative(event)
        if (action == MotionEvent.ACTION_DOWN) {
            // Interception is allowed only when native code handled the DOWN without setting
            // either flag.
            selectionInterceptState.interceptAllowed =
                touchSelectionHandled &&
                nativeHandled.not() &&
                nativeSelectionSuppressed.not()
            // When native code takes a DOWN during an active interaction, ancestors are
            // suppressed, but the lock is not taken.
            if (interaction.active && touchSelectionHandled && nativeSelectionSuppressed.not()) {
                setSelectionActive(false)
            }
            // A DOWN that native code rejects, or that was suppressed, drops initial-selection
            // tracking.
            if (touchSelectionHandled.not() || nativeSelectionSuppressed) {
                gestureActive = false
                initialSelection.resetInitialSelectionGestureState()
            }
        }
        var consumedTap = false
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (gestureActive) {
                val gestureState = initialSelection.gestureState
                // A tap is an UP while the press is still pending without a long press, meaning
                // the finger stayed within slop before the timeout. CANCEL never counts as a tap.
                consumedTap = action == MotionEvent.ACTION_UP && gestureState.pending && !gestureState.longPressed
                val notifyTap = consumedTap && multiSelection
                if (consumedTap) {
                    interaction.requestInteractionFocus()
                }
                edgeAutoScroll.stopAutoScroll()
                edgeAutoScroll.releaseAutoScroll()
                initialSelection.resetInitialSelectionGestureState()
                // The tap listener fires only with at least two handles, and the interaction is
                // then reset.
                if (notifyTap) {
                    interaction.tapListener?.onTap(interaction.owner)
                    interaction.reset()
                }
            }
            // Each UP or CANCEL clears the gesture and the intercept permission, even when this
            // view was not tracking.
            gestureActive = false
            selectionInterceptState.interceptAllowed = false
        }
        return touchSelectionHandled || consumedTap
    }

    /**
     * Sends the disallow request only on the change from not held to held.
     */
    fun acquireParentInterceptLock() {
        if (!parentInterceptLock.held) {
            parentInterceptLock.held = true
            owner.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * Re-allows parent interception only if this instance holds the lock.
     */
    fun releaseParentInterceptLock() {
        if (parentInterceptLock.held) {
            parentInterceptLock.held = false
            owner.requestDisallowInterceptTouchEvent(false)
        }
    }
}
