/*
 * A gesture layout for the camera preview that shows an animated focus marker where focus starts
 * and decides which touches it claims. It uses the marker view it is given, or inflates its own
 * into itself. onFocusStart clamps the marker into this layout and runs the scale and fade-in
 * animations, then a delayed hideMarker fades it out. onTouchEvent drops gestures that start in
 * the ignore rect and feeds the rest to the detector built in initGestures. It keeps the touch
 * point and the event only when notify is set.
 */
package com.ss.android.business.takephoto.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.renvenia.android.h.intelligence.R
import com.welsato.common.camera.sdk.option.Gesture
import com.ss.android.common.utility.ui.CubicBezierInterpolator
import com.ss.android.common.utility.ui.SafeGestureDetector
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.commonbusiness.context.track.logEvent
import gesture.GestureLayout

@SuppressLint("ViewConstructor")
internal class CameraGestureLayout(
    context: Context,
    var cameraGestureListener: IgnoreRectProvider,
    var excludeLayout: List<View>,
    view: View?
) : GestureLayout(context) {

    private var gestureDetector: SafeGestureDetector? = null

    var notify: Boolean = false

    private val tag: String = "TapGestureLayout"

    /**
     * A supplied view must be an ImageView, or the cast fails during construction. When none is
     * given, the marker layout is inflated into this layout and looked up by id.
     */
    private val focusMarker: ImageView? =
        view?.let { it as ImageView }
            ?: let {
                LayoutInflater.from(context).inflate(R.layout.take_photo_foucs_marker, this)
                findViewById<ImageView>(R.id.focusMarkerImage)
            }

    override fun onFocusStart(point: PointF) {
        logEvent("photo_focusing", cameraGestureListener)
        // Cancels a hide still pending from an earlier focus so it cannot fade the new marker
        // early.
        MainThreadUtils.removeCallbacks(tag)
        val myWidth = width
        val myHeight = height
        // Translations here are relative to this layout, the marker's parent, so no window offset
        // is added before clamping.
        val myLeft = 0
        val myTop = 0
        focusMarker?.let { marker ->
            marker.clearAnimation()
            val wHalf = marker.width / 2
            val hHalf = marker.height / 2

            // Centers the marker on the point, then clamps each axis into the layout. Example:
            // with a width of 1080 and a marker 120 wide, x 1050 gives 990, clamped to 960, and x
            // 30 gives -30, clamped to 0. When the marker is wider than the layout, the upper
            // clamp runs last and leaves a negative offset.
            var left = myLeft + point.x - wHalf
            var top = myTop + point.y - hHalf
            if (left < myLeft) left = myLeft.toFloat()
            if (left > myLeft + myWidth - marker.width) left =
                (myLeft + myWidth - marker.width).toFloat()
            if (top < myTop) top = myTop.toFloat()
            if (top > myTop + myHeight - marker.height) top =
                (myTop + myHeight - marker.height).toFloat()

            marker.translationX = left
            marker.translationY = top
            marker.scaleX = 1.3f
            marker.scaleY = 1.3f
            marker.alpha = 0f
        }
        val scaleInterpolator = CubicBezierInterpolator(0f, 0.5f)
        focusMarker?.animate()
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.setDuration(320)
            ?.setStartDelay(0)
            ?.setListener(null)
            ?.setInterpolator(scaleInterpolator)
            ?.start()
        // Fades in over 120 ms. When the fade ends, hideMarker is posted under the tag token after
        // 880 ms, so a later focus start or detaching from the window can cancel it.
        fadeView(
            focusMarker,
            1f,
            120,
            CubicBezierInterpolator(0f, 0.5f),
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    MainThreadUtils.postDelayedWithToken(tag, 880) {
                        this@CameraGestureLayout.hideMarker(false)
                    }
                }
            }
        )
    }

    /**
     * Always fades out over 200 ms, whatever anim is. The null listener replaces the fade-in
     * listener on the view's animator, so the end of this fade posts nothing.
     */
    override fun hideMarker(anim: Boolean) {
        val listener = null
        fadeView(focusMarker, 0f, 200, CubicBezierInterpolator(0.5f, 1f), listener)
    }

    override fun initGestures(context: Context) {
        // One tracked point, updated in onTouchEvent while notify is set.
        touchPoints = arrayOf(
            PointF(0f, 0f)
        )

        gestureDetector = SafeGestureDetector(context, GestureHandler(this)).also {
            // Long press is turned on for the detector that onTouchEvent feeds.
            it.setIsLongpressEnabled(true)
        }
    }

    override fun computeScale(scale: Float, x: Float, y: Float) = 0f

    override fun onDetachedFromWindow() {
        // Drops a pending hide so it does not run after the view has left the window.
        MainThreadUtils.removeCallbacks(tag)
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enabled) return false
        // Each new gesture starts with notify cleared. For a down inside the ignore rect, compared
        // in raw screen coordinates, this view returns false, so it receives none of that
        // gesture's later events.
        if (MotionEvent.ACTION_DOWN == event.action) {
            notify = false
            cameraGestureListener.getIgnoreRect()?.let {
                if (it.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    return false
                }
            }
        }

        gestureDetector?.onTouchEvent(event)
        // The event is consumed and its point stored only if notify is true after the detector has
        // seen it; otherwise the event is passed on.
        if (notify) {
            touchPoints[0].x = event.x
            touchPoints[0].y = event.y
            return true
        }
        return false
    }

    fun setType(type: Gesture) {
        // Only stores the type in the inherited gestureType field.
        gestureType = type
    }

    companion object {
        private fun fadeView(
            view: View?, alpha: Float, duration: Long, interpolator: CubicBezierInterpolator,
            listener: AnimatorListenerAdapter? = null,
        ) {
            if (view == null) return
            view.animate()
                .alpha(alpha)
                .setDuration(duration)
                .setStartDelay(0)
                .setListener(listener)
                .setInterpolator(interpolator)
                .start()
        }
    }
}
