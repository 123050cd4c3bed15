package com.ss.android.business.web.tooltips

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/** Dims the screen except the highlighted selection. */
class MaskView(context: Context) : View(context) {
    private val paint = Paint().apply { color = Color.parseColor("#66000000") }
    private var highlight: RectF? = null

    fun setHighLightAreaParams(params: ToolTipsTargetParams?) {
        highlight = params?.let { RectF(it.rect) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            highlight?.let { addRect(it, Path.Direction.CW) }
        }
        canvas.drawPath(path, paint)
    }
}
