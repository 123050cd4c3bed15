/*
 * Turns taps and pinches over a camera preview into focus and exposure calls, and shows an
 * animated focus marker at the tap point. The controller adds a full-size GestureOverlay to the
 * container when it is built. The overlay feeds each touch event to a scale detector and a tap
 * detector, which call back into handleTapFocus or handlePinchZoom. A tap must first pass the
 * ignore-rect and excluded-view checks; it is then logged and moves the marker, and only after
 * that is the engine asked about the point. resetFocus undoes the setup: it cancels the marker's
 * pending fade-out, detaches the overlay and drops the engine.
 */
package com.ss.android.business.takephoto.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.ss.android.business.takephoto.engine.CameraEngine
import com.ss.android.business.takephoto.utils.TakePhotoTracker
import com.ss.android.common.utility.ui.CubicBezierInterpolator
import com.ss.android.common.utility.ui.SafeGestureDetector
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.commonbusiness.context.track.logEvent
import kotlin.math.max

internal class TakePhotoInteractionController(
    private val container: ViewGroup,
    focusMarkerImage: ImageView?,
    private val gestureListener: IgnoreRectProvider,
    private val excludeViewsProvider: () -> List<View>,
    private val ignoreRectProvider: () -> Rect?,
) {

    /**
     * Built before the init block adds it to the container. The handlers are method references, so
     * both gestures reach whichever engine the controller holds at that moment.
     */
    private val overlay = GestureOverlay(
        context = container.context,
        tapHandler = ::handleTapFocus,
        pinchHandler = ::handlePinchZoom
    )
    private val focusMarkerController = FocusMarkerController(focusMarkerImage)

    /**
     * Set by the owner; while it is null, and after resetFocus, tap and pinch handlers report false.
     */
    var engine: CameraEngine? = null

    init {
        container.addView(
            overlay,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun resetFocus() {
        MainThreadUtils.removeCallbacks(FOCUS_CALLBACK_TOKEN)
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        engine = null
    }

    /**
     * An ignored tap returns false with no side effect. Any other tap records the capture start,
     * logs and moves the marker, even when engine is null; only the return value depends on the
     * engine.
     */
    private fun handleTapFocus(event: MotionEvent): Boolean {
        // Taps inside the ignore rect or on a visible excluded view do not focus.
        val ignoredByRect = ignoreRectProvider()?.contains(event.rawX.toInt(), event.rawY.toInt()) == true
        // Skipped when the rect already matched. Hidden views never block a tap. A shown view
        // blocks it only if the raw point lies strictly inside the view's window location and
        // size, so a tap exactly on an edge still focuses.
        val ignoredByView = !ignoredByRect && excludeViewsProvider().any { view ->
            if (view.isShown) {
                val x = event.rawX
                val y = event.rawY
                val location = IntArray(2)
                view.getLocationInWindow(location)
                x > location[0] && x < location[0] + view.width &&
                    y > location[1] && y < location[1] + view.height
            } else {
                false
            }
        }

        if (ignoredByRect || ignoredByView) {
            return false
        }

        TakePhotoTracker.setCaptureStart()
        logEvent("photo_focusing", gestureListener)
        focusMarkerController.show(event.x, event.y)
        return engine?.isPointFocusable(event.x, event.y) == true
    }

    /**
     * Passes the signed delta straight to setExposure. The result reports only whether an engine
     * is set, not what the engine did with the delta.
     */
    private fun handlePinchZoom(delta: Float, focusX: Float, focusY: Float): Boolean {
        engine?.setExposure(delta)
        return engine != null
    }

    @SuppressLint("ViewConstructor")
    private class GestureOverlay(
        context: Context,
        private val tapHandler: (MotionEvent) -> Boolean,
        private val pinchHandler: (delta: Float, focusX: Float, focusY: Float) -> Boolean,
    ) : FrameLayout(context) {
        private val gestureDetector = SafeGestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A tap that ends a pinch or a multi-finger touch is not treated as focus, because
                // both flags are still set when the final up event reaches this listener.
                return if (scaling || multiTouch) false else tapHandler(e)
            }
        })
        private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Map the scale factor to a signed delta around zero.
                val delta = (detector.scaleFactor - 1f) * 2f
                // For example, a scaleFactor of 1.1 gives 0.2 and 0.95 gives -0.1. The handler's
                // result goes back to the detector, which keeps accumulating movement until an
                // event is reported as handled.
                return pinchHandler(delta, detector.focusX, detector.focusY)
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                scaling = true
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                scaling = false
            }
        })
        /**
         * Written by the scale listener and read by the tap listener; onTouchEvent resets it only
         * at the end of a gesture.
         */
        private var scaling = false
        private var multiTouch = false

        init {
            // Makes the overlay a touch target across the whole preview.
            isClickable = true
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                multiTouch = true
            }

            // The scale detector runs first, so a pinch sets scaling before the tap detector sees
            // the same event.
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)

            // Flags are cleared only after both detectors have run, so the gesture's final up
            // still sees them and the next gesture starts clean.
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                scaling = false
                multiTouch = false
            }
            // Consumes every event, ignored taps included, so views under the overlay in the
            // container never receive these touches.
            return true
        }
    }

    private class FocusMarkerController(private val marker: ImageView?) {

        fun show(x: Float, y: Float) {
            // Cancels a fade-out still pending from an earlier tap so it cannot hide this new
            // marker.
            MainThreadUtils.removeCallbacks(FOCUS_CALLBACK_TOKEN)
            marker?.apply {
                clearAnimation()
                val halfWidth = width / 2
                val halfHeight = height / 2
                // Clamp limits for the translation. The max with 0 keeps each range non-empty when
                // the marker is larger than its parent, since coerceIn rejects a maximum below its
                // minimum. Example: with a parent 1080 wide and a marker 120 wide, maxLeft is 960;
                // a tap at x 30 gives -30 and clamps to 0, and a tap at 1050 gives 990 and clamps
                // to 960.
                val maxLeft = max(((parent as? View)?.width ?: 0) - width, 0).toFloat()
                val maxTop = max(((parent as? View)?.height ?: 0) - height, 0).toFloat()
                translationX = (x - halfWidth).coerceIn(0f, maxLeft)
                translationY = (y - halfHeight).coerceIn(0f, maxTop)
                // Starts enlarged and transparent; the animations below shrink it to 1 and fade it
                // in.
                scaleX = 1.3f
                scaleY = 1.3f
                alpha = 0f
            }

            val scaleInterpolator = CubicBezierInterpolator(0f, 0.5f)
            marker?.animate()
                ?.scaleX(1f)
                ?.scaleY(1f)
                ?.setDuration(320)
                ?.setStartDelay(0)
                ?.setListener(null)
                ?.setInterpolator(scaleInterpolator)
                ?.start()
            // Fades in over 120 ms, holds for 880 ms, then fades out over 200 ms. The delayed
            // fade-out is posted under the shared token, so a new tap or resetFocus can cancel it.
            fadeView(
                marker,
                1f,
                duration = 120,
                interpolator = CubicBezierInterpolator(0f, 0.5f),
                listener = object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        MainThreadUtils.postDelayedWithToken(FOCUS_CALLBACK_TOKEN, 880) {
                            // No listener is passed here, so the default null replaces the fade-in
                            // listener on the view's animator, and the end of the fade-out does
                            // not post another one.
                            fadeView(marker, 0f, 200, CubicBezierInterpolator(0.5f, 1f))
                        }
                    }
                }
            )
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

    companion object {
        /**
         * Shared by show and resetFocus. As a constant it is the same for every controller, so
         * removing callbacks from one controller cancels a pending fade-out of any other.
         */
        private const val FOCUS_CALLBACK_TOKEN = "TakePhotoInteractionFocus"
    }
}
