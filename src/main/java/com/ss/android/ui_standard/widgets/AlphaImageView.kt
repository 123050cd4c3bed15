package com.ss.android.ui_standard.widgets

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.common.utility.ui.CubicBezierInterpolator
import com.ss.android.ui_standard.bounceOnClick

/**
 * Image view that fades a temporary drawable between minAlpha and maxAlpha, then restores
 * originalDrawable; it also bounces on click after inflation.
 */
class AlphaImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    // Original object - used to restore the original drawable after the temporary overlay has been used
    var originalDrawable: Drawable? = null

    var overlayDrawable: Drawable? = null

    // The running animation set; it is started again when it ends while a restart is requested
    var currentAnimator: Animator? = null
    var restartRequested = false

    /**
     * Default alpha values
     */
    var minAlpha = 0.25f
    var maxAlpha = 0.8f



    companion object {
        const val defaultFlags = 0

        /**
         * Create an animator that fades the given drawable between the two alpha values
         */
        @JvmStatic
        fun createAlphaAnimator(
            target: AlphaImageView,
            newDrawable: Drawable,
            minAlpha: Float,
            maxAlpha: Float
        ): Animator {
            // Use cubic interpolator, for a smooth transition
            val interpolator: TimeInterpolator = CubicBezierInterpolator(.57f, .67f)
            // Runs from minAlpha to maxAlpha over 500 ms; with the defaults that is 0.25 to 0.8.
            val alphaAnim = ValueAnimator.ofFloat(minAlpha, maxAlpha)
            // The safe cast is null for anything but a GradientDrawable, which makes the listener
            // set the drawable's own alpha instead of rewriting its colour.
            alphaAnim.addUpdateListener(AlphaUpdateListener(newDrawable as? GradientDrawable, target, newDrawable))
            alphaAnim.interpolator = interpolator
            alphaAnim.duration = 500
            return alphaAnim
        }
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops updates to a detached view; the reference is cleared even
        // when nothing was running.
        if (currentAnimator != null) {
            currentAnimator!!.cancel()
        }
        currentAnimator = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bounceOnClick()
    }

}
