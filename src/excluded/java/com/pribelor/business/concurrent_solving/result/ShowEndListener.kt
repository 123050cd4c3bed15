/*
 * Once the pop-in set ends for the current generation, clears the owner's set reference, passes
 * the view to ProCardAnimationUtils.resetViewState and calls onFinished; stale sets are ignored.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ShowEndListener(
    private val generation: Long,
    private val owner: ResultItemAnimator,
    private val onFinished: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (generation == owner.generation && owner.scaleAnimatorSet == animation) {
            owner.scaleAnimatorSet = null
            ProCardAnimationUtils.resetViewState(owner.view)
            onFinished()
        }
    }
}
