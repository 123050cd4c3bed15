/*
 * Container that paints a top-to-bottom linear gradient of two colours behind its children. The
 * shader is rebuilt only when setGradientColors runs, and onDraw puts the current shader on one
 * Paint each frame.
 */
package com.quanotec.business.query.inputpage.uilayer.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class AlphaGradientBgConstraintLayout(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {
    private val paint: Paint
    private var shader: LinearGradient
    private var startColor: Int
    private var endColor: Int

    init {
        this.paint = Paint()
        // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white, so both ends match and the fill
        // stays flat until colours are set.
        this.startColor = -0x1
        this.endColor = -0x1
        this.shader = getShader()
        // ViewGroups skip onDraw by default, and without this the gradient would never be painted.
        setWillNotDraw(java.lang.Boolean.FALSE)
    }

    private fun getShader(): LinearGradient {

        // The gradient runs from y 0 to the height the view has when the shader is built, and
        // CLAMP extends the end colours past that span.
        return  LinearGradient(0.00f, 0.00f, 0f, height.toFloat(),
                   intArrayOf(this.startColor, this.endColor),
                   floatArrayOf(0.00f, 1.00f), Shader.TileMode.CLAMP)
    }

    fun setGradientColors(startColor: Int, endColor : Int){
        this.startColor = startColor
        this.endColor = endColor
        shader = getShader()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.shader = shader
        canvas.drawRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), paint)
        super.onDraw(canvas)
    }
}
