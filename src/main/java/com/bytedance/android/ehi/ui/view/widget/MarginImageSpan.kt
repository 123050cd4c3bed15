/*
 * Draws an image span with horizontal margins, centred vertically on the text. The drawable's
 * bounds set both its advance width and the line metrics it reports. The touch callbacks are final
 * no-ops. Subclasses can paint on top through drawOverlay, which runs in the drawable's translated
 * space.
 */
package com.bytedance.android.ehi.ui.view.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.MotionEvent

open class MarginImageSpan(
    drawable: Drawable,
    val startMargin: Int = 0,
    val endMargin: Int = 0,
    verticalAlignment: Int = ALIGN_BOTTOM,
) :
    ImageSpan(drawable, verticalAlignment), TouchAwareSpan {

    open fun drawOverlay(canvas: Canvas) {}

    final override fun onTouchEvent(e: MotionEvent) {}

    final override fun onCancel() {}

    final override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val drawable = drawable
        val fontMetricsInt = paint.fontMetricsInt
        // Centres the drawable on the text's midline. For example, with y=100, ascent=-30,
        // descent=10 and a bounds bottom of 40, the result is 0.5*(110+70-40)=70, so the image
        // spans 70..110 around the midline at 90.
        val transY = (0.5f *
                (y + fontMetricsInt.descent + y + fontMetricsInt.ascent - drawable.bounds.bottom)).toInt()

        canvas.save()
        canvas.translate(x + startMargin, transY.toFloat())
        drawable.draw(canvas)
        drawOverlay(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?,
    ): Int {
        val drawable = drawable
        val rect = drawable.bounds
        fontMetricsInt?.let {
            val fmPaint = paint.fontMetricsInt
            val h = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top
            val ctMargin = h / 4
            // The line box is as tall as the drawable and is raised by a quarter of the text
            // height. For example, a drawable 40 high with text 40 high gives top -30 and bottom
            // 10.
            val modifyValue = drHeight / 2 - ctMargin
            val top = -(drHeight / 2 + ctMargin)
            val bottom = modifyValue
            it.apply {
                this.ascent = top
                this.descent = bottom
                this.top = top
                this.bottom = bottom
            }
        }
        // The advance uses bounds.right as the drawable's width, plus both margins.
        return startMargin + rect.right + endMargin
    }
}
