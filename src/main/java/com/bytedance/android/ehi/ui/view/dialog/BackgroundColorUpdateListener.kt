/*
 * Fades the mask layer by multiplying each Float animated value by maskAlpha and applying that
 * alpha to maskColor; non-Float values are ignored.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.animation.ValueAnimator
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils

class BackgroundColorUpdateListener(
    private val animator: DialogAnimators
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue
        val dimAmount = if (alpha is Float) {
            alpha
        } else {
            return
        }
        // For example, value 0.5 with maskAlpha 0.6 passes alpha 0.3 to withAlpha.
        animator.view.maskLayout().setBackgroundColor(
            ColorAlphaUtils.withAlpha(dimAmount * animator.maskAlpha, animator.maskColor))
    }
}
