/*
 * ImageSpan that centres its drawable vertically. getSize returns the drawable width and stretches
 * the line metrics around it, draw moves the drawable to the middle of the glyphs, and skipNext
 * drops one pass on a length mismatch.
 */
package app.richtext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(
    drawable: Drawable,  val textLength: Int?, val text: CharSequence?
) : ImageSpan(drawable) {

    var skipNext = false

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int,
        y: Int, bottom: Int, paint: Paint
    ) {
        if (textLength != null && textLength != end - start && skipNext) {
            skipNext = false
            return
        }
        val drawable = drawable
        val fm = paint.fontMetricsInt
        // Midpoint of ascent and descent minus half the drawable height: y 100, ascent -30,
        // descent 10 and bottom 40 give 90 - 20 = 70.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.bottom / 2
        canvas.save()
        canvas.translate(x + 0, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
        // The span covers a different length than expected, so the next pass is skipped
        if (textLength != null && textLength != end - start) {
            // Only draw clears the flag, so getSize keeps returning 0 until the next draw call.
            skipNext = true
        }
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (textLength != null && textLength != end - start && skipNext) {
            return 0
        }
        val drawable = drawable
        val rect = drawable.bounds
        if (fm != null) {
            val fmp = paint.fontMetricsInt
            val fontHeight = fmp.bottom - fmp.top
            val drHeight = rect.bottom - rect.top
            // The centre sits a quarter of the font height above the baseline: a font height of 40
            // and a drawable height of 20 give ascent -20 and descent 0.
            val centerY = -fontHeight / 4
            fm.ascent = centerY - drHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drHeight / 2
            fm.descent = fm.bottom
        }
        return rect.right
    }
}
