package com.pribelor.business.glivetutor.bizui.view

import android.animation.Animator

import com.ss.android.ui_standard.animate.AnimatorListenerBase
import com.ss.android.ui_standard.animate.SafeLottieView

class GuideLottieListener(
    private val guideView: ElsaZoTutorGuideView,
    private val lottieView: SafeLottieView,
) : AnimatorListenerBase() {

    override fun onAnimationStart(animation: Animator) {
        guideView.onGuideDismissed?.invoke()
        // Drop a still pending runnable before scheduling a new one
        guideView.stateHolder?.let {
            guideView.mainHandler.removeCallbacks(it)
            guideView.stateHolder = null
        }
        // Fades the guide out 2016 ms after each animation start. The runnable is kept in
        // stateHolder so that a restart can cancel it first.
        val runnable = FadeOutGuideRunnable(guideView)
        guideView.stateHolder = runnable
        guideView.mainHandler.postDelayed(runnable, 2016L)
    }

    override fun onAnimationEnd(animation: Animator) {
        // Playback is cancelled before onGuideShown runs. Lottie's cancel reports an end again, so
        // this listener is removed first.
        lottieView.removeAnimatorListener(this)
        lottieView.cancelAnimation()
        guideView.onGuideShown?.invoke()
    }

}
