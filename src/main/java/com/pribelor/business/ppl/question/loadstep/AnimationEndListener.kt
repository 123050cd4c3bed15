/*
 * Adapts a no-argument callback to Animator.AnimatorListener, running it only from onAnimationEnd.
 */
package com.pribelor.business.ppl.question.loadstep

import android.animation.Animator

class AnimationEndListener(private val callback: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        callback()
    }

    /**
     * The framework follows onAnimationCancel with onAnimationEnd, so a cancelled animation still
     * runs the callback.
     */
    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
