/*
 * Clears the scroll controller's animator reference when an animation ends.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class AnimatorEndClearListener(
    private val owner: ConcurrentScrollController,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Stops an old animation's end from clearing a newer animator.
        if (owner.animator === animation) {
            owner.animator = null
        }
    }
}
