/*
 * Predicts how many lines the query text wraps to in the given text view by laying it out
 * off-screen with the view's paint, padding and line spacing, without waiting for the view to draw
 * it.
 */
package com.pribelor.business.ppl.livetutor

import android.text.Layout
import android.text.StaticLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import lib.base.app.ui.util.res.ResourceUtils

class LiveTutorFragmentQueryTextLineCount(private val fragment: LiveTutorFragment, private val queryText: String, private val textView: GTextView) : () -> Int {

    override fun invoke(): Int {
        val paint = textView.paint
        // Before the first measure pass, fall back to the fragment width minus the horizontal margins.
        val width = textView.measuredWidth.takeIf { it > 0 }
            ?: fragment.view?.let { it.width - ResourceUtils.getDimensionPixelSize(R.dimen.live_tutor_question_tv_h_margin) * 2 }
            ?: return 0
        // Example: a width of 1000 px with 24 px padding on each side leaves 952 px per line.
        val availableWidth = width - textView.paddingLeft - textView.paddingRight
        val builder = StaticLayout.Builder.obtain(queryText, 0, queryText.length, paint, availableWidth)
        builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
        // Mirrors the view's font padding and spacing so the count matches what the view itself
        // would render.
        builder.setIncludePad(textView.includeFontPadding)
        builder.setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
        return builder.build().lineCount
    }
}
