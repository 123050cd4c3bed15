/*
 * Wraps a GestureDetector as a function so touch events can be passed to it directly.
 */
package com.ss.commonbusiness.monitor

import android.view.GestureDetector
import android.view.MotionEvent

class GestureTouchListener(private val receiver: GestureDetector) : (MotionEvent) -> Boolean {

    override fun invoke(motionEvent: MotionEvent): Boolean {
        return receiver.onTouchEvent(motionEvent)
    }
}
