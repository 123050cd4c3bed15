package app.core.base.text.span

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.core.text.HtmlCompat

/**
 * Builds a text with links from HTML (`<a href>`): [spans] lists each link as (start, end, span),
 * a caller may put its own click span over a link's range, and [appendLinkSpan] marks a range as a
 * link (underlined).
 */
class LinkSpanBuilder(context: Context, html: String) {
    private val text = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))

    val spans: List<Triple<Int, Int, URLSpan>> = text.getSpans(0, text.length, URLSpan::class.java)
        .map { Triple(text.getSpanStart(it), text.getSpanEnd(it), it) }

    /** Puts [span] over start..end in place of the URL spans there. */
    fun replaceSpan(start: Int, end: Int, span: Any, flags: Int) {
        text.getSpans(start, end, URLSpan::class.java).forEach { text.removeSpan(it) }
        text.setSpan(span, start, end, if (flags == 0) Spanned.SPAN_EXCLUSIVE_EXCLUSIVE else flags)
    }

    fun appendLinkSpan(start: Int, end: Int) {
        text.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun build(): CharSequence = text
}
