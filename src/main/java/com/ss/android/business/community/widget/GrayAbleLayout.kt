/*
 * Draws its children in grayscale on demand. setGrayEnable stores a flag and posts a redraw. While
 * the flag is set, dispatchDraw draws the children into a layer whose paint has zero saturation,
 * so the layer comes out gray when restored.
 */
package com.ss.android.business.community.widget

import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.widget.FrameLayout

class GrayAbleLayout protected constructor() : FrameLayout(null) {
    private val grayPaint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }
    private var grayEnabled = false

    override fun dispatchDraw(canvas: Canvas?) { // 在 dispatchDraw 中设置灰度图层
        // Save and restore use the same condition, so every saved layer is restored.
        if (grayEnabled && canvas != null) canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        if (grayEnabled && canvas != null) canvas.restore()
    }

    fun setGrayEnable(enable: Boolean) {
        grayEnabled = enable
        postInvalidate()
    }
}
