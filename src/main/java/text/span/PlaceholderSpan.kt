/*
 * Reserves inline space in text without painting anything, since draw is empty. getSize records
 * the paint's font metrics, width and ascent, and widens the line metrics to fit. getWidth,
 * getAscent and fontMetrics are only usable after a first getSize call.
 */
package text.span

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
    private var width = 0
    private var ascent = 0
    lateinit var fontMetrics: Paint.FontMetricsInt
    private var laidOut = false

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
    }

    @SuppressLint("DocumentExceptions")
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        laidOut = true

        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Ascent is negative above the baseline, so descent must exceed it, or the line would have
        // no height.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }

        width = DensityUtils.dpToPx(0f)
        ascent = DensityUtils.dpToPx(0f)

        // Return value
        fmi?.ascent = fontMetrics.ascent
        fmi?.descent = fontMetrics.descent
        fmi?.leading = fontMetrics.leading

        // Ensure ascent is set to max ascent value.
        if (fmi != null) {
            // For example, a stored ascent of 30 and a font ascent of -20 set fmi.ascent to -30.
            if (fmi.ascent > -ascent) {
                fmi.ascent = -ascent
            }

            // top and bottom are widened to cover both the font's extremes and the adjusted ascent
            // and descent.
            fmi.top = min(fontMetrics.top, fmi.ascent)
            fmi.bottom = max(fontMetrics.bottom, fmi.descent)
        }

        return width
    }

    fun getWidth(): Int {
        if (!laidOut) {
            throw IllegalStateException("PlaceholderSpan is not laid out yet.")
        }
        return width
    }

    fun getAscent(): Int {
        if (!laidOut) {
            throw IllegalStateException("PlaceholderSpan is not laid out yet.")
        }
        return ascent
    }
}
