/*
 * Animator listener added to the copilot title Lottie view each time a new model key starts its
 * animation. On end it clears the view's translation, hides it with GONE, stops the animation, and
 * logs the time elapsed since startTime. It then reduces FinishFirstStageLottieAction with the
 * captured key, so the state layer learns which key's animation finished.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view

import android.animation.Animator
import android.view.View
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.ui_standard.animate.AnimatorListenerBase
import com.ss.android.ui_standard.animate.SafeLottieView
import logging.Logger

class LottieAnimationEndListener(
    private val lottieView: SafeLottieView,
    private val startTime: Long,
    private val owner: CopilotView,
    private val modelKey: UIState.Normal.ModelKeyState,
) : AnimatorListenerBase() {
    override fun onAnimationEnd(animation: Animator) {
        lottieView.translationX = 0f

        lottieView.translationY = 0f

        lottieView.visibility = View.GONE

        lottieView.cancelAnimation()
        Logger.d(
            "robin-lottie",
            "cost time : ${System.currentTimeMillis() - startTime}"
        )
        owner.reduce(UIAction.FinishFirstStageLottieAction(modelKey))
    }
}
