package app.richtext

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An inline image in rich text: it takes its drawable's width, and the line grows to hold it.
 */
@RunWith(RobolectricTestRunner::class)
class CenteredImageSpanTest {

    private fun drawable(width: Int, height: Int) = ColorDrawable(Color.RED).apply { setBounds(0, 0, width, height) }

    @Test
    fun imageShowsInTextLineSizedByItsDrawable() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val text = SpannableString("a * b")
        text.setSpan(CenteredImageSpan(drawable(30, 80), null, null), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val view = TextView(activity).apply { this.text = text; textSize = 10f }
        activity.setContentView(view)
        view.measure(0, 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val line = view.layout
        assertTrue(line.getLineBottom(0) - line.getLineTop(0) >= 80)
        val plain = TextView(activity).apply { this.text = "a * b"; textSize = 10f }
        plain.measure(0, 0)
        assertTrue(view.measuredWidth > plain.measuredWidth)
    }

    @Test
    fun spanOverAnotherLengthDrawsEveryOtherPass() {
        val span = CenteredImageSpan(drawable(30, 20), 3, "abc")
        val paint = Paint()
        val fm = Paint.FontMetricsInt()
        // The span covers one character though it stands for three: after one draw the next is
        // skipped and measures zero.
        assertEquals(30, span.getSize(paint, "x", 0, 1, fm))
        span.draw(Canvas(), "x", 0, 1, 0f, 0, 10, 20, paint)
        assertEquals(0, span.getSize(paint, "x", 0, 1, fm))
        span.draw(Canvas(), "x", 0, 1, 0f, 0, 10, 20, paint)
        assertEquals(30, span.getSize(paint, "x", 0, 1, fm))
        // Over its own length it never skips.
        val whole = CenteredImageSpan(drawable(30, 20), 1, "x")
        whole.draw(Canvas(), "x", 0, 1, 0f, 0, 10, 20, paint)
        assertEquals(30, whole.getSize(paint, "x", 0, 1, fm))
    }
}
