package com.ss.android.business.intelligence.splash

import android.animation.Animator
import logging.Logger2

/**
 * Only the end event reaches FrameListener. Start and cancel are only logged, and repeat is
 * ignored.
 */
class AnimationStateListener(
    private val frameListener: LottieTemplateManager.FrameListener?
) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animation: Animator) {
        Logger2.d("LottieTemplateManager", "lottie animation start")
    }

    override fun onAnimationCancel(animation: Animator) {
        Logger2.d("LottieTemplateManager", "lottie animation cancel")
    }

    /**
     * On Android, Animator.cancel also triggers onAnimationEnd, so onFinished fires after a cancel
     * too.
     */
    override fun onAnimationEnd(animation: Animator) {
        frameListener?.onFinished()
        Logger2.d("LottieTemplateManager", "lottie animation end")
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Not used
    }
}
