/*
 * Wraps GestureDetector so that an IllegalArgumentException thrown while handling a touch is
 * swallowed and the event is reported as not consumed.
 */
package com.ss.android.common.utility.ui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

class SafeGestureDetector(
    context: Context,
    listener: GestureDetector.OnGestureListener
) : GestureDetector(context, listener) {
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
}
