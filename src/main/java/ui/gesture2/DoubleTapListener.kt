package ui.gesture2

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(val gestureHost: GestureHost) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The double tap is consumed; its coordinates are read but not used.
        e.x
        e.y
        // Returning true marks the double tap as handled.
        return true
    }
}
