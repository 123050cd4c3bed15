/*
 * Swaps an AlphaImageView to a temporary drawable while an animator set runs, then decides what
 * happens when the set ends. On start it shows newDrawable and stores the set as the view's
 * currentAnimator. On end it starts currentAnimator again if restartRequested is set, or else
 * restores originalDrawable. Android calls onAnimationCancel before onAnimationEnd, so clearing
 * the flag on cancel means a cancelled set is not restarted.
 */
package com.ss.android.ui_standard.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.drawable.Drawable
import com.ss.android.ui_standard.animate.AnimatorListenerBase

class AlphaAnimatorListener(private val target : AlphaImageView, private val newDrawable : Drawable?, private val animatorSet : AnimatorSet) : AnimatorListenerBase() {
    /**
     * Fixed at false, so only the image-drawable branches run.
     */
    private val useBackground = false
    override fun onAnimationStart(animation: Animator) {
            if (useBackground) {
                target.background = newDrawable
            } else {
                target.setImageDrawable(newDrawable)
            }
            target.currentAnimator = animatorSet
        }

    override fun onAnimationCancel(animation: Animator) {
        target.restartRequested = false
    }

    override fun onAnimationEnd(animation: Animator) {
            if (target.restartRequested) {
                if (target.currentAnimator != null) {
                    target.currentAnimator!!.start()
                }
            } else if (useBackground) {
                target.background = null
            } else {
                target.setImageDrawable(target.originalDrawable)
            }
        }

}
