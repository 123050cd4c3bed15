/*
 * Animator listener that makes the transition animator's view visible as the animation starts, and
 * runs the optional callback when it ends or is cancelled.
 */
package app.popup.anim

import android.animation.Animator
import android.view.View

class VisibleOnStartListener(val transitionAnimator: PopupTransitionAnimator, val callback: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        callback?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        callback?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
        transitionAnimator.view.visibility = View.VISIBLE
    }
}
