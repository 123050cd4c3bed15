/*
 * Fills the view with a top-to-bottom gradient of two or three colors. setColor takes two color
 * ints directly, and setColorList takes proto colors, each a color string plus a transparency.
 * Both store colorCount and the colors, then rebuild the paint shader through updateShader.
 * onSizeChanged records the height and rebuilds the shader again, because the gradient ends at
 * that height. onDraw only paints the rectangle with whatever shader is current.
 */
package com.ss.android.ui_standard.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils
import com.welsato.h.ei_spark.proto.PB_EI_SPARK
import com.ss.android.common.utility.extension.ExtensionUtils
import logging.Logger

/**
 * @ClassName LinearGradientView
 * @Description 垂直渐变色View
 */
class LinearGradientView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var startColor: Int = 0
    private var endColor: Int = 0
    private var middleColor: Int = 0
    /**
     * 2 selects the two-color gradient; any other value, including the initial 0, uses start,
     * middle and end. Before any setter runs, all three are 0 (fully transparent), so nothing
     * visible is drawn.
     */
    private var colorCount = 0

    /**
     * Only height is cached; width in this class is the View's own.
     */
    private var height = 0
    private val paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Logger.d("VerticalLinearGradientView", "call onDraw, height: ${getHeight().toFloat()}, " +
                "width: ${width.toFloat()}",)
        canvas.drawRect(0f, 0f, width.toFloat(), getHeight().toFloat(), paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        Logger.d("VerticalLinearGradientView", "call onSizeChanged h: $h")
        height = h
        updateShader()
    }

    fun setColor(startColor: Int, endColor: Int) {
        ExtensionUtils.runSafely({
            this.startColor = startColor
            this.endColor = endColor
            colorCount = 2
            updateShader()
        }, null)
    }

    fun setColorList(colorList: List<PB_EI_SPARK.Color>) {
        Logger.d("VerticalLinearGradientView", "call setColorList, colorList: $colorList")
        ExtensionUtils.runSafely({
            // A list of zero or one color is ignored, and the previous shader stays.
            if (colorList.size > 1) {
                // A list of 5 keeps indexes 0 to 2, and colorCount becomes 3.
                val realColorList = if (colorList.size > 3) colorList.subList(0, 3) else colorList
                //最多支持上色三个
                if (realColorList.size == 2) {
                    // Color.parseColor throws for a string it cannot parse, which leaves the later
                    // assignments in this block unrun.
                    startColor = ColorAlphaUtils.withAlpha(realColorList[0].transparency,
                        Color.parseColor(realColorList[0].color))
                    endColor =  ColorAlphaUtils.withAlpha(realColorList[1].transparency,
                        Color.parseColor(realColorList[1].color))
                } else {
                    startColor =  ColorAlphaUtils.withAlpha(realColorList[0].transparency,
                        Color.parseColor(realColorList[0].color))
                    middleColor =  ColorAlphaUtils.withAlpha(realColorList[1].transparency,
                        Color.parseColor(realColorList[1].color))
                    endColor =  ColorAlphaUtils.withAlpha(realColorList[2].transparency,
                        Color.parseColor(realColorList[2].color))
                }
                colorCount = realColorList.size
                updateShader()
            }
        }, null)
    }

    private fun updateShader() {
        Logger.d(
            "VerticalLinearGradientView", "call updateShader" + ", " +
                    "startColor: $startColor, endColor: $endColor," + " height: $height"
        )
        // With colorCount 2, middleColor keeps its old value but is not used.
        paint.shader = if (colorCount == 2) {
            LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(
                0f,
                0f,
                0f,
                height.toFloat(),
                intArrayOf(
                    startColor,
                    middleColor,
                    endColor
                ),
                null,
                Shader.TileMode.CLAMP
            )
        }
    }
}
