/*
 * A Runnable that, when run, calls QuestionStemView.adjustTextSize with the stem view, the text
 * view and the new text.
 */
package com.pribelor.business.ppl.query.view.stem

import com.bytedance.android.ehi.ui.view.GTextView

class SetStemTextRunnable(
    val view: QuestionStemView,
    val render: GTextView,
    val newText: String,
) : Runnable {
    override fun run() {
        QuestionStemView.adjustTextSize(view, render, newText)
    }
}
