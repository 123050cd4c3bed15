/*
 * An image view that can pulse its background between two alpha levels. startBlinking builds an
 * AnimatorSet of a fade-in and a fade-out made by createAnimator. It shows the blink drawable as
 * the background and restarts the set from its end listener while blinking is true. stopBlinking
 * clears the flag and cancels the set, and detaching from the window calls it. When the set ends
 * with the flag off, the background saved at inflation comes back.
 */
package com.ss.android.business.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.renvenia.android.h.intelligence.R
import common.core.base.CoroutineUtils
import common.core.base.utils.tools.anim.CubicBezierInterpolator

/**
 * ImageView 显示透明度的渐变。
 * * 循环动画: [startBlinking], [stopBlinking]
 */
class AlphaImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    var backgroundDrawableOrg: Drawable? = null // 闪烁结束后用来恢复原样
    var blinkAnimator: Animator? = null // 闪烁动画
    private var blinkDrawable: Drawable? = null // 闪烁图片
    /**
     * Alpha fractions from 0 to 1; setBlinkResource can replace them.
     */
    private var minAlpha = 0.25f
    private var maxAlpha = 0.8f
    var blinking = false

    fun stopBlinking() {
        blinking = false
        blinkAnimator?.cancel()
        blinkAnimator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopBlinking()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        backgroundDrawableOrg = background
        CoroutineUtils.setupView(this)
    }

    fun createAnimator(drawable: Drawable, startAlpha: Float, endAlpha: Float,
                       duration: Long = 500L, interpolator: Interpolator = CubicBezierInterpolator(0.5f, 0.0f, 0.5f, 1f)): Animator {
        val animator = ValueAnimator.ofFloat(startAlpha, endAlpha)

        val gradientDrawable = if (drawable is GradientDrawable) {
            drawable
        } else null

        animator.addUpdateListener {
            // Maps the 0–1 fraction to a 0–255 channel, so 0.25 gives 63 and 0.8 gives 204.
            val value = (it.animatedValue as Float * 255).toInt()
            if (gradientDrawable != null) {
                val rgb = ContextCompat.getColor(context, R.color.ui_standard_color_00FFFFFF)
                // Shifts the alpha into the top byte and ors in the resource color, so the fill
                // keeps that color's lower bytes; invalidate then redraws the view with it.
                val alpha = (value shl 24) or rgb
                gradientDrawable.setColor(alpha)
                invalidate()
            } else {
                // Drawables other than GradientDrawable take the alpha directly.
                drawable.alpha = value
            }
        }
        animator.interpolator = interpolator
        animator.duration = duration
        return animator
    }

    fun setBlinkResource(@DrawableRes resId: Int, minAlpha: Float = 0.25f, maxAlpha: Float = 0.8f) {
        // Only stores the drawable and limits; a blink already running keeps its old drawable and
        // alphas until it is started again.
        blinkDrawable = resources.getDrawable(resId)
        this.minAlpha = minAlpha
        this.maxAlpha = maxAlpha
    }

    /**
     * 开始原地闪烁。
     */
    fun startBlinking() {
        // Without a measured size the oval fallback would have no size, and a blink that is
        // already running is not started twice.
        if (width <= 0 || height <= 0 || blinking) {
            return
        }
        blinking = true
        // With no blink resource, a new oval the size of the view is used, and createAnimator
        // tints it through setColor.
        val drawable = blinkDrawable ?: GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setSize(width, height)
        }
        val appear = createAnimator(drawable, minAlpha, maxAlpha)
        val duration = appear.duration
        val disappear = createAnimator(drawable, maxAlpha, minAlpha)
        disappear.duration
        val set = AnimatorSet()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                background = drawable
            }

            override fun onAnimationEnd(animation: Animator) {
                if (blinking) {
                    // Restarting the same set loops the fade-in and fade-out; each cycle takes two
                    // animator durations, 1000 ms with the 500 ms default.
                    blinkAnimator?.start()
                } else {
                    background = backgroundDrawableOrg
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // Android calls onAnimationEnd after a cancel, which then sees the flag off and
                // restores the original background.
                blinking = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.playSequentially(appear, disappear)
        set.start()
        // Stored so that stopBlinking and the end listener can reach the running set.
        blinkAnimator = set
    }
}
