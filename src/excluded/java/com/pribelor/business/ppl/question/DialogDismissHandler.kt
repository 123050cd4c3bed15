/*
 * Closes the copilot dialog when the observed answer changes, but only if it is showing, and the
 * answer value itself is ignored.
 */
package com.pribelor.business.ppl.question

import common.intelligence.answer.core.solution.AnswerItem

class DialogDismissHandler(private val fragment: QuestionFragment) : (AnswerItem?) -> Unit {
    override fun invoke(answer: AnswerItem?) {
        fragment.copilotDialog?.let {
            if (it.dialog?.isShowing == true) {
                it.dismissDialog()
                fragment.copilotDialog = null
            }
        }
    }
}
