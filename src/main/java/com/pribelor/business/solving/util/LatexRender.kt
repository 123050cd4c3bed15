package com.pribelor.business.solving.util

import com.edu.ev.latex.android.LaTeXtView

/**
 * Shows [text] (LaTeX or plain) in the view for the question [questionId]; a missing text can't be
 * shown and gives false.
 */
@Suppress("UNUSED_PARAMETER")
fun LaTeXtView.renderLatex(text: String?, questionId: String): Boolean {
    if (text == null) return false
    setLaTeXText(text)
    return true
}
