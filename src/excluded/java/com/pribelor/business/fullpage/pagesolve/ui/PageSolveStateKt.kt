/*
 * Adds an extension property that tells whether a QueryResultState has anything to show, by
 * checking each content field of answerData plus two top-level fields.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import app.event3.QueryResultState

/**
 * 判断当前 QueryResultState 是否有可渲染的内容：任一内容字段非空即为 true。
 */
val QueryResultState.hasPageContent: Boolean
    get() {
        val answer = answerData
        // Ten checks are ANDed and then negated. For example, an answer with only a blank
        // answerTitle and empty steps still gives false, because blank titles count as empty.
        return !(answer.solutionSelection == null &&
            answer.questionAnswer == null &&
            answer.solution == null &&
            answer.pageAnswer == null &&
            answer.answerTitle.isNullOrBlank() &&
            answer.steps.isEmpty() &&
            answer.chatMessages.isNullOrEmpty() &&
            answer.solutionMessages.isNullOrEmpty() &&
            liveTutorEntranceType == null &&
            !hasGauthAiProSolution)
    }
