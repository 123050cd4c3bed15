/*
 * A ConstraintLayout whose measured height is scaled by progress, from 0 to 1, as it fades out or
 * in. The fade logic comes from the FadeInOutViewGroup extension functions. onMeasure first gets a
 * full height, either from a new measure or from the cached lastFullHeight. measureWithProgress
 * then shrinks that height by progress and raises it to customMinHeight when one is set.
 */
package com.ss.android.ui_standard.fadeinoutlayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class FadeInOutConstraintLayout constructor(context: Context, attrs: AttributeSet? = null):
    ConstraintLayout(context, attrs, 0), FadeInOutViewGroup {

    override val animator: ValueAnimator = ValueAnimator()
    /**
     * Default duration in milliseconds, used by show, hide and setState.
     */
    override val animateTime: Long = 366L
    override var progress: Float = 1f
    override var state: FadeInOutViewGroup.State = FadeInOutViewGroup.State.VISIBLE

    var customMinHeight: Int? = null
    /**
     * Full height of the last real measure, reused while the fade progress is below 1.
     */
    private var lastFullHeight = 0
    private var lastWidthSpec = 0
    var reuseLastFullMeasureWhenProgressing = false

    init {
        bindAnimator()
    }

    fun measureWithProgress(widthMeasureSpec: Int, fullHeight: Int) {
        // Example: fullHeight 300 and progress 0.5 give 150. A customMinHeight of 200 then raises
        // this to 200.
        var h = MeasureSpec.makeMeasureSpec((fullHeight * progress).toInt(), MeasureSpec.EXACTLY)
        val nHeight = MeasureSpec.getSize(h)
        customMinHeight?.let { minHeight ->
            h = MeasureSpec.makeMeasureSpec(if (nHeight < minHeight) minHeight else nHeight, MeasureSpec.EXACTLY)
        }
        setMeasuredDimension(widthMeasureSpec, h)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cache is reused only when the flag is on, a fade is part done, an earlier measure
        // exists, and the width spec matches in both mode and size. Reusing it skips
        // super.onMeasure, so the children keep their earlier measurements.
        val height = if (reuseLastFullMeasureWhenProgressing && (progress < 1f) && (lastFullHeight > 0) && MeasureSpec.getMode(lastWidthSpec) == MeasureSpec.getMode(widthMeasureSpec) && MeasureSpec.getSize(lastWidthSpec) == MeasureSpec.getSize(widthMeasureSpec)) {
            lastFullHeight
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Caches the unscaled height and the width it was measured at, for reuse while the
            // fade is running.
            lastFullHeight = measuredHeight
            lastWidthSpec = widthMeasureSpec
            measuredHeight
        }
        measureWithProgress(widthMeasureSpec, height)
    }

    override fun changeState(state: FadeInOutViewGroup.State, animated: Boolean, duration: Long, force: Boolean) = setStateAnimated(state, animated, duration, force)

    override fun setCurAlpha(alpha: Float) { setAlpha(alpha) }

    override fun fadeOut(duration: Long, animated: Boolean) = animateFadeOut(animated, duration)

    override fun fadeIn(duration: Long, animated: Boolean) = animateFadeIn(animated, duration)

    override fun relayout() = requestLayout()

    override fun getCurAlpha(): Float = alpha

}
