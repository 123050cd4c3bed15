/*
 * When the snapshot fade ends, clears the owner's fade animator and releases its snapshot, unless
 * a newer generation or another animator has replaced it.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FadeOutEndListener(
    private val generation: Long,
    private val owner: ResultItemAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (generation == owner.generation && owner.fadeAnimator == animation) {
            owner.fadeAnimator = null
            owner.releaseSnapshot()
        }
    }
}
