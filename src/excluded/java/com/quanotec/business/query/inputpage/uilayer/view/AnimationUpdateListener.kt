package com.quanotec.business.query.inputpage.uilayer.view

import android.animation.ValueAnimator
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils
import com.ss.android.common.utility.extension.ExtensionUtils
import ranges.RangeUtils

class AnimationUpdateListener(
    private val owner : QueryInputPageView
): ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as? Float)?.let {
            ExtensionUtils.runSafely({
                val interpolation = owner.interpolator.getInterpolation(it)
                // The slide uses the raw fraction and only the alpha is eased. With slideDistance
                // 100 and fraction 0.5, the root sits 50px down.
                val translation = owner.slideDistance.toFloat() * (1.0f - it)
                val contentAlpha = RangeUtils.clamp(interpolation, 0.0f, 1.0f)
                owner.binding.root.translationY = translation
                owner.binding.bgLayout.alpha = contentAlpha
                owner.binding.recyclerView.alpha = contentAlpha

                // This measures 1 - interpolation, so it works on eased progress. At alpha 0.02
                // the top alpha is 1 - 0.4 = 0.6. On the hide run it fades out during the first
                // 5%.
                val alpha = 1.0f - interpolation
                // the gradient's top colour only fades in during the last 5% of the animation
                val topAlpha = RangeUtils.clamp(
                    if (alpha > 0.05f) 0.0f else 1.0f - (alpha * 20.0f),
                    0.0f,
                    1.0f
                )
                // The bottom colour is always the full background colour; only the top stop
                // changes alpha.
                owner.binding.bgLayout.setGradientColors(
                    ColorAlphaUtils.withAlpha(
                        topAlpha,
                        owner.backgroundColor
                    ),
                    owner.backgroundColor
                )
            }, null)
        }
    }
}
