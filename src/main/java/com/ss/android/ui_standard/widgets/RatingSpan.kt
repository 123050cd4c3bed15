/*
 * An ImageSpan that draws the fixed five-star drawable centered vertically on the text rather than
 * sitting on the baseline.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import com.renvenia.android.h.intelligence.R

class RatingSpan(context: Context) : ImageSpan(
    context, R.drawable.utility_appstore_5starts) {
    private val offsetX = 0

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        var transY = y.toFloat()
        // Take ascent -30, descent 8 and a drawable 40 pixels tall. The shift is (-30+8-40)/2 =
        // -31, so the drawable spans y-31 to y+9. Its center, y-11, matches the text's center.
        transY += ((paint.fontMetricsInt.ascent + paint.fontMetricsInt.descent
                - d.bounds.bottom) / 2).toFloat()
        canvas.translate(x + offsetX, transY)
        d.draw(canvas)
        canvas.restore()
    }

}
