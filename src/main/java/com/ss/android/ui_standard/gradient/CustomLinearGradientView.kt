/*
 * Fills the whole view with a linear gradient from caller-supplied colors and optional stops,
 * running top to bottom or left to right according to a styled orientation attribute. setColor
 * stores the arrays and rebuilds the paint shader. onSizeChanged records the new size and rebuilds
 * the shader again, because the gradient's end point is the view's height or width, and a shader
 * built before layout spans zero pixels.
 */
package com.ss.android.ui_standard.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ExtensionUtils
import logging.Logger

// 支持横向、纵向渐变
class CustomLinearGradientView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    companion object {
        const val VERTICAL = 0
    }

    private val paint = Paint()
    private var width = 0
    private var height = 0
    private var positions: FloatArray? = null
    private var colors: IntArray? = null

    // 0 vertical，1 horizontal
    private var orientation = VERTICAL

    init {
        context.obtainStyledAttributes(attrs, intArrayOf(R.attr.orientation)).apply {
            if (attrs != null) {
                // Index 0 matches the single attribute requested; when it is absent, the default 0
                // keeps the view vertical.
                orientation = getInt(0, 0)
            }
            recycle()
        }
    }

    fun setColor(positions: FloatArray?, colors: IntArray) {
        ExtensionUtils.runSafely({
            // Built only so the platform checks the arrays: fewer than two colors, or positions of
            // a different length, throw here before any field changes.
            LinearGradient(0f, 0f, 0f, 0f, colors, positions, Shader.TileMode.CLAMP)
            this.colors = colors
            this.positions = positions
            updateShader()
            requestLayout()
        }, null)
    }

    private fun updateShader() {
        colors?.let {
            paint.shader = if (orientation == VERTICAL) {
                LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    it,
                    positions,
                    Shader.TileMode.CLAMP
                )
            } else {
                LinearGradient(
                    0f,
                    0f,
                    width.toFloat(),
                    0f,
                    it,
                    positions,
                    Shader.TileMode.CLAMP
                )
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Logger.d(
            "VerticalLinearGradientView",
            "call onDraw, height: ${getHeight().toFloat()}, " +
                    "width: ${getWidth().toFloat()}",
        )
        // Uses the View's own getWidth/getHeight; the private copies only feed the shader.
        canvas.drawRect(0f, 0f, getWidth().toFloat(), getHeight().toFloat(), paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        Logger.d("VerticalLinearGradientView", "call onSizeChanged h: $h")
        height = h
        width = w
        updateShader()
    }
}
