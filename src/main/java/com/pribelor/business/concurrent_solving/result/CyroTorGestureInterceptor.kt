package com.pribelor.business.concurrent_solving.result

import android.view.MotionEvent

/**
 * Takes over a whole gesture when its first touch asks for it; a taken tap ends in [onTap].
 */
internal class CyroTorGestureInterceptor(private val onTap: () -> Unit) {
    private var intercepting = false

    fun onTouch(rawX: Float, rawY: Float, action: Int, intercept: Boolean): Boolean {
        if (action == MotionEvent.ACTION_DOWN) {
            intercepting = intercept
        }
        val taken = intercepting
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            intercepting = false
            if (taken && action == MotionEvent.ACTION_UP) onTap()
        }
        return taken
    }
}
