/*
 * Runs onEnd only when the owner's startTime still equals the captured generation and its animator
 * is this one. Ends of replaced or cancelled runs are ignored; the owner is reset without touching
 * the view.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ViewAnimationEndListener(
    private val generation: Long,
    private val owner: AnswerAnimationHolder,
    private val onEnd: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (generation != owner.startTime || owner.animator !== animation) {
            return
        }
        owner.reset(resetView = false)
        onEnd.invoke()
    }
}
