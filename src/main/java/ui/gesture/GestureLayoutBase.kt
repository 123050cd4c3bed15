package ui.gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * A layout that zooms its content with a two-finger pinch once [pinchEnabled] is set. Each pinch
 * step puts the step's change (scale factor minus 1) in [mFactor] and takes the new zoom from
 * [clampFactor], kept between 1 and 3 times.
 */
open class GestureLayoutBase(context: Context) : FrameLayout(context) {
    var pinchEnabled = false
    protected var mFactor = 0f
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                mFactor = detector.scaleFactor - 1f
                zoom = clampFactor(zoom, MIN_ZOOM, MAX_ZOOM)
                for (i in 0 until childCount) {
                    getChildAt(i).scaleX = zoom
                    getChildAt(i).scaleY = zoom
                }
                return true
            }
        })

    protected open fun clampFactor(value: Float, min: Float, max: Float): Float =
        (value * (1f + mFactor)).coerceIn(min, max)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        pinchEnabled && ev.pointerCount > 1

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!pinchEnabled) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        return true
    }

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 3f
    }
}
