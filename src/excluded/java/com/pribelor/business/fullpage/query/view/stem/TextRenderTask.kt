/*
 * Runnable that applies auto-sized text to a GTextView through QuestionStemView.applyAutoSizeText
 * when it runs.
 */
package com.pribelor.business.fullpage.query.view.stem

import com.bytedance.android.ehi.ui.view.GTextView

internal class TextRenderTask(
    private val stemView: QuestionStemView,
    private val textView: GTextView,
    private val newText: String,
) : Runnable {
    override fun run() {
        stemView.applyAutoSizeText(textView, newText)
    }
}
