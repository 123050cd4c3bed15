package com.pribelor.business.concurrent_solving.result

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Border of a loading pro card with a light that runs around it: startRotation turns
 * borderRotation a full circle every two seconds until stopRotation.
 */
class CyroTorProFlowBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var borderRotation = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * resources.displayMetrics.density
    }
    private val matrix = Matrix()
    private var animator: ValueAnimator? = null

    fun startRotation() {
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                borderRotation = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopRotation() {
        animator?.cancel()
        animator = null
    }

    override fun onDetachedFromWindow() {
        stopRotation()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        paint.shader = SweepGradient(cx, cy, intArrayOf(Color.TRANSPARENT, Color.WHITE, Color.TRANSPARENT), null).apply {
            matrix.setRotate(borderRotation, cx, cy)
            setLocalMatrix(matrix)
        }
        val inset = paint.strokeWidth / 2
        val radius = 12f * resources.displayMetrics.density
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, radius, radius, paint)
    }
}
