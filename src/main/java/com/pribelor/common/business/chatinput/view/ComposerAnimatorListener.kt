/*
 * Resets the composer layout's animation state when its height animator ends or is cancelled,
 * clearing the animator and pinning progress at 1.
 */
package com.pribelor.common.business.chatinput.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ComposerAnimatorListener(
    private val layout: ChatInputComposerLayout
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        layout.heightAnimator = null
        layout.isAnimating = false
        layout.animationProgress = 1f
        layout.requestLayout()
    }

    /**
     * Unlike a normal end, a cancel does not request a new layout pass.
     */
    override fun onAnimationCancel(animation: Animator) {
        layout.heightAnimator = null
        layout.isAnimating = false
        layout.animationProgress = 1f
    }
}
