/*
 * Releases the owning transition state when an animation ends, but only if that animation is still
 * the owner's current animator.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ClearOnEndListener(
    private val owner: CyroTorTransitionState
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (owner.animator == animation) {
            owner.release()
        }
    }
}
