/*
 * Handles a failed LaTeX render by showing newText as an answer with the error and code, then
 * retrying with the tags stripped.
 */
package com.pribelor.business.fullpage.query.view.stem

import com.edu.onetex.latex.view.LaTeXView

internal class LatexOcrResultCallback(
    private val newText: String,
    private val view: QuestionStemView,
    private val render: LaTeXView
) : (String, Int, String?) -> Unit {

    override fun invoke(_originText: String, state: Int, error: String?) {
        // Blank text sends no answer, but the retry below still runs.
        if (newText.isNotBlank()) {
            view.reduce(QuestionStemState.Answer(error, newText, state))
        }
        // Retry with the <tex> tags stripped
        val decodeText = newText.replace("<tex>", "").replace("</tex>", "")
        view.doBuildLatexOcrText(render, decodeText, NoOpAction, NoOpErrorCallback)
    }
}
