/*
 * On each frame of the close animation, shrinks gradientLayout from full to half size around its
 * bottom-centre, using the eased ratio. It also fades the root out over the close range. When the
 * raw ratio first reaches 0.5 it sends BackAction through reduce and sets the shared BooleanRef,
 * so later frames do not send it again.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer.view

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref
import photo.upload.Action
import ranges.clamp

class ClosePanelAnimatorListener(val hasSendClosePage: Ref.BooleanRef,val view: AddInfoShortcutView,val closeRange: Float) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)
            ?.also { ratio ->
                if (ratio >= 0.5f && !hasSendClosePage.element) {
                    view.reduce.invoke(Action.BackAction.instance)
                    hasSendClosePage.element = true
                }
                var animationProgress =
                    ratio.clamp(0f, 1f)
                        .let {
                            val newRatio = it
                            view.interpolator.getInterpolation(newRatio)
                        }
                // Example with width 0.5: ratio 0.25 gives (0.25 - 0) / 0.5 = 0.5 before easing.
                // From ratio 0.5 on it clamps to 1, so the root is fully transparent.
                val alphaProgress =
                    ((ratio - AddInfoShortcutView.closeRange.first) / closeRange).clamp(
                        0f,
                        1f
                    ).let {
                        view.interpolator.getInterpolation(it)
                    }
                // Scale is 1 at the start and 0.5 at the end.
                val scale = 1 - animationProgress * 0.5f
                view.binding.gradientLayout.apply {
                    pivotY = this.height.toFloat()
                    pivotX = this.width.toFloat() / 2
                    scaleX = scale
                    scaleY = scale
                }
                view.binding.root.alpha = 1 - alphaProgress
            }
    }

}
