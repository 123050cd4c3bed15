/*
 * Copies each Float animated value straight into the content view's alpha, so 0.5 gives half
 * opacity; a non-Float value leaves the frame unchanged.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.animation.ValueAnimator

class AlphaUpdateListener(
    private val animator: DialogAnimators
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue
        val value = if(progress is Float) {
            progress
        } else {
            return
        }
        animator.view.contentView().alpha = value
    }
}
