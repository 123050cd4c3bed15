/*
 * Paints no margin of its own. When it is drawn for the layout's final line and that line is
 * ellipsized, it translates the canvas by the sum of LayoutMeasure.measureLeft and measureRight.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

// Shifts the last line horizontally when it is ellipsized.
class EllipsisOffsetSpan : LeadingMarginSpan {
    /**
     * Returning 0 reserves no margin width, so line breaking is unaffected.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        // Only the layout's last line, found from the start offset, is considered.
        if (line != layout.lineCount - 1) return

        if (layout.getEllipsisCount(line) > 0) {
            val w = LayoutMeasure.measureLeft(layout, line, paint).plus(
                LayoutMeasure.measureRight(layout, line, paint)
            )
            if (w != 0f) {
                canvas!!.translate(w, 0f)
            }
        }
    }
}
