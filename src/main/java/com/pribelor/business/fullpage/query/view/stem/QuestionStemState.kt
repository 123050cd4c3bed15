/*
 * View actions for the stem: loading, empty, or an answer with text, an optional title and a code.
 */
package com.pribelor.business.fullpage.query.view.stem

import app.dispatch.ViewAction

sealed interface QuestionStemState : ViewAction {
    object Loading : QuestionStemState
    object Empty : QuestionStemState
    class Answer(val title: String?, val text: String, val code: Int?) : QuestionStemState
}
