/*
 * Resumes a suspended coroutine when its animator ends or is cancelled; start and repeat events
 * are ignored.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.animation.Animator
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AnimationContinuationListener(
    private val continuation: CancellableContinuation<Unit>
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // Cancelling an animator fires onAnimationCancel and then onAnimationEnd; the isActive
        // check resumes only once and skips a coroutine that was already cancelled.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
}
