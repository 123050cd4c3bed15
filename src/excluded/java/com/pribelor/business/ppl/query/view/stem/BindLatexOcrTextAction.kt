/*
 * Callback that reduces an ErrorAction with no message, empty text and no code into the stem view.
 */
package com.pribelor.business.ppl.query.view.stem

internal class BindLatexOcrTextAction(
    private val view: QuestionStemView,
) : () -> Unit {
    override fun invoke() {
        view.reduce(StemAction.ErrorAction(null, "", null))
    }
}
