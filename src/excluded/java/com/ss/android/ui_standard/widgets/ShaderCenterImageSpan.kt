/*
 * An ImageSpan that paints its image through a Paint shader, which may mask a caller-supplied
 * shader to the image's shape; it centers the image vertically on the text and pads it with start
 * and end margins.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.text.style.ImageSpan

import androidx.core.graphics.drawable.toBitmap

import com.app.base.ui.utils.resource.loadDrawable

import c.l.b.j.a.n2

class ShaderCenterImageSpan(
    context: Context,
    val resourceId: Int,
    val startMargin: Int,
    val endMargin: Int,
    tag: String,
    val getShader: () -> Shader?
) : ImageSpan(context, resourceId) {

    private val drawable = loadDrawable(resourceId)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    /**
     * Rasterized from the span's getDrawable(); draw paints this bitmap, while the separately
     * loaded drawable only supplies the height used for centering.
     */
    private val bitmap = getDrawable()?.toBitmap()

    init {
        bitmap?.width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        drawable ?: return
        bitmap ?: return
        val saveCount = canvas.save()
        // 无论绘制是否出错都恢复画布状态
        n2({ e ->
            canvas.restoreToCount(saveCount)
        }) {
            // 图片相对文字垂直居中
            val yWithGravity =
                y + (paint.fontMetricsInt.ascent + paint.fontMetricsInt.descent - drawable.bounds.bottom) / 2
            val xWithGravity = x + startMargin
            // Example: ascent -28, descent 8 and image height 20 give (-28+8-20)/2 = -20, so the
            // image spans y-20 to y and its middle, y-10, matches the text's middle.
            canvas.translate(xWithGravity, yWithGravity.toFloat())

            val paint = Paint()
            val shader = getShader.invoke()
            val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            if (shader != null) {
                // DST_IN keeps the supplied shader's colors only where the bitmap is opaque, so
                // those colors take the image's outline.
                paint.shader = ComposeShader(
                    shader,
                    bitmapShader,
                    PorterDuff.Mode.DST_IN
                )
            } else {
                paint.shader = bitmapShader
            }
            canvas.drawRect(
                0F,
                0F,
                bitmap.width.toFloat(),
                bitmap.height.toFloat(),
                paint
            )
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Widens the span by both margins, e.g. 40 + 4 + 6 = 50; draw shifts only by startMargin,
        // so endMargin stays as blank space after the image.
        return super.getSize(paint, text, start, end, fm) + startMargin + endMargin
    }
}
