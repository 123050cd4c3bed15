/*
 * Dims the target view to the given alpha while pressed and restores full opacity on release or
 * cancel, never consuming the event.
 */
package com.ss.android.ui_standard

import android.view.MotionEvent
import android.view.View
import logging.AppLogUtil

class AlphaWhenPressedTouchListener(
    private val target: View,
    private val alpha: Float,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val view = target
        // Other actions, such as moves, return before any alpha change, so the value set on down
        // stays until up or cancel.
        var alpha = alpha

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                AppLogUtil.d("alphaWhenPressed", "ACTION_DOWN")
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                AppLogUtil.d("alphaWhenPressed", "ACTION_UP or ACTION_CANCEL")
                alpha = 1.0f
            }
            else -> return false
        }
        view.setAlpha(alpha)
        return false
    }
}
