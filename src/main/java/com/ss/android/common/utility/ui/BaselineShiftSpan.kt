/*
 * Draws a text range as a replacement span, moved up by baselineShift pixels while keeping its
 * natural width. draw() and getSize() use the same range check, so an invalid range draws nothing
 * and takes no width. The shifted y is truncated, so y 40 with shift 3.5 gives 36.5 and is drawn
 * at 36.
 */
package com.ss.android.common.utility.ui

import android.text.style.ReplacementSpan

class BaselineShiftSpan(private val baselineShift : Float): ReplacementSpan() {
    override fun draw(
        canvas: android.graphics.Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: android.graphics.Paint
    ) {
        if (start < 0 || end < start || end > text.length) return
        // 计算新的y坐标，应用偏移量
        val newY = y - baselineShift
        // 只在指定范围内绘制文本
        canvas.drawText(text, start, end, x, newY.toInt().toFloat(), paint)
    }

    /**
     * fm is left unchanged here, so only the width is reported.
     */
    override fun getSize(
        paint: android.graphics.Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: android.graphics.Paint.FontMetricsInt?
    ): Int {
        // 确保范围有效
        if (start < 0 || end < start || end > text.length) return 0
        // 计算文本宽度
        return Math.round(paint.measureText(text, start, end))
    }
}
