/*
 * Hides the editText cursor and clears and then requests its focus. It then sends a synthetic
 * ACTION_UP at x,y with the given down time, so the event joins a gesture that began at downTime.
 * Finally it runs onShown, returning null when onShown is absent.
 */
package com.pribelor.business.ppl.glivetutor.bizui.manager

import android.os.SystemClock
import android.view.MotionEvent

internal class KeyboardManagerTouchUp(
    manager: KeyboardManager,
    downTime: Long,
    x: Float,
    y: Float,
    onShown: (() -> Unit)?
) : () -> Unit? {

    private val manager: KeyboardManager = manager

    private val downTime: Long = downTime

    private val onShown: (() -> Unit)? = onShown

    private val x: Float = x

    private val y: Float = y

    override fun invoke(): Unit? {
        manager.editText.setCursorVisible(false)
        manager.editText.clearFocus()
        manager.editText.requestFocus()

        // The event time is the current uptime, while downTime should match the earlier down event
        // so the view treats both as one gesture.
        val upEvent = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0).apply {
            manager.editText.onTouchEvent(this)
        }

        return onShown?.let { it() }
    }
}
