/*
 * Runs a callback when this animator ends uncancelled, and frees the holder's animator slot only
 * while the holder still owns this animator.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

internal class AnimationEndListener(
    private val target: AnimatorHolder,
    private val animator: ValueAnimator,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    private var canceled = false

    override fun onAnimationCancel(animation: Animator) {
        canceled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (target.animator !== animator) return
        target.animator = null
        // A cancelled animation still frees the slot but skips onEnd.
        if (canceled) return
        onEnd()
    }
}
