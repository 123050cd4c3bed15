/*
 * On each frame of the open animation, grows gradientLayout from half to full size around its
 * bottom-centre, using the eased ratio. It also fades the root in over the short open range, so
 * the panel becomes opaque early while it is still scaling.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer.view

import android.animation.ValueAnimator
import ranges.clamp

class OpenPanelAnimatorListener(val view: AddInfoShortcutView,val openRange: Float) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)
            ?.also { ratio ->
                var animationProgress =
                    ratio.clamp(0f, 1f)
                        .let {
                            val newRatio = it
                            view.interpolator.getInterpolation(newRatio)
                        }
                // Example with width 0.1: ratio 0.05 gives 0.5 before easing. From ratio 0.1 on it
                // clamps to 1, so the root is fully opaque.
                val alphaProgress =
                    ((ratio - AddInfoShortcutView.openRange.first) / openRange).clamp(
                        0f,
                        1f
                    ).let {
                        view.interpolator.getInterpolation(it)
                    }
                // Scale is 0.5 at ratio 0 and 1 at ratio 1, the reverse of the close listener's
                // shrink.
                val scale = 0.5f + animationProgress * 0.5f
                view.binding.gradientLayout.apply {
                    pivotY = this.height.toFloat()
                    pivotX = this.width.toFloat() / 2
                    scaleX = scale
                    scaleY = scale
                }
                view.binding.root.alpha = alphaProgress

            }
    }

}
