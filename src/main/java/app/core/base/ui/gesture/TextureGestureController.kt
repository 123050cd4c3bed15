package app.core.base.ui.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import base.common.utils.gesture.controller.GestureController

/**
 * Touches on the live picture: a double tap runs onZoomToggle, a single tap goes to the listeners.
 */
class TextureGestureController(context: Context?) : GestureController(), View.OnTouchListener {
    var onZoomToggle: Runnable? = null

    private val detector = context?.let {
        GestureDetector(it, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean = dispatchTap()

            override fun onDoubleTap(e: MotionEvent): Boolean {
                onZoomToggle?.run()
                return true
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector?.onTouchEvent(event) ?: false

    /** Scales the view about its centre to [scale], animated or at once. */
    fun zoomTo(view: View, scale: Float, animate: Boolean) {
        view.animate().cancel()
        if (animate) {
            view.animate().scaleX(scale).scaleY(scale).setDuration(200L).start()
        } else {
            view.scaleX = scale
            view.scaleY = scale
        }
    }
}
