/*
 * Turns each animator frame's float, expected in 0..1, into an alpha byte. With AlphaImageView's
 * defaults, 0.25 gives 63 and 0.8 gives 204.
 */
package com.ss.android.ui_standard.widgets

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.renvenia.android.h.intelligence.R

class AlphaUpdateListener(
    private val gradientDrawable: GradientDrawable?,
    private val view: AlphaImageView,
    private val drawable: Drawable
) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A GradientDrawable gets the alpha in the top byte of its fill color, ORed with
        // ui_standard_color_00FFFFFF, and the view is redrawn. Any other drawable has its own
        // alpha set.
        when (gradientDrawable) {
            null -> {
                drawable.alpha = ((animation.animatedValue as Float) * 255).toInt()
            }
            else -> {
                gradientDrawable.setColor(((animation.animatedValue as Float * 255).toInt() shl 24) or ContextCompat.getColor(
                    view.context, R.color.ui_standard_color_00FFFFFF
                ))
                view.invalidate()
            }
        }
    }
}
