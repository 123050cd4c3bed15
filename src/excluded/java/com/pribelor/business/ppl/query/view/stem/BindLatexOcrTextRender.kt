/*
 * Error callback for LaTeX stem rendering: it reports the failure as an ErrorAction when the text
 * is not blank, then renders again with the tex tags stripped and ignores both outcomes of that
 * second attempt.
 */
package com.pribelor.business.ppl.query.view.stem

import com.edu.onetex.latex.view.LaTeXView

internal class BindLatexOcrTextRender(
    private val newText: String,
    private val view: QuestionStemView,
    private val render: LaTeXView,
) : (String, Int, String?) -> Unit {
    override fun invoke(p1: String, p2: Int, p3: String?) {
        if (newText.isNotBlank()) {
            // The arguments are reordered here: the message p3 goes first, the text second and the
            // code p2 last.
            view.reduce(StemAction.ErrorAction(p3, newText, p2))
        }
        // 去掉 tex 标签后重新渲染
        val fuckTex = newText.replace("<tex>", "").replace("</tex>", "")
        view.doBuildLatexOcrText(render, fuckTex, BindLatexOcrTextEmpty(), BindLatexOcrTextIgnore())
    }
}
