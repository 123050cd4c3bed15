/*
 * Forwards every animator update to the FrameListener as the current frame number, which it reads
 * from the manager's Lottie view on each call.
 */
package com.ss.android.business.intelligence.splash

import android.animation.ValueAnimator

class FrameUpdateListener(
    private val frameListener: LottieTemplateManager.FrameListener?,
    private val manager: LottieTemplateManager
) : ValueAnimator.AnimatorUpdateListener {
    
    override fun onAnimationUpdate(animation: ValueAnimator) {
        frameListener?.onFrameChanged(
            manager.lottieView!!.frame
        )
    }
}
