/*
 * Animator listener that runs the optional callback from both the end and the cancel events; start
 * and repeat are ignored.
 */
package app.popup.anim

import android.animation.Animator

class EndCallbackListener(val callback: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        callback?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        callback?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
