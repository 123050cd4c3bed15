/*
 * Scales the content view linearly with each Float animated value, giving enterScale at 0 and full
 * size at 1; non-Float values are ignored.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.animation.ValueAnimator

class ScaleUpdateListener(
    private val animator: DialogAnimators
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue
        val value = if(progress is Float) {
            progress
        } else {
            return
        }
        // With enterScale 0.8 and value 0.5, both axes get 0.8 + 0.5 × 0.2 = 0.9.
        animator.view.contentView().scaleX = animator.enterScale + value * (1 - animator.enterScale)
        animator.view.contentView().scaleY = animator.enterScale + value * (1 - animator.enterScale)
    }
}
