/*
 * Gives history rows a press effect. On touch down, the row's second child shrinks to 90% around
 * its centre over 200 ms and stays shrunk; the row itself shrinks when it has at most one child.
 * On release or cancel, the same view grows back to full size.
 */
package com.pribelor.commonbusiness.history

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class HistoryItemTouchListener(private val adapter: HistoryListAdapter) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var inner = v
        if (v is ViewGroup && v.childCount > 1) {
            inner = v.getChildAt(1)
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val scaleAnimation = ScaleAnimation(
                    v.scaleX, SCALE_VALUE, v.scaleX, SCALE_VALUE,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                scaleAnimation.duration = 200
                // fillAfter keeps the shrunken size once the animation ends, until the release
                // animation replaces it.
                scaleAnimation.fillAfter = true
                inner.startAnimation(scaleAnimation)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val scaleAnimation2 = ScaleAnimation(
                    v.scaleX, 1f, v.scaleX, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                scaleAnimation2.duration = 200
                inner.startAnimation(scaleAnimation2)
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling, including
        // clicks, still runs.
        return false
    }

    companion object {
        private const val SCALE_VALUE = 0.9f
    }
}
