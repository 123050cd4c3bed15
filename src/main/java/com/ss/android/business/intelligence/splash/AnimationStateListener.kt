/*
 * Bridges Lottie animator lifecycle events to a FrameListener. Only the end event is forwarded, as
 * onFinished, while start and cancel are just logged. On Android a cancelled animator also reports
 * end, so a cancel reaches onFinished too.
 */
package com.ss.android.business.intelligence.splash

import android.animation.Animator
import logging.Logger

class AnimationStateListener(
    private val frameListener: LottieTemplateManager.FrameListener?
) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animation: Animator) {
        Logger.d("LottieTemplateManager", "lottie animation start")
    }

    override fun onAnimationCancel(animation: Animator) {
        Logger.d("LottieTemplateManager", "lottie animation cancel")
    }

    override fun onAnimationEnd(animation: Animator) {
        frameListener?.onFinished()
        Logger.d("LottieTemplateManager", "lottie animation end")
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Not used
    }
}
