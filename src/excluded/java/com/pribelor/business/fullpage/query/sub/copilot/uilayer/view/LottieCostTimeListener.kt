/*
 * Cleans up a one-shot Lottie view when its animation ends and then hands control back to the
 * presenter. On end it resets the view's offset, hides the view and cancels playback. It then logs
 * the time elapsed since the start timestamp the caller captured. Finally it dispatches a finish
 * action that carries the model state given at construction.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import android.animation.Animator
import android.view.View
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.ui_standard.animate.AnimatorListenerBase
import com.ss.android.ui_standard.animate.SafeLottieView
import logging.Logger

class LottieCostTimeListener(
    private val animationView: SafeLottieView,
    private val startTimeMillis: Long,
    private val presenter: CopilotView,
    private val normalState: UIState.Normal.ModelType,
): AnimatorListenerBase() {

    override fun onAnimationEnd(animation: Animator) {
        animationView.translationX = 0f
        animationView.translationY = 0f
        animationView.visibility = View.GONE
        animationView.cancelAnimation()
        Logger.debug("dev-lottie", "cost time : ${System.currentTimeMillis() - startTimeMillis}")
        presenter.actionHandler(UIAction.FinishFirstStageLottieAction(normalState))
    }

}
