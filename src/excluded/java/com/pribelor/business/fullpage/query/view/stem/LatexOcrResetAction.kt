/*
 * Clears the stem view to an answer with no error, no text and no code.
 */
package com.pribelor.business.fullpage.query.view.stem

internal class LatexOcrResetAction(
    private val view: QuestionStemView
) : () -> Unit {

    override fun invoke() {
        view.reduce(QuestionStemState.Answer(null, "", null))
    }
}
