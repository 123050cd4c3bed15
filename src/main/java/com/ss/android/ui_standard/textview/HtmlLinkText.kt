/*
 * Turns an HTML string into styled text, records where each link sits, and lets callers remove the
 * links and restyle chosen ranges with their own span, a grey text colour and a dashed underline.
 * The URL spans and their ranges are read once, at construction. A caller can therefore call
 * stripLinks and then pass the saved start and end to applyLinkSpan. Both methods change the same
 * shared builder.
 */
package com.ss.android.ui_standard.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.LineBackgroundSpan
import android.text.style.URLSpan
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResColor
import fonts.loadFont
import kotlin.math.min

// render text && add underline
class HtmlLinkText(
    context: Context,
    html: String,
) {
    val typeface: Typeface? = context.loadFont(R.font.ehi_ui_roboto_bold)
    val text: CharSequence = Html.fromHtml(html)
    val spannable = SpannableStringBuilder(text)
    /**
     * Each entry is (start, end, span). The ranges are read before anything is removed, so they
     * stay usable after stripLinks has detached the spans.
     */
    val urlSpans = spannable.getSpans(0, text.length, URLSpan::class.java).map {
        Triple(spannable.getSpanStart(it), spannable.getSpanEnd(it), it)
    }

    /**
     * Detaches every captured URLSpan from the shared builder and then returns a separate copy.
     * Spans added later with applyLinkSpan appear in spannable but not in this copy.
     */
    fun stripLinks(): Spannable {
        urlSpans.forEach { spannable.removeSpan(it.third) }
        return SpannableString.valueOf(spannable)
    }

    /**
     * All three spans use the same start, end and spanFlag, so the colour and the underline cover
     * exactly the range of the given span.
     */
    fun applyLinkSpan(start: Int, end: Int, spanFlag: Int, span: Any) {
        spannable.apply {
            setSpan(span, start, end, spanFlag)
            setSpan(DashedUnderlineSpan(start, end), start, end, spanFlag)
            setSpan(ForegroundColorSpan(getResColor(R.color.ui_standard_color_grey_text1)), start, end, spanFlag)
        }
    }


    /**
     * Span that draws a dashed line under text.
     */
    class DashedUnderlineSpan(val start: Int, val end: Int) : LineBackgroundSpan {
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = UIUtils.dip2Px(BaseApplication.appContext, 1.5f)
            color = ColorAlphaUtils.withAlpha(0.5f, getResColor(R.color.ui_standard_color_grey_text6))
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        }

        override fun drawBackground(
            canvas: Canvas, paint: Paint, left: Int, right: Int,
            top: Int, baseline: Int, bottom: Int, text: CharSequence,
            start: Int, end: Int, lnum: Int,
        ) {
            val spanStart = if (this.start <= start) {
                0f
            } else {
                paint.measureText(text, start, this.start)
            }

            val lineEndIndex = min(this.end, end)

            val spanEnd = if (lineEndIndex > start) {
                paint.measureText(text, start, lineEndIndex)
            } else {
                0f
            }

            val startX = left.toFloat() + spanStart
            val endX = left.toFloat() + spanEnd
            val underlineY = (baseline + paint.fontMetricsInt.descent * 2 / 3).toFloat()

            val path = Path().apply {
                moveTo(startX, underlineY)
                lineTo(endX, underlineY)
            }

            canvas.drawPath(path, this.paint)
        }
    }
}
