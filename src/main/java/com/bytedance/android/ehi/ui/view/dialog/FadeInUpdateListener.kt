/*
 * Sets the mask alpha in step with the enter animator, from 0 at fraction 0 up to maskAlpha at
 * fraction 1; values that are not a Float are skipped.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.animation.ValueAnimator
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils

internal class FadeInUpdateListener(private val owner: BackgroundFader) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = (animator.animatedValue as? Float) ?: return

        owner.backgroundView.setBackgroundColor(ColorAlphaUtils.withAlpha(fraction * owner.maskAlpha, owner.maskColor))
    }
}
