/*
 * Redraws its text range shifted right by startPadding and reports the measured width plus both
 * paddings as its advance. The measured width is truncated to Int. endPadding is fixed at 0, so
 * only the leading gap takes effect.
 */
package com.bytedance.android.ehi.ui.view.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class PaddedTextSpan(
    val startPadding: Int,
) : ReplacementSpan() {
    val endPadding: Int = 0

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        canvas.drawText(text, start, end, x + startPadding, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?,
    ): Int {
        return startPadding + paint.measureText(text, start, end).toInt() + endPadding
    }
}
