/*
 * Decides whether a markdown touch gesture stays with the native handler or goes to the parent, by
 * fixing it to one axis once movement passes touchSlop. onTouch records the down point and scroll
 * offsets, checks moves against the slop, and forwards each remaining event to nativeTouch.
 * requestIntercept filters intercept requests made while onTouch is dispatching a move. canScroll
 * and reset read and clear the direction and intercept flags that these calls share.
 */
package com.zalnovo.lynx.renderkit.internal.markdown.scroll

import android.view.MotionEvent
import kotlin.math.abs

class AndroidMarkdownScrollOwnership(
    private val touchSlop: Float,
    private val canNativeScroll: (Int, Float?, Float?) -> Boolean,
    private val requestParentIntercept: (Boolean) -> Unit,
) {
    /**
     * IDLE before a down, PENDING until movement exceeds touchSlop, then fixed to one axis until a
     * non-move event resets it.
     */
    enum class Direction {
        IDLE,
        PENDING,
        HORIZONTAL,
        VERTICAL
    }

    private var startX = 0f
    private var startY = 0f
    private var scrollOffsetX = 0f
    private var scrollOffsetY = 0f
    private var touchDown = false
    private var direction = Direction.IDLE
    private var parentIntercepting = false
    /**
     * Records the pending-phase request so repeats are skipped and reset knows whether to undo it.
     */
    private var lastRequestedIntercept = false
    /**
     * True only while nativeTouch handles a move under canStartMarkdownTouch; requestIntercept
     * branches on it.
     */
    private var dispatchingMove = false
    private var released = false

    // Whether the content can scroll horizontally in the given direction; never during a vertical gesture.
    fun canScroll(direction: Int): Boolean {
        if (direction == 0 || this.direction == Direction.VERTICAL) return false
        // While the parent intercepts, canNativeScroll is not consulted; offsets are passed only
        // with a touch down.
        return if (parentIntercepting) {
            true
        } else if (!touchDown) {
            canNativeScroll.invoke(direction, null, null)
        } else {
            canNativeScroll.invoke(direction, scrollOffsetX, scrollOffsetY)
        }
    }

    fun reset() {
        touchDown = false
        direction = Direction.IDLE
        // An intercept is withdrawn only if one was requested, avoiding a redundant false call.
        val hadRequestedIntercept = parentIntercepting || lastRequestedIntercept
        lastRequestedIntercept = false
        parentIntercepting = false
        if (!hadRequestedIntercept) return
        requestParentIntercept(false)
    }

    fun onTouch(
        action: Int,
        x: Float,
        y: Float,
        canStartMarkdownTouch: Boolean,
        scrollOffsetX: Float,
        scrollOffsetY: Float,
        nativeTouch: (effectiveAction: Int) -> Boolean,
    ): Boolean {
        // Once vertical, later events are consumed without reaching nativeTouch; non-move events
        // also end the gesture.
        if (canStartMarkdownTouch && direction == Direction.VERTICAL && action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_MOVE) reset()
            released = false
            return true
        }
        if (action != MotionEvent.ACTION_MOVE) reset()
        released = false
        var effectiveAction = action
        if (canStartMarkdownTouch && action == MotionEvent.ACTION_DOWN) {
            startX = x
            startY = y
            this.scrollOffsetX = scrollOffsetX
            this.scrollOffsetY = scrollOffsetY
            touchDown = true
            direction = Direction.PENDING
        } else if (canStartMarkdownTouch && action == MotionEvent.ACTION_MOVE && direction == Direction.PENDING) {
            val deltaX = abs(x - startX)
            val deltaY = abs(y - startY)
            if (maxOf(deltaX, deltaY) <= touchSlop) {
                // Within slop, interception is requested only for a mostly horizontal drag the
                // content can scroll. Start (100,100), move to (95,97), slop 8: deltaX 5 > deltaY
                // 3, so canScroll(1) decides.
                val shouldIntercept = deltaX > deltaY && canScroll(if (x < startX) 1 else -1)
                if (shouldIntercept != lastRequestedIntercept) {
                    requestParentIntercept(shouldIntercept)
                }
                lastRequestedIntercept = shouldIntercept
                return true
            }
            direction = if (deltaX > deltaY) Direction.HORIZONTAL else Direction.VERTICAL
            // The native handler gets a cancel when the gesture turns vertical.
            if (direction == Direction.VERTICAL) effectiveAction = MotionEvent.ACTION_CANCEL
        }

        // Restored afterwards so a nested dispatch leaves the outer flag intact.
        val previousDispatchingMove = dispatchingMove
        dispatchingMove = canStartMarkdownTouch && effectiveAction == MotionEvent.ACTION_MOVE
        var completed = false
        try {
            return nativeTouch(effectiveAction).also { completed = true }
        } finally {
            dispatchingMove = previousDispatchingMove
            // If nativeTouch throws, state is reset before the exception propagates.
            if (!completed) reset()
        }
    }

    // Forwards an intercept request made during a move dispatch, keeping a captured horizontal gesture.
    fun requestIntercept(intercepting: Boolean) {
        if (!dispatchingMove) {
            parentIntercepting = false
        } else if (intercepting) {
            released = true
            // Interception is refused unless the gesture is horizontal.
            if (direction != Direction.HORIZONTAL) {
                parentIntercepting = false
                requestParentIntercept(false)
                return
            }
            parentIntercepting = true
        } else if (parentIntercepting && direction == Direction.HORIZONTAL) {
            return
        } else {
            parentIntercepting = false
        }
        lastRequestedIntercept = false
        requestParentIntercept(intercepting)
    }
}
