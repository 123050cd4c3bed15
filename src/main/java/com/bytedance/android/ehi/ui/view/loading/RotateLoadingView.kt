/*
 * Spins an image view with a repeating one-second linear ValueAnimator whose updates go to a
 * RotateAnimatorListener bound to this view; startSpin gives it the 0 to 1 range and starts it,
 * and window detach and attach pause and resume it.
 */
package com.bytedance.android.ehi.ui.view.loading

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import app.ui.RotateAnimatorListener

class RotateLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_STYLE
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    val animator: ValueAnimator = ValueAnimator().apply {
        duration = 1000L
        interpolator = LinearInterpolator()
        // -1 is ValueAnimator.INFINITE, so cycles repeat until cancelled, and RESTART begins each
        // cycle again at 0.
        repeatCount = -1
        repeatMode = ValueAnimator.RESTART
    }

    init {
        animator.addUpdateListener(RotateAnimatorListener(this))
    }

    fun startSpin() {
        // The range is set here, not at construction, so each call restarts the spin from 0.
        animator.setFloatValues(0f, 1f)
        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A spin paused at detach goes on; one cancelled or restarted meanwhile is left as it is.
        if (animator.isPaused) animator.resume()
    }

    override fun onDetachedFromWindow() {
        animator.pause()
        super.onDetachedFromWindow()
    }

}
