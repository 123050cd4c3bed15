/*
 * Commits a loading step on the owning controller when its animation ends: the step becomes
 * current, the pending step is cleared, the titles are set and the views reset.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingStep

internal class LoadingStepAnimatorListener(
    private val owner: AnswerAnimationController,
    private val loadingStep: CyroTorProLoadingStep,
    private val titleText: String,
    private val subtitleText: String
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // Nothing is committed after a cancel, or when the owner has since started a different
        // animator set.
        if (cancelled || owner.animatorSet !== animation) return
        owner.currentStep = loadingStep
        owner.pendingStep = null
        owner.binding.loadingTitle.text = titleText
        owner.binding.loadingSubtitle.text = subtitleText
        owner.resetViews()
        owner.animatorSet = null
    }
}
