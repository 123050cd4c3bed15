/*
 * Cross-fades a zoom hint against a list of other views using one animator. setState moves the
 * animator toward 1 for SHOW or 0 for HIDE. ZoomHintUpdateListener then turns each value into the
 * hint's alpha, scaled by maxAlpha, and the inverse alpha for the other views. Each change to HIDE
 * logs the current zoomScale.
 */
package com.ss.android.business.takephoto.view

import android.animation.ValueAnimator
import android.view.View
import app.animation.AnimationCurves
import com.bytedance.android.ehi.ui.view.GTextView
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

class ZoomHintManager(
    zoomHint: GTextView,
    mutualView: List<View>,
    val viewShouldHide: () -> List<View>,
) {

    val zoomHint: View = zoomHint
    val mutualViews = mutualView
    val animator = ValueAnimator()
    /**
     * This value is only read here when a HIDE is logged.
     */
    var zoomScale = 1f
    private var state = State.HIDE
    val maxAlpha = 0.8f

    fun setState(newState: State) {
        // Asking for the current state again does nothing, so the animation is not restarted and
        // no duplicate log is sent.
        if (newState != state) {
            state = newState
            // Cancelling first stops the running fade, so the new fade starts from the alpha shown
            // on screen.
            animator.cancel()
            // The start value is the displayed alpha divided by maxAlpha, so a fully shown
            // hint at 0.8 fades out from 1.
            animator.setFloatValues(
                zoomHint.alpha / maxAlpha, when (newState) {
                    State.SHOW -> 1f
                    State.HIDE -> 0f
                }
            )
            animator.start()
            if (newState == State.HIDE) {
                // The zoom scale is logged as text, so a scale of 2 is sent as "2.0".
                logEventWithParams("dev_feature_stability", LogParams().apply {
                    put("type", "type_take_photo_user_zoom")
                    put("content", zoomScale.toString())
                }, false)
            }
        }
    }

    enum class State {
        SHOW,
        HIDE
    }

    init {
        animator.duration = 200
        animator.interpolator = AnimationCurves.easeOut()
        animator.addUpdateListener(ZoomHintUpdateListener(this))
        animator.addListener(ZoomHintAnimatorListener(this))
    }
}
