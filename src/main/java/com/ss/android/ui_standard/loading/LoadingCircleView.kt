/*
 * Draws a circular loading indicator: a full background circle and an arc that moves round,
 * growing and then shrinking as progress goes from 0 to 1. Sizes are fixed at measure and layout
 * time. A looping linear animator can drive progress until it is stopped or the view is detached.
 */
package com.ss.android.ui_standard.loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication

class LoadingCircleView constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0,0) {

    /**
     * Kept between 0 and 1 by setProgress; writing the field directly skips that check and the
     * redraw.
     */
    @JvmField
    var progress = 0f
    var arcRadius: Float = 0F
    var circleRadius: Float = 0F

    private val strokeWidth: Float = UIUtils.dpToPx(BaseApplication.appContext, 3f)
    private var bgColor: Int =
        ContextCompat.getColor(BaseApplication.appContext, R.color.ui_standard_color_E6EEFF)
    private var progressColor: Int =
        ContextCompat.getColor(BaseApplication.appContext, R.color.ui_standard_color_94B7F9)
    private val paint: Paint = Paint()
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the endless animator so it stops updating a detached view.
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = width.toFloat() / 2.0f
        val centerY = height.toFloat() / 2.0f
        paint.color = bgColor
        canvas.drawCircle(centerX, centerY, circleRadius, paint)
        paint.color = progressColor
        // With drawProgress = 2p - p², the sweep is 720·(p - p²), which is zero at 0 and 1 and
        // largest at p = 0.5 with 180 degrees. At p = 0.25 the arc starts at 90 degrees and sweeps
        // 135.
        val drawProgress = 1.0f - Math.pow((1.0f - progress).toDouble(), 2.0).toFloat()
        canvas.drawArc(
            centerX - arcRadius,
            centerY - arcRadius,
            centerX + arcRadius,
            centerY + arcRadius,
            -90.0f + progress * 720.0f,
            720.0f * (drawProgress - progress),
            false,
            paint
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example at density 1 in a 40 px square: 20 - 1.5 (half the 3 dp strokeWidth) - 1.5 gives
        // a radius of 17, and the background circle uses the same radius.
        arcRadius = Math.min(width, height) / 2.0f - strokeWidth / 2.0f
        arcRadius -= UIUtils.dpToPx(BaseApplication.appContext, 1.5f)
        circleRadius = arcRadius
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The stroke actually painted is a tenth of the measured width capped at 40 dp, so 4 dp at
        // most; this is separate from the strokeWidth field used for the radius.
        paint.strokeWidth =
            Math.min(measuredWidth, UIUtils.dpToPx(BaseApplication.appContext, 40f).toInt()) / 10.0f
    }

    fun setProgress(progress: Float) {
        // Out-of-range values are ignored, leaving the last progress drawn.
        if (progress < 0.0f || progress > 1.0f) {
            return
        }
        this.progress = progress
        invalidate()
    }

    /** Draws in white over dark backgrounds: a faint white circle with a white arc. */
    fun setWhiteMode() {
        bgColor = 0x33FFFFFF
        progressColor = 0xFFFFFFFF.toInt()
        invalidate()
    }

    /** Spins the arc, one turn of progress 0 to 1 per second, until stopAnimation. */
    fun startAnimation() {
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { setProgress(it.animatedValue as Float) }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }
}
