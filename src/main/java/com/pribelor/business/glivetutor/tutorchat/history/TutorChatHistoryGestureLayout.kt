/*
 * Turns one-finger horizontal drags into swipes reported to SwipeGestureListener, while letting
 * children keep drags they can scroll themselves. On down it asks canStartGesture, then records
 * the start point and the deepest touchable view under it. On move past touch slop, it rejects the
 * swipe if that view or an ancestor can scroll horizontally that way, or if the touched page
 * element inside a WebView scrolls sideways. Once accepted, swiping makes the layout intercept and
 * consume the stream and blocks the parent from intercepting. Drag deltas and a final velocity go
 * to the listener, and resetGesture clears all per-gesture state.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

internal class TutorChatHistoryGestureLayout(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /**
     * canStartGesture vets each down and shouldStartHorizontal vets the first horizontal move past
     * slop; after that come onGestureStart, onGestureDrag on each move and one onGestureEnd.
     */
    interface SwipeGestureListener {
        fun canStartGesture(event: MotionEvent): Boolean
        fun shouldStartHorizontal(deltaX: Float): Boolean
        fun onGestureStart()
        fun onGestureDrag(deltaX: Float)
        /**
         * velocityX is 0 when the gesture is cancelled or slower than the system minimum fling
         * velocity; otherwise it is in pixels per second.
         */
        fun onGestureEnd(velocityX: Float, cancelled: Boolean)
    }

    /**
     * Setting null stops tracking at once without an onGestureEnd call, and while null every event
     * goes straight to the superclass.
     */
    var gestureListener: SwipeGestureListener? = null
        set(value) {
            field = value
            if (value == null) {
                resetGesture()
            }
        }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * dragging means the listener has had onGestureStart. swiping means this layout intercepts and
     * consumes events, and unlike dragging it survives a second finger.
     */
    private var dragging = false
    /**
     * Set when canStartGesture refused the down; no swipe can start for that stream.
     */
    private var ignoreTouch = false
    private var multiTouch = false
    /**
     * Set once a move past slop was refused, so later moves are not evaluated again.
     */
    private var gestureRejected = false
    private var swiping = false
    /**
     * Remembers a child's last intercept request while not swiping, used as a hint that the child
     * wants the stream.
     */
    private var disallowIntercept = false
    /**
     * Bumped on every reset, so page replies that arrive after their gesture ended are dropped.
     */
    private var generation = 0L
    private var targetView: View? = null
    /**
     * null until the page answers, then whether the touched element scrolls horizontally.
     * webCheckTime holds the event time of the query, with 0 meaning not yet sent.
     */
    private var webScrollable: Boolean? = null
    private var webCheckTime = 0L

    /**
     * Works in two passes around the normal dispatch: before it, decide whether to start; after
     * it, report drag or end. Returning true while swiping keeps the stream coming even if no
     * child handled the event.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val listener = gestureListener ?: return super.dispatchTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Each down starts clean, dropping anything left from a stream that ended without
                // up or cancel.
                resetGesture()
                downX = event.x
                downY = event.y
                ignoreTouch = !listener.canStartGesture(event)
                if (!ignoreTouch) {
                    // Screen coordinates are kept to map the down point into the WebView later.
                    downRawX = event.rawX
                    downRawY = event.rawY
                    targetView = findTouchTarget(this, downX, downY)
                    velocityTracker = VelocityTracker.obtain().also { it.addMovement(event) }
                }
            }

            // A second finger ends any drag as cancelled and blocks a new start for the rest of
            // the stream; swiping is restored so the layout keeps the events it already claimed.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val wasSwiping = swiping
                if (dragging) finishGesture(cancelled = true) else resetGesture()
                swiping = wasSwiping
                multiTouch = true
                if (wasSwiping) {
                    // resetGesture just released the parent, so the block is applied again.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)

                if (!dragging && !multiTouch && !gestureRejected) {
                    val shouldStart = !ignoreTouch && run {
                        val dx = event.x - downX
                        val dy = event.y - downY
                        // Inside slop on both axes nothing is decided and gestureRejected stays
                        // false, so a later move can still start.
                        if (abs(dx) <= touchSlop && abs(dy) <= touchSlop) {
                            false
                        } else {
                            // With slop 16, dx = 30 and dy = -10 is horizontal; dx = 20 and dy =
                            // 25 is not and gets rejected.
                            val isHorizontal = abs(dx) > touchSlop && abs(dx) > abs(dy)
                            var accepted = false
                            if (isHorizontal && listener.shouldStartHorizontal(dx)) {
                                accepted = true
                                (targetView as? WebView)?.let { webView ->
                                    if (webScrollable == null) {
                                        // The page is queried once per gesture, and the token ties
                                        // the reply to this generation.
                                        if (webCheckTime == 0L) {
                                            webCheckTime = event.eventTime
                                            val token = generation
                                            val webLoc = IntArray(2)
                                            webView.getLocationOnScreen(webLoc)
                                            // Page-relative pixels of the down point; the script
                                            // divides them by devicePixelRatio to get CSS pixels.
                                            val localX = downRawX - webLoc[0]
                                            val localY = downRawY - webLoc[1]
                                            // Asks the page whether the touched element scrolls horizontally itself
                                            val js = """
            (function() {
                var ratio = window.devicePixelRatio || 1;
                var node = document.elementFromPoint($localX / ratio, $localY / ratio);
                while (node && node !== document.documentElement) {
                    var overflow = window.getComputedStyle(node).overflowX;
                    if ((overflow === 'auto' || overflow === 'scroll' || overflow === 'overlay') &&
                        node.scrollWidth > node.clientWidth + 1) {
                        return true;
                    }
                    node = node.parentElement;
                }
                return false;
            })()
        """.trimIndent()
                                            // A thrown error counts as not scrollable, so the
                                            // swipe check can go on.
                                            runCatching {
                                                webView.evaluateJavascript(js) { value ->
                                                    if (token == generation && targetView === webView) {
                                                        // The reply is a JSON string, so a true result
                                                        // arrives as the text true.
                                                        webScrollable = value == "true"
                                                    }
                                                }
                                            }.onFailure {
                                                if (token == generation && targetView === webView) {
                                                    webScrollable = false
                                                }
                                            }
                                        }
                                        // For 80 ms after the query, moves return false without
                                        // setting gestureRejected, so the next move checks again.
                                        // After that the decision goes on with no answer, which
                                        // counts as not scrollable.
                                        if (webScrollable == null &&
                                            event.eventTime - webCheckTime < 80L
                                        ) {
                                            // Wait briefly for the page's answer before deciding
                                            return@run false
                                        }
                                    }
                                }
                                // Content wins when the page reported a scrolling element. It also
                                // wins when a child asked to keep the stream and either the target
                                // is not a WebView or the finger has been down past the long-press
                                // timeout.
                                val canScroll = webScrollable == true ||
                                    (disallowIntercept && (
                                        targetView as? WebView == null ||
                                            event.eventTime - event.downTime >= ViewConfiguration.getLongPressTimeout()
                                        ))
                                if (canScroll) {
                                    accepted = false
                                } else {
                                    // A finger moving left (dx < 0) scrolls content toward its
                                    // right end, so direction 1 is checked from the target up to
                                    // this layout.
                                    val direction = if (dx < 0) 1 else -1
                                    var v = targetView
                                    while (v != null && v != this) {
                                        if (v.canScrollHorizontally(direction)) {
                                            accepted = false
                                            break
                                        }
                                        v = v.parent as? View
                                    }
                                }
                            }
                            // Any refusal here is final for this stream.
                            gestureRejected = !accepted
                            accepted
                        }
                    }
                    if (shouldStart) {
                        dragging = true
                        swiping = true
                        // swiping is already true, so the override would ignore this call; calling
                        // the superclass clears the disallow flag so onInterceptTouchEvent can
                        // take the stream from children.
                        super.requestDisallowInterceptTouchEvent(false)
                        parent?.requestDisallowInterceptTouchEvent(true)
                        listener.onGestureStart()
                    }
                }
            }
        }

        // Once swiping, onInterceptTouchEvent returns true, so children get a cancel and later
        // events go to onTouchEvent.
        val handled = super.dispatchTouchEvent(event)
        // Read before up or cancel resets swiping, so the last event is still reported as handled.
        val nativeSwipe = swiping
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    // The delta is measured from the down point, giving total displacement rather
                    // than a per-move step.
                    listener.onGestureDrag(event.x - downX)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The final event is added before the velocity is computed.
                velocityTracker?.addMovement(event)
                if (dragging) {
                    finishGesture(cancelled = event.actionMasked == MotionEvent.ACTION_CANCEL)
                } else {
                    resetGesture()
                }
            }
        }
        return handled || nativeSwipe
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        swiping || super.onInterceptTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean = swiping || super.onTouchEvent(event)

    /**
     * While swiping, child requests are ignored so no child can take the stream back; otherwise
     * the request is recorded for the start decision.
     */
    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
        if (swiping) return
        disallowIntercept = disallow
        super.requestDisallowInterceptTouchEvent(disallow)
    }

    override fun onDetachedFromWindow() {
        resetGesture()
        super.onDetachedFromWindow()
    }

    /**
     * Velocity is in pixels per second. With a minimum of 50, xVelocity -30 reports 0 and -900
     * reports -900.
     */
    private fun finishGesture(cancelled: Boolean) {
        val tracker = velocityTracker
        tracker?.computeCurrentVelocity(1000)
        val velocityX =
            if (cancelled || tracker == null || abs(tracker.xVelocity) < minFlingVelocity) {
                0f
            } else {
                tracker.xVelocity
            }
        gestureListener?.onGestureEnd(velocityX, cancelled)
        resetGesture()
    }

    /**
     * Also releases the parent's intercept block, and the generation bump voids pending page
     * queries.
     */
    private fun resetGesture() {
        generation++
        dragging = false
        ignoreTouch = false
        multiTouch = false
        gestureRejected = false
        disallowIntercept = false
        swiping = false
        targetView = null
        downRawX = 0f
        downRawY = 0f
        webScrollable = null
        webCheckTime = 0L
        velocityTracker?.recycle()
        velocityTracker = null
        parent?.requestDisallowInterceptTouchEvent(false)
    }

    companion object {
        const val NONE = 0

        /**
         * Hit-tests children from the topmost down, using coordinates shifted by scroll and child
         * position, and returns the deepest qualifying view. Failing that it returns the view
         * itself if it is a WebView, clickable, long-clickable, a scroll container or horizontally
         * scrollable, else null. It never looks inside a WebView.
         */
        fun findTouchTarget(view: View, x: Float, y: Float): View? {
            if (view is ViewGroup && view !is WebView) {
                for (index in view.childCount - 1 downTo 0) {
                    val child = view.getChildAt(index)
                    if (child.visibility != View.VISIBLE) continue
                    val localX = x + view.scrollX - child.x
                    val localY = y + view.scrollY - child.y
                    // The bounds are half-open, so a point exactly at width or height misses the
                    // child.
                    if (localX >= 0f && localX < child.width && localY >= 0f && localY < child.height) {
                        findTouchTarget(child, localX, localY)?.let { return it }
                    }
                }
            }
            return view.takeIf {
                it is WebView ||
                    it.isClickable ||
                    it.isLongClickable ||
                    it.isScrollContainer ||
                    it.canScrollHorizontally(-1) ||
                    it.canScrollHorizontally(1)
            }
        }
    }
}
