/*
 * Animator listener whose optional callback runs from the cancel event as well as the end event;
 * start and repeat do nothing.
 */
package app.popup.anim

import android.animation.Animator

/**
 * 动画结束后执行 callback 回调
 */
class FinishCallbackListener(val callback: (() -> Unit)?) : Animator.AnimatorListener {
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
