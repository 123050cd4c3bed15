package com.pribelor.common.business.chatinput.view

import android.animation.ValueAnimator

/**
 * Moves the composer's height animation on: each frame stores the animated fraction, which
 * onMeasure turns into a height between the current and the target one.
 */
class ComposerAnimatorUpdateListener(
    private val layout: ChatInputComposerLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layout.animationProgress = animation.animatedValue as Float
        layout.requestLayout()
    }
}
