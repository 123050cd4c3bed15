/*
 * A Runnable that, when run, passes the new text, the LaTeX view and the results of
 * bindLatexOcrText1 and bindLatexOcrText2 to the stem view's doBuildLatexOcrText.
 */
package com.pribelor.business.ppl.query.view.stem

import com.edu.onetex.latex.view.LaTeXView

class BindLatexOcrRunnable(
    val newText: String,
    val view: QuestionStemView,
    val render: LaTeXView,
) : Runnable {
    override fun run() {
        view.doBuildLatexOcrText(
            render, newText, bindLatexOcrText1(view), bindLatexOcrText2(newText, view, render)
        )
    }
}
