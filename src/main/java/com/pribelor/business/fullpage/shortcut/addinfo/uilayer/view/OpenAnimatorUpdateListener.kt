/*
 * Runs the panel's opening animation frame by frame. It grows the panel from its bottom centre and
 * fades in the overlay. The overlay fade starts at showAlphaRange.first and takes duration to
 * finish. Frames whose value is not a Float are skipped.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import android.animation.ValueAnimator
import ranges.RangeUtils

class OpenAnimatorUpdateListener(val owner: AddInfoShortcutView, val duration: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatorValue = (animation.animatedValue as? Float) ?: return
        val fraction = RangeUtils.clamp(animatorValue, min = 0f, max = 1f)
        val interpolation = owner.interpolator.getInterpolation(fraction)
        // For example, a start of 0.2 and a duration of 0.4 give an alpha fraction of 0.5 at a
        // value of 0.4, clamped to the range 0 to 1.
        val alphaAnimFraction = RangeUtils.clamp(
            (animatorValue - AddInfoShortcutView.showAlphaRange.first) / duration,
            min = 0f,
            max = 1f
        )
        val alphaAnimInterpolation = owner.interpolator.getInterpolation(alphaAnimFraction)
        // The scale rises from 0.5 at interpolation 0 to 1 at interpolation 1, which mirrors the
        // closing shrink.
        val scale = 0.5f + 0.5f * interpolation
        with(owner.binding) {
            panelContainer.pivotY = panelContainer.height.toFloat()
            panelContainer.pivotX = panelContainer.width.toFloat() / 2
            panelContainer.scaleX = scale
            panelContainer.scaleY = scale
            overlayView.alpha = alphaAnimInterpolation
        }
    }
}
