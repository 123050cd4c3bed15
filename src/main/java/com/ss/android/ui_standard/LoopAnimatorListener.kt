/*
 * Listens for the end of a first Lottie segment and then switches the view to an endless loop over
 * a fixed frame range.
 */
package com.ss.android.ui_standard

import android.animation.Animator
import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView
import com.ss.android.ui_standard.animate.SafeLottieView

// After the first segment ends, the given frame range is looped indefinitely.
class LoopAnimatorListener(view: SafeLottieView, private val startFrame: Int, private val endFrame: Int) :
    Animator.AnimatorListener {
    private val animationView: LottieAnimationView = view
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Removing all listeners, this one included, keeps later end events from restarting the
        // loop; any other listeners on the view are dropped too.
        animationView.removeAllAnimatorListeners()
        animationView.setMinAndMaxFrame(startFrame, endFrame)
        animationView.repeatCount = ValueAnimator.INFINITE
        animationView.playAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {
        // A cancelled first segment drops the listeners, so the loop never starts.
        animationView.removeAllAnimatorListeners()
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
