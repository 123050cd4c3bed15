package com.pribelor.business.concurrent_solving.result

import android.view.MotionEvent

/**
 * Marks a gesture that starts in the input panel as handled, so the page leaves it to the panel.
 */
internal class CyroTorTouchObserver(private val view: CyroTorView) {
    fun onDispatchTouchEvent(event: MotionEvent, touchInPanel: Boolean) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && touchInPanel) {
            view.touchHandled = true
        }
    }
}
