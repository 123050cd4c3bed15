/*
 * Turns each frame of an ExpandView's animator into its stored progress and state, then redraws it
 * so the clipping follows the animation.
 */
package com.example.photopicker.view.component

import android.animation.ValueAnimator

internal class ExpandAnimatorListener(private val expandView: ExpandView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val process = expandView.animator.animatedValue as? Float ?: return

        if (process !in 0.0f..1.0f) {
            return
        }

        expandView.stateFlow.value = when {
            process == 0.0f -> ExpandView.State.CLOSED
            process == 1.0f -> ExpandView.State.OPENED
            // Direction comes from comparing with the previous progress, so that value must be
            // stored only after this step. For example, 0.4 after 0.6 gives CLOSING.
            process > expandView.expandProcess -> ExpandView.State.OPENING
            process < expandView.expandProcess -> ExpandView.State.CLOSING
            else -> expandView.stateFlow.value
        }

        expandView.expandProcess = process

        expandView.invalidate()
    }
}
