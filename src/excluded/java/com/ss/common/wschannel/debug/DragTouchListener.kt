/*
 * Drags a FloatingDebugView with the finger and tells taps from drags. On down it records the
 * start position, the raw touch point and the time, and cancels any queued edge animation. Each
 * move shifts the start position by the finger's travel, with vertical clamping. On up it may snap
 * to the nearer edge, then fires the click action for a short, still touch.
 */
package com.ss.common.wschannel.debug

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class DragTouchListener(private val dragView: FloatingDebugView) : View.OnTouchListener {
    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        if (e == null) return false
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                dragView.lastTouchX = dragView.x
                dragView.lastTouchY = dragView.y
                dragView.touchDownX = e.rawX
                dragView.touchDownY = e.rawY
                dragView.touchDownTime = System.currentTimeMillis()
                dragView.updateBounds()
                // Removes the queued animator from its handler so it cannot move the view during
                // this drag.
                dragView.dragAnimator?.let {
                    it.handler.removeCallbacks(it)
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                dragView.x = dragView.lastTouchX + e.rawX - dragView.touchDownX
                var newY = dragView.lastTouchY + e.rawY - dragView.touchDownY
                // Keeps the top below the status bar, then the bottom on screen: with screenHeight
                // 2000 and height 100, a newY of 1950 becomes 1900.
                if (newY < dragView.statusBarHeight) {
                    newY = dragView.statusBarHeight.toFloat()
                }
                dragView.y = if (newY > dragView.screenHeight - dragView.height) {
                    (dragView.screenHeight - dragView.height).toFloat()
                } else {
                    newY
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (dragView.repositionOnRotate) {
                    val centerX = dragView.maxX / 2
                    dragView.snapLeft = dragView.x < centerX
                    dragView.animateToEdge(dragView.snapLeft)
                }

                val touchDuration = System.currentTimeMillis() - dragView.touchDownTime
                // A tap lasts under 150 ms and moves less than touchSlop on both axes from the
                // down position.
                val isTap =
                    touchDuration < 150 &&
                        abs(dragView.x - dragView.lastTouchX) < dragView.touchSlop &&
                        abs(dragView.y - dragView.lastTouchY) < dragView.touchSlop

                if (isTap) {
                    dragView.onClickAction?.invoke()
                }
                return true
            }
        }
        return true
    }
}
