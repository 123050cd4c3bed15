/*
 * Mirrors the fade-in step: the mask alpha is (1 - fraction) * maskAlpha, so at fraction 0.25 it
 * is 0.75 * 0.7 = 0.525, and it reaches 0 at fraction 1.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.animation.ValueAnimator
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils

internal class FadeOutUpdateListener(private val owner: BackgroundFader) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fadeFraction = (animator.animatedValue as? Float) ?: return

        owner.backgroundView.setBackgroundColor(ColorAlphaUtils.withAlpha((1-fadeFraction) * owner.maskAlpha, owner.maskColor))
    }
}
