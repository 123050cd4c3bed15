/*
 * Draws a circle centered in the view with a radius of half the view's height, filled with a
 * radial gradient of two or three colors. The setters store the colors and colorCount. Once the
 * view has a height, they call onSizeChanged with the current size to rebuild the paint shader,
 * then invalidate to redraw. onSizeChanged is the only place the shader is built: it centers the
 * gradient on the view, with a radius of half the height.
 */
package com.ss.android.ui_standard.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils
import com.welsato.h.ei_spark.proto.PB_EI_SPARK
import com.ss.android.common.utility.extension.ExtensionUtils

/**
 * Draws a circle filled with a radial gradient, centered in the view.
 */
class RadialGradientView : View {

    private var startColor: Int = 0
    private var endColor: Int = 0
    private var middleColor: Int = 0
    /**
     * 2 selects the two-color gradient; any other value, including the initial 0, uses three
     * colors, all 0 until a setter runs.
     */
    private var colorCount = 0
    private val paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 2.toFloat() binds before the division, so this is float division: a width of 101 gives
        // 50.5.
        val cx = width / 2.toFloat()
        val cy = height / 2.toFloat()

        canvas.drawCircle(cx, cy, height / 2.toFloat(), paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        val midW = w / 2
        // These are integer halves, so a height of 101 gives a gradient radius of 50 while
        // onDraw's circle has radius 50.5. CLAMP fills that outer half pixel with the end color.
        val midH = h / 2
        // The shader is built here on a size change, and again by the color setters once laid out.
        val shader = if (colorCount == 2) {
            RadialGradient(
                midW.toFloat(),
                midH.toFloat(),
                midH.toFloat(),
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
        } else {
            RadialGradient(
                midW.toFloat(),
                midH.toFloat(),
                midH.toFloat(),
                intArrayOf(
                    startColor,
                    middleColor,
                    endColor
                ),
                null,
                Shader.TileMode.CLAMP
            )
        }
        paint.shader = shader
    }

    constructor(context: Context) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setColor(startColor: Int, endColor: Int) {
        ExtensionUtils.runSafely({
            this.startColor = startColor
            this.endColor = endColor
            colorCount = 2
            // Passing the current size as both the new and the old size rebuilds the shader
            // without any real resize.
            if (height > 0) onSizeChanged(width, height, width, height)
            invalidate()
        }, null)
    }

    fun setColorList(colorList: List<PB_EI_SPARK.Color>) {
        ExtensionUtils.runSafely({
            // Lists of fewer than two colors are ignored; longer lists keep only their first three
            // entries, so 4 entries give colorCount 3.
            if (colorList.size > 1) {
                val realColorList = if (colorList.size > 3) colorList.subList(0, 3) else colorList
                //最多支持上色三个
                if (realColorList.size == 2) {
                    startColor = ColorAlphaUtils.withAlpha(realColorList[0].transparency,
                        Color.parseColor(realColorList[0].color))
                    endColor = ColorAlphaUtils.withAlpha(realColorList[1].transparency,
                        Color.parseColor(realColorList[1].color))
                } else {
                    startColor =  ColorAlphaUtils.withAlpha(realColorList[0].transparency,
                        Color.parseColor(realColorList[0].color))
                    middleColor = ColorAlphaUtils.withAlpha(realColorList[1].transparency,
                        Color.parseColor(realColorList[1].color))
                    endColor = ColorAlphaUtils.withAlpha(realColorList[2].transparency,
                        Color.parseColor(realColorList[2].color))
                }
                colorCount = realColorList.size
                // Before the first layout, onSizeChanged builds the shader from these colors.
                if (height > 0) onSizeChanged(width, height, width, height)
                invalidate()
            }
        }, null)
    }
}
