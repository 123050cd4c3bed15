/*
 * Drives each frame of a fade that lowers both the mask color behind the dialog and the content's
 * opacity as the animated fraction rises.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.animation.ValueAnimator
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils

internal class BackgroundFadeInListener(
    private val owner: DialogAnimators
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {

        val fraction = (animator.animatedValue as? Float) ?: return

        // At fraction 0.5 the mask gets alpha (1 - 0.5) * 0.7 = 0.35 and the content gets alpha
        // 0.5; values that are not a Float are skipped.
        owner.view.rootContainer.setBackgroundColor(
            ColorAlphaUtils.withAlpha(
                (1 - fraction) * owner.maskAlpha, owner.maskColor
            )
        )

        owner.view.contentContainer.alpha = 1 - fraction
    }
}
