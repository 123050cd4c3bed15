/*
 * Runs the panel's closing animation frame by frame. It shrinks the panel toward its bottom centre
 * and fades out the overlay. Once the value first reaches 0.5, it sends ClickPreviewAction to the
 * owner a single time, using a shared BooleanRef to remember this.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import android.animation.ValueAnimator
import app.photo.state.PhotoPickerAction
import kotlin.jvm.internal.Ref
import ranges.RangeUtils

class CloseAnimatorUpdateListener(val hasSendClosePage: Ref.BooleanRef, val owner: AddInfoShortcutView, val duration: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Frames whose animated value is not a Float are skipped.
        val animatorValue = (animation.animatedValue as? Float) ?: return
        // 消息隐藏的过程超过 0.5，就可以进行下一步了
        if (animatorValue >= 0.5f && !hasSendClosePage.element) {
            owner.reduce(PhotoPickerAction.ClickPreviewAction)
            // The flag is set right away, so later frames cannot send the action again.
            hasSendClosePage.element = true
        }

        val fraction = RangeUtils.clamp(animatorValue, min = 0f, max = 1f)
        val interpolation = owner.interpolator.getInterpolation(fraction)
        // The fade starts at hideAlphaRange.first and lasts for duration. For example, a start of
        // 0.2 and a duration of 0.4 give 0.5 at a value of 0.4.
        val alphaAnimFraction = RangeUtils.clamp(
            (animatorValue - AddInfoShortcutView.hideAlphaRange.first) / duration,
            min = 0f,
            max = 1f
        )
        val alphaAnimInterpolation = owner.interpolator.getInterpolation(alphaAnimFraction)
        // The scale goes from 1 at interpolation 0 down to 0.5 at interpolation 1.
        val scale = 1f + (-0.5f) * interpolation
        with(owner.binding) {
            panelContainer.pivotY = panelContainer.height.toFloat()
            panelContainer.pivotX = panelContainer.width.toFloat() / 2
            panelContainer.scaleX = scale
            panelContainer.scaleY = scale
            overlayView.alpha = 1f - alphaAnimInterpolation
        }
    }
}
