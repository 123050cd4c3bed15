/*
 * Shrinks an item to 0.9 scale on press and resets it on release or cancel, with the press start
 * time kept in a caller-supplied Ref that down sets and release clears.
 */
package com.ss.android.ui_standard

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import logging.AppLogUtil

class BounceWhenPressedItemTouchListener(
    private val startTimeRef: Ref.ObjectRef<Long?>,
    private val target: View,
) : View.OnTouchListener {

    private val scale = 0.9f

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val startTimeRef = startTimeRef
        val view = target
        val scale = scale
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                AppLogUtil.d("bounceWhenPressed", "ACTION_DOWN")
                // Only the first down since the last release records a time, so a repeated down
                // does not move the start later.
                if (startTimeRef.element == null) {
                    startTimeRef.element = System.currentTimeMillis()
                }
                view.scaleView(scale, 200L)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val currentTime = System.currentTimeMillis()
                // With no recorded start the duration is measured from 0, so the delay comes out
                // as 0.
                val timeDuration = currentTime - (startTimeRef.element ?: 0L)
                // Keep the pressed state for at least 200 ms before resetting.
                var timeDiff = 0L
                if (timeDuration < 200) {
                    // Example: release 50 ms after down gives a 150 ms delay; release after 300 ms
                    // gives none.
                    timeDiff = 200 - timeDuration
                }
                AppLogUtil.d("bounceWhenPressed", "ACTION_UP or ACTION_CANCEL delay $timeDiff")
                view.resetScale(200L, timeDiff)
                startTimeRef.element = null
            }
        }
        return false
    }
}
