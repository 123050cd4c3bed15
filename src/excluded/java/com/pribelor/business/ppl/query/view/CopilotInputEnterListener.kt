/*
 * Turns a copilot input submission into two view actions: first a signal that asking has started,
 * then a chat send request carrying the question, its optional leading title and its content.
 */
package com.pribelor.business.ppl.query.view

import base.solver.app.ppl.chat.ChatParams
import base.solver.app.ppl.query.viewmodel.action.QueryActions
import com.ss.android.service.ppl.ObleLiaEvent

class CopilotInputEnterListener(private val view: QueryResultView) :
    Function3<String?, String?, String?, Unit> {

    override fun invoke(
        question: String?,
        leadingQuestionTitle: String?,
        questionContent: String?
    ) {
        view.actionHandler(QueryActions.CopilotAskStart)
        // A null or empty leading title marks the question as typed on the keyboard, and any
        // non-empty title marks it as a quick-select question.
        val eventName: ObleLiaEvent =
            if (leadingQuestionTitle.isNullOrEmpty()) ObleLiaEvent.CHAT_EVENT_CUSTOM_SOLVING_PAGE_KEYBOARD else ObleLiaEvent.QUICK_SELECT_ASK
        view.actionHandler(
            QueryActions.Chat.Send(
                ChatParams(
                    eventName = eventName,
                    question = question,
                    questionTitle = leadingQuestionTitle,
                    contents = questionContent
                ),
                "",
                false
            )
        )
    }
}
