/*
 * Hides a Lottie view and cancels its playback when its animation ends, so the view takes no
 * layout space once it has finished.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import android.animation.Animator
import android.view.View
import com.ss.android.ui_standard.animate.AnimatorListenerBase
import com.ss.android.ui_standard.animate.SafeLottieView

class HideLottieOnEndListener(private val lottieView: SafeLottieView): AnimatorListenerBase() {

    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.GONE
        lottieView.cancelAnimation()
    }

}
