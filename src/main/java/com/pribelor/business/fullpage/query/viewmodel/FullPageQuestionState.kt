/*
 * Marks whether the full page holds a question: idle, or one with its id, requester and query
 * flags.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.requester.QuestionSSERequester

sealed class FullPageQuestionState {
    object Idle : FullPageQuestionState()
    data class FullPageQuestion(
        val qid: String,
        val requester: QuestionSSERequester,
        val adPreloadDecisionGate: QueryFlags
    ) : FullPageQuestionState()
}
