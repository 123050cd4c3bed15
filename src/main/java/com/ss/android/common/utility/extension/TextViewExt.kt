/*
 * Finds each run of digits in a TextView's text. It makes those runs sizeDp in size and shifts
 * them by topShift, then sets the styled copy back on the view.
 */
package com.ss.android.common.utility.extension

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.BaselineShiftSpan
import java.util.regex.Pattern

/**
 * 将文本中所有的数字设置为指定的大小，并调整其偏移
 *
 * @param sizeDp 被设置到数字部分的字体大小
 * @param topShift 数字部分的偏移量（dp）
 */
fun TextView.changeNumberStyle(sizeDp: Int, topShift: Int) {
    val originalText = text
    val spannable = SpannableStringBuilder(originalText)

    fun doIt() {
        // Matches use the original text. Their offsets are also valid in spannable, which is a
        // copy of it. For "Pay 12 in 3 days", both "12" and "3" get spans.
        val p = Pattern.compile("\\d+")
        val m = p.matcher(originalText)

        while (m.find()) {
            val with = m.start()
            val end = m.end()

            spannable.setSpan(AbsoluteSizeSpan(sizeDp, true), with, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(BaselineShiftSpan(UIUtils.dpToPx(BaseApplication.getAppContext(), topShift)), with, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        setText(spannable)
    }

    // The span work and setText are handed to runOnMainThread, because they touch the view.
    runOnMainThread(::doIt, null)
}

/** Lays the text out and draws it again. */
fun TextView.refresh() {
    // The layout is requested before invalidating, so size changes and redraw both apply.
    requestLayout()
    invalidate()
}

fun applyNumberStyle(textView: TextView, sizeDp: Int, topShift: Int) = textView.changeNumberStyle(sizeDp, topShift)
