/*
 * Ignores a null question. For any non-null question it calls repo.enableModelListPush with the
 * tag "fullQuestionEvent", without reading the question itself.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.welsato.h.question.proto.PB_QUESTION

internal class FullQuestionEventHandler(private val repo: CopilotRepository2) : (PB_QUESTION.Question?) -> Unit {
    override fun invoke(question: PB_QUESTION.Question?) {
        question ?: return
        repo.enableModelListPush("fullQuestionEvent")
    }
}
