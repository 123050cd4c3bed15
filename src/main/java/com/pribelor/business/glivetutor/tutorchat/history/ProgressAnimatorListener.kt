/*
 * Forwards each animation frame's value to a callback, cast to Float, so the animator must produce
 * float values.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.animation.ValueAnimator

class ProgressAnimatorListener(private val onProgress: (Float) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        onProgress(animator.animatedValue as Float)
    }
}
