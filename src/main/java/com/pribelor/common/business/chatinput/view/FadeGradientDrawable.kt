/*
 * Draws a vertical gradient over its bounds that fades from fully transparent at the top to an
 * opaque light color. The shader is rebuilt on every bounds change, and draw paints nothing until
 * one exists.
 */
package com.pribelor.common.business.chatinput.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

internal class FadeGradientDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        if (paint.shader == null) return
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reported as translucent because part of the gradient is transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // With zero or negative height the shader is cleared, so draw skips painting.
        if (bounds.height() <= 0) {
            paint.shader = null
            return
        }
        paint.shader = LinearGradient(
            0f,
            bounds.top.toFloat(),
            0f,
            bounds.bottom.toFloat(),
            COLORS,
            POSITIONS,
            Shader.TileMode.CLAMP,
        )
    }

    companion object {
        private val COLORS = intArrayOf(
            Color.argb(0, 250, 250, 251),
            Color.argb(255, 250, 250, 251),
            Color.argb(255, 250, 250, 251),
        )
        /**
         * Alpha rises from 0 to 255 over the top 25% of the height and then stays opaque. For
         * example, with height 200 the fade ends 50 pixels below the top.
         */
        private val POSITIONS = floatArrayOf(0f, 0.25f, 1f)
    }
}
