/*
 * Forwards the animated fraction of each animation frame to the owning LottieSpan's
 * progressListener, which is read anew on every frame.
 */
package com.bytedance.android.ehi.ui.view.widget

import android.animation.ValueAnimator

class LottieProgressListener(
    val owner: LottieSpan,
) : ValueAnimator.AnimatorUpdateListener {
    final override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.progressListener?.invoke(animation.animatedFraction)
    }
}
