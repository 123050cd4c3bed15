/*
 * Draws a wrapped background, then paints color strips over it along the left, right and bottom
 * edges, each as thick as the matching inset. PaddingInsetsListener writes the insets and calls
 * invalidateSelf. Alpha and the color filter are applied to both the wrapped drawable and the
 * strip paint, so the two change together.
 */
package com.ss.android.common.utility.edgetoedge

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.Insets

/**
 * Wraps [wrappedDrawable] and draws [scrimPaint] over the left, right and
 * bottom areas given by [insets].
 */
class NavigationBarScrimDrawable(
    val wrappedDrawable: Drawable?,
    @ColorInt color: Int
) : Drawable() {
    val scrimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { setColor(color) }

    /**
     * Insets.NONE draws no strips until a listener sets real values.
     */
    var insets = Insets.NONE

    override fun draw(canvas: Canvas) {
        wrappedDrawable?.draw(canvas)
        // With bounds 0,0,1080,2400 and a bottom inset of 126, the bottom strip is the rectangle
        // 0,2274,1080,2400.
        val bounds = bounds
        if (insets.left > 0) {
            canvas.drawRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                (bounds.left + insets.left).toFloat(),
                bounds.bottom.toFloat(),
                scrimPaint
            )
        }
        if (insets.right > 0) {
            canvas.drawRect(
                (bounds.right - insets.right).toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                scrimPaint
            )
        }
        if (insets.bottom > 0) {
            canvas.drawRect(
                bounds.left.toFloat(),
                (bounds.bottom - insets.bottom).toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                scrimPaint
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        wrappedDrawable?.setAlpha(alpha)
        scrimPaint.setAlpha(alpha)
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        wrappedDrawable?.setColorFilter(colorFilter)
        scrimPaint.setColorFilter(colorFilter)
        invalidateSelf()
    }

    /**
     * Bounds are forwarded so the wrapped drawable fills the same area; the strips read bounds
     * directly at draw time.
     */
    override fun onBoundsChange(bounds: Rect) {
        wrappedDrawable?.setBounds(bounds)
    }
}
