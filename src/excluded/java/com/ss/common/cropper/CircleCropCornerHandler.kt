/*
 * Draws a bitmap handle at a point with a rotation, and tests whether a touch point lies in a
 * fixed-size rectangle. The sizes are converted from dp to pixels in the companion object, and the
 * paint is built lazily on first use.
 */
package com.ss.common.cropper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import base.app.cropper.handler.CropHandler
import base.foundation.ui.util.DensityUtils
import com.ss.android.common.utility.context.BaseApplication

class CircleCropCornerHandler(private val bitmap: Bitmap) : CropHandler {
    private val paintLazy: Lazy<Paint> = lazy {
        Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
        }
    }

    companion object {
        /**
         * These are computed on first access to the companion, which needs the application
         * instance to exist by then.
         */
        val padding = DensityUtils.dp2px(BaseApplication.getInstance(), 16f).toInt()
        val width = DensityUtils.dp2px(BaseApplication.getInstance(), 76f).toInt()
        val height = DensityUtils.dp2px(BaseApplication.getInstance(), 60f).toInt()
        val cornerRadius = DensityUtils.dp2px(BaseApplication.getInstance(), 32f).toInt()

        val cornerSize = DensityUtils.dp2px(BaseApplication.getInstance(), 32f).toInt()
    }

    fun drawHandle(canvas: Canvas, size: Int, paint: Paint, x: Float, y: Float, rotation: Float) {
        canvas.save()
        // Translating before rotating makes the bitmap turn about (x, y), and the -size/2 offsets
        // centre it there; restore() undoes both.
        canvas.translate(x, y)
        canvas.rotate(rotation)
        canvas.drawBitmap(
            bitmap,
            -size / 2f,
            -size / 2f,
            paint
        )
        canvas.restore()
    }

    fun getPaint(): Paint = paintLazy.value

    fun contains(x: Float, y: Float, centerX: Float, centerY: Float): Boolean {
        // The box starts at the given point and reaches right and down. At density 2, width is 152
        // px, so with centerX 100, x from 100 to 252 matches.
        return inBounds(x, y,
            centerX, centerX + width,
            centerY, centerY + height)
    }

    fun inBounds(x: Float, y: Float, minX: Float, maxX: Float, minY: Float, maxY: Float): Boolean {
        // Both ranges are closed, so points on the edges count as inside.
        return (x in minX..maxX) && (y in minY..maxY)
    }
}
