/*
 * Splits each vertical move between a nested-scroll parent and the view itself. The delta since
 * lastY goes to c first, the view's own share is clamped so scrollY never drops below zero, and
 * the rest goes to e. lastY persists between events, is set on down and is corrected by parent
 * offsets. Returning true claims the move; null leaves it to the caller's default handling.
 */
package com.bytedance.lynx.hybrid.webkit

import android.view.MotionEvent
import androidx.core.view.ViewCompat
import androidx.core.view.m_2

class WebKitTouchHandler(val view: WebKitView) {
    val nestedScrollHelper = m_2(view).apply {
        i(true)
    }

    val consumedOffset = IntArray(2)
    val scrollOffset = IntArray(2)
    var lastY = 0

    fun handleTouchEvent(event: MotionEvent): Boolean? {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val eventY = event.y.toInt()
                // Positive when the finger moves up: lastY 500 and eventY 480 give dy 20.
                var dy = lastY - eventY

                // Step 1: Pre-scrolling - Let parent consume first
                if (nestedScrollHelper.c(0, dy, 0, consumedOffset, scrollOffset)) {
                    dy -= consumedOffset[1]
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                }

                // Removing the parent offset keeps the next delta from counting movement caused by
                // the view itself shifting.
                lastY = eventY - scrollOffset[1]

                // Step 2: Work out how far the view can scroll itself
                val scrollY = view.scrollY
                val targetScrollY = scrollY + dy
                // Example: scrollY 10 and dy -30 give a target of -20, which is clamped to 0, so
                // actualScrollY is -10 and unconsumed is -20.
                val actualScrollY = (if (targetScrollY > 0) targetScrollY else 0) - scrollY
                val unconsumed = dy - actualScrollY

                // Step 3: Post-scrolling - Let parent consume what's left
                if (nestedScrollHelper.e(0, actualScrollY, 0, unconsumed, scrollOffset)) {
                    val parentDy = scrollOffset[1]
                    lastY -= parentDy
                    if (parentDy != 0) {
                        event.offsetLocation(0f, parentDy.toFloat())
                        // If the parent consumed the entire request, claim the gesture
                        if (kotlin.math.abs(parentDy) == kotlin.math.abs(unconsumed)) {
                            return true
                        }
                    }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y.toInt()
                nestedScrollHelper.j(ViewCompat.SCROLL_AXIS_VERTICAL, 0)
            }
            else -> {
                nestedScrollHelper.k(0)
            }
        }
        return null // return null to follow default logic
    }
}
