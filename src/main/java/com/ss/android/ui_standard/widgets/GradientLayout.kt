/*
 * A FrameLayout that paints a rounded-rectangle horizontal gradient behind its children and, while
 * it is clickable and pressed, draws maskPaint over them. onMeasure places the gradient line
 * across the middle of the measured size. onDraw builds the shader from those values and the color
 * fields on the first draw, and dispatchSetPressed invalidates so the press overlay appears and
 * disappears.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

class GradientLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val drawRect: RectF = RectF()
    val paint: Paint = Paint()
    val maskPaint: Paint = Paint()

    var radius: Int = 0

    var startColor: Int = 0
    var secondColor: Int = 0
    var secondOffset: Float = 0f
    var endColor: Int = 0

    var shaderGradient: LinearGradient? = null
    var centerY: Float = 0f
    var startX: Float = 0f
    var endX: Float = 0f

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            canvas.save()
            // The shader is built once and cached, so later changes to colors or size do not
            // rebuild it unless shaderGradient is set back to null.
            if (shaderGradient == null) {
                // A secondOffset of 0 gives a two-color gradient. Otherwise secondColor sits at
                // that fraction of the width; for example, 0.3 places it 30% from the left edge.
                if (secondOffset == 0f) {
                    shaderGradient = LinearGradient(startX, centerY, endX, centerY, startColor,
                            endColor, Shader.TileMode.CLAMP)
                } else {
                    shaderGradient = LinearGradient(startX, centerY, endX, centerY, intArrayOf(startColor, secondColor, endColor),
                            floatArrayOf(0f, secondOffset, 1f), Shader.TileMode.CLAMP)
                }
                paint.shader = shaderGradient
            }
            drawRect.set(0f, 0f, width.toFloat(), height.toFloat())
            canvas.drawRoundRect(drawRect, radius.toFloat(), radius.toFloat(), paint)
            canvas.restore()
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        if (isClickable && isPressed && canvas != null) {
            canvas.save()
            drawRect.set(0f, 0f, width.toFloat(), height.toFloat())
            canvas.drawRoundRect(drawRect, radius.toFloat(), radius.toFloat(), maskPaint)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerY = measuredHeight / 2f
        startX = 0f
        endX = measuredWidth - startX
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        invalidate()
    }
}
