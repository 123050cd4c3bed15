package com.pribelor.business.concurrent_solving.result

import android.view.MotionEvent
import kotlin.math.abs

/**
 * Tells the page which touches it takes itself: a gesture that starts while the shortcuts ask to be
 * dismissed stays the page's until it moves past the touch slop.
 */
internal class CyroTorTouchHandler(private val touchSlop: Int) {
    private var downX = 0f
    private var downY = 0f
    private var tapping = false

    fun isTapGesture(x: Float, y: Float, action: Int, isShortcutVisible: Boolean): Boolean {
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                tapping = isShortcutVisible
            }
            MotionEvent.ACTION_MOVE -> if (abs(x - downX) > touchSlop || abs(y - downY) > touchSlop) {
                tapping = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasTap = tapping
                tapping = false
                return wasTap
            }
        }
        return tapping
    }
}
