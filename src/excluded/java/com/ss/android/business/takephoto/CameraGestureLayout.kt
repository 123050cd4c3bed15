/*
 * Shows a focus marker over a camera preview and sorts touches into taps, long presses and
 * horizontal swipes. Each touch goes from onTouchEvent into a CameraGestureDetector, whose
 * callbacks set gestureActive and gestureType. onTouchEvent then claims the event and stores its
 * position in points[0] only if one of those callbacks set gestureActive. startFocus and endFocus
 * animate the marker's scale and alpha, and the delayed endFocus is posted under tag so that
 * startFocus and onDetachedFromWindow can remove it. Each ACTION_DOWN clears the per-gesture
 * flags, so every gesture is judged on its own.
 */
package com.ss.android.business.takephoto

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.widget.ImageView

import com.welsato.common.camera.sdk.camerapreview.GestureLayout
import com.welsato.common.camera.sdk.option.Gesture
import com.welsato.common.track.EventLogger
import com.ss.android.common.utility.utils.MainThreadHandler

import app.core.base.feature.R
import app.core.base.feature.camera.gesture.CameraGestureDetector
import app.core.base.feature.camera.gesture.GestureState
import app.core.base.common.ui.anim.BezierInterpolator
import logging.AppLogger
import app.track.event.model.EventBuilder

internal class CameraGestureLayout(context: Context, cameraGestureListener: CameraGestureListener, excludeLayout: List<View>, focusView: View?) : GestureLayout(context) {

    var cameraGestureListener : CameraGestureListener
    var excludeLayout : List<View>
    /**
     * Pixel thresholds for onFling: a swipe needs more than 120 px of horizontal travel and more
     * than 200 px/s of horizontal speed, and it is rejected if it drifts more than 250 px
     * vertically.
     */
    private val minSwipeDistance = 120
    private val maxSwipeOffset = 250
    private val minSwipeVelocity = 200
    private var focusMarker: ImageView? = null

    /**
     * Token for the delayed hide callback, shared by postAtTime and both removeCallbacks calls.
     */
    private val tag = "TapGestureLayout"
    private var gestureDetector: GestureDetector? = null
    /**
     * Set by the detector callbacks and read by onTouchEvent right after the detector returns, so
     * its value only covers the current gesture.
     */
    private var gestureActive = false
    /**
     * True when the gesture began inside the listener's ignoreRect.
     */
    private var ignoreGesture = false

    init{
        this.cameraGestureListener = cameraGestureListener
        this.excludeLayout = excludeLayout
        if (focusView != null) {
            // A supplied focusView must be an ImageView, or this cast throws ClassCastException.
            this.focusMarker = focusView as ImageView?
        } else {
            // With no focusView, the marker layout is inflated into this layout itself and its
            // image is looked up by id.
            LayoutInflater.from(context).inflate(R.layout.take_photo_foucs_marker, this)
            focusMarker = findViewById(R.id.focusMarkerImage)
        }
    }

    /**
     * Hit-tests the raw screen point against each view's on-screen bounds, reusing one location
     * array. The bounds are strict, so a view at (100, 200) that is 50 px wide matches rawX 101 to
     * 149 but not 100 or 150.
     */
    private fun isTouchInViews(view: List<View>, ev: MotionEvent): Boolean {
        if (view.isEmpty()) {
            return false
        }
        val images = view
        val l = IntArray(2)
        for (image in images) {
            image.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            if (ev.rawX > left && ev.rawX < left + image.width) {
                if (ev.rawY > top && ev.rawY < top + image.height) {
                    return true
                }
            }
        }
        return false
    }

    override fun endFocus(silent: Boolean) {
        // Fades the marker to fully transparent over 200 ms with an ease-in curve. The silent flag
        // does not change the result.
        this.animateAlpha(focusMarker, 0f, 200L, 0L, BezierInterpolator(0.5f, 0.0f, 1.0f, 1.0f), null as Animator.AnimatorListener?)
    }

    override fun onDetachedFromWindow() {
        // Drops a pending delayed endFocus so it cannot animate the marker after the view leaves
        // the window.
        MainThreadHandler.removeCallbacks(tag)
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!gestureEnabled) {
            return false
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                this.gestureActive = false
                this.ignoreGesture = false
                val ignorePoint = this.cameraGestureListener.ignoreRect
                // ignoreRect is compared with raw screen coordinates, so it must be given in
                // screen space, not view space.
                if (ignorePoint != null && ignorePoint.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    this.ignoreGesture = true
                }
            }
            this.gestureDetector?.onTouchEvent(event)
            return if (this.gestureActive) {
                // Stores view-relative coordinates, unlike the raw coordinates used for the hit
                // tests.
                val point = points[0]
                point.x = event.x
                points[0].y = event.y
                true
            } else {
                false
            }
        }
    }

    override fun computeValue(x: Float, y: Float, radius: Float): Float {
        return 0.0f
    }

    override fun initialize(context: Context) {
        points = arrayOf(PointF(0.0f, 0.0f))
        gestureDetector = CameraGestureDetector(context, (object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return when {
                    excludeLayout != null -> {
                        // A tap that lands on any excluded view returns false and leaves
                        // gestureActive unset, so onTouchEvent does not claim it.
                        if (isTouchInViews(excludeLayout, e)) {
                            false
                        } else {
                            gestureActive = true
                            gestureType = Gesture.TAP
                            // Also sets the shared flag in GestureState, so code elsewhere can
                            // tell that a tap happened.
                            GestureState.singleTapped = true
                            true
                        }
                    }
                    else -> {
                        gestureActive = true
                        gestureType = Gesture.TAP
                        GestureState.singleTapped = true
                        true
                    }
                }
            }

            override fun onLongPress(e: MotionEvent) {
                gestureActive = true
                gestureType = Gesture.LONG_TAP
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                if (e1 != null && e2 != null) {
                    // For example, e1 at (400, 300) and e2 at (250, 330) drift 30 px vertically
                    // and travel 150 px leftward, so with velocityX of -900 the first branch
                    // matches as right-to-left.
                    val swipeOffset = Math.abs(e1.y - e2.y)
                    if (swipeOffset > maxSwipeOffset) {
                        return false
                    } else {
                        return if (e1.x - e2.x > minSwipeDistance && Math.abs(velocityX) > minSwipeVelocity) {
                            AppLogger.d("CameraGestureLayout", "right--->left")
                            if (ignoreGesture) {
                                AppLogger.d("ignoreGesture")
                                return true
                            }
                            true
                        } else if (e2.x - e1.x > minSwipeDistance && Math.abs(velocityX) > minSwipeVelocity) {
                            AppLogger.d("CameraGestureLayout", "left--->right")
                            if (ignoreGesture) {
                                AppLogger.d("ignoreGesture")
                                return true
                            }
                            true
                        } else {
                            false
                        }
                    }
                } else {
                    return false
                }
            }
        }))
        // Needed so that onLongPress can fire and set LONG_TAP.
        gestureDetector?.setIsLongpressEnabled(true)
    }


    override fun startFocus(point: PointF) {
        val event = EventBuilder.create("photo_focusing")
        EventLogger.log(cameraGestureListener, event)
        // Cancels the previous tap's pending hide, so an old fade cannot hide the newly placed
        // marker.
        MainThreadHandler.removeCallbacks(tag)
        val marker = focusMarker
        if (marker != null) {
            marker.clearAnimation()
            // Center the marker on the touch point
            val x = point.x - marker.width / 2
            // Integer division of the size: a 80x80 marker tapped at (500, 800) gets a translation
            // of (460, 760).
            val y = point.y - marker.height / 2
            marker.translationX = x
            marker.translationY = y
            marker.scaleX = 1.3f
            marker.scaleY = 1.3f
            // Starts slightly enlarged and invisible so that the two animations below can shrink
            // it to normal size and fade it in.
            marker.alpha = 0.0f
        }
        val scaleAnimDuration = 320.toLong()
        val bezierInterpolator1 = BezierInterpolator(0.0f, 0.0f, 0.5f, 1.0f)
        // The scale settles over 320 ms, while the alpha fade-in below finishes after 120 ms.
        focusMarker?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(scaleAnimDuration)?.setStartDelay(0L)?.setListener(null as Animator.AnimatorListener?)?.setInterpolator(bezierInterpolator1)?.start()


        val alphaAnimDuration = 120L
        val bezierInterpolator2 = BezierInterpolator(0.0f, 0.0f, 0.5f, 1.0f)
        (object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Hide the marker again after a short delay
                MainThreadHandler.postAtTime(tag, 880L) {
                    endFocus(false)
                }
            }
        }).let {
            // Only the fade-in carries the listener, so the delayed hide is scheduled once per
            // startFocus.
            animateAlpha(focusMarker, 1.0f, alphaAnimDuration, 0L, bezierInterpolator2, it)
        }

    }

    private fun animateAlpha(view: View?, alpha: Float, duration: Long, delay: Long, interpolator: Interpolator, listener: Animator.AnimatorListener?) {
        view?.animate()?.alpha(alpha)?.setDuration(duration)?.setStartDelay(delay)?.setListener(listener)?.setInterpolator(interpolator)?.start()
    }


}
