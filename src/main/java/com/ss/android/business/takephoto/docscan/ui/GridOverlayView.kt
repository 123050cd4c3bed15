/*
 * Draws a rule-of-thirds guide as white strokes: a border pulled in by one pixel so it stays
 * inside the bounds, plus two vertical and two horizontal lines at one and two thirds of the width
 * and height.
 */
package com.ss.android.business.takephoto.docscan.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class GridOverlayView(context: Context) : View(context, null, 0) {
  private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.argb(230, 255, 255, 255)
    strokeWidth = 1f
    style = Paint.Style.STROKE
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Nothing is drawn until layout gives a size above one pixel, because the border uses width -
    // 1 and height - 1.
    if (width <= 1 || height <= 1) return
    canvas.drawRect(0f, 0f, width - 1f, height - 1f, gridPaint)
    // For example, a width of 900 puts the vertical lines at x = 300 and x = 600.
    val thirdW = width / 3f
    val thirdH = height / 3f
    canvas.drawLine(thirdW, 0f, thirdW, height.toFloat(), gridPaint)
    canvas.drawLine(2 * thirdW, 0f, 2 * thirdW, height.toFloat(), gridPaint)
    canvas.drawLine(0f, thirdH, width.toFloat(), thirdH, gridPaint)
    canvas.drawLine(0f, 2 * thirdH, width.toFloat(), 2 * thirdH, gridPaint)
  }
}
