/*
 * Shrinks the target to 0.95 scale on press and resets it on release or cancel, calling the
 * optional press and release callbacks after each change.
 */
package com.ss.android.ui_standard

import android.view.MotionEvent
import android.view.View
import logging.Logger

class BounceWhenPressedTouchListener(
    private val target: View,
    private val onPress: (() -> Unit)?,
    private val onRelease: (() -> Unit)?,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val view = target
        val pressCallback = onPress
        val releaseCallback = onRelease
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.d("bounceWhenPressed", "ACTION_DOWN")
                view.scaleView(0.95f, 100L)
                pressCallback?.invoke()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Logger.d("bounceWhenPressed", "ACTION_UP or ACTION_CANCEL")
                view.resetScale()
                releaseCallback?.invoke()
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run.
        return false
    }
}
