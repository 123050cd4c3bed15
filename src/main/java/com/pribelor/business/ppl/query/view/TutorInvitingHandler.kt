/*
 * Runs after a tutor request is submitted. It builds a local solution for the question and
 * solution ids found in the event and hands it to the UI through the component's callback. The
 * solution holds exactly one event history entry, whose title and text come from string resources.
 * The service lookup runs last, after the action is dispatched.
 */
package com.pribelor.business.ppl.query.view

import app.business.BusinessHandler
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.extension.getResString
import logging.Logger
import zenravio.ZenraVioServiceImpl

class TutorInvitingHandler(private val component: QueryAnswerComponent): BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
        val questionId = dataMap["questionId"] as String?
        val questionIdNum = questionId?.toLong() ?: 0L
        val solutionId = dataMap["solutionId"] as String?
        val solutionIdNum = solutionId?.toLong() ?: 0L
        Logger.d("QueryResultComponent", "askTutorSubmitedHandler, questionId: $questionIdNum, solutionId: $solutionIdNum")
        val solution = PB_QUESTION.Solution().apply {
            this.questionID = questionIdNum
            this.solutionID = solutionIdNum
            this.solutionType = 3
            // The history list is set to a single entry rather than appended to.
            eventHistoryList = listOf<PB_QUESTION.EventHistory>(
                PB_QUESTION.EventHistory().apply {
                    this.event = 1
                    this.eventTitle = getResString(R.string.ppl_tutor_inviting)
                    this.eventText = getResString(R.string.ppl_tutor_inviting_content)
                }
            )
        }
        // If the component has no callback, the built solution is discarded.
        component.uiActionCallback?.invoke(UIAction.AskTutorSubmitAction(solution))

        ZenraVioServiceImpl.getZenraVio()
    }
}
