/*
 * Animator listener that runs the optional callback once per run, whether the animation finishes
 * normally or is cancelled.
 */
package app.popup.anim

import android.animation.Animator

class DoneCallbackListener(val callback: (() -> Unit)?) : Animator.AnimatorListener {
    private var cancelled = false

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // A cancel already ran the callback, so skip the end event that follows it and clear the
        // flag.
        if (cancelled) {
            cancelled = false
            return
        }
        callback?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        callback?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }
}
