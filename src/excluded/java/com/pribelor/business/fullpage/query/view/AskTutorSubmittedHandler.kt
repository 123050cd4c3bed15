/*
 * Turns a tutor-request submission into a local Solution record. The question and solution ids
 * from the event go into a PB_QUESTION.Solution together with one event history entry that carries
 * the localized inviting title and text. That solution is sent to the component as an
 * AskTutorSubmitAction.
 */
package com.pribelor.business.fullpage.query.view

import app.business.BusinessHandler
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.extension.getString
import logging.Logger
import zenravio.ZenraVioServiceProxy

class AskTutorSubmittedHandler(private val component: QueryAnswerComponent) : BusinessHandler {

    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, triggerName: String?) {
        // A missing key gives 0L, but a present value that is not a valid long, such as "" or
        // "12a", makes toLong throw NumberFormatException.
        val questionId = dataMap["questionId"]?.toLong() ?: 0L
        val solutionId = dataMap["solutionId"]?.toLong() ?: 0L
        Logger.d("QueryResultComponent","askTutorSubmitedHandler, questionId: $questionId, solutionId: $solutionId")
        val solution = PB_QUESTION.Solution().apply {
            this.questionID = questionId
            this.solutionID = solutionId
            this.solutionType = 3
            // The history list holds exactly one entry, and its title and body are read from
            // string resources.
            this.eventHistoryList = listOf(PB_QUESTION.EventHistory().apply {
                event = 1
                eventTitle = getString(R.string.ppl_tutor_inviting)
                eventText = getString(R.string.ppl_tutor_inviting_content)
            })
        }
        component.uiActionListener?.invoke(UIAction.AskTutorSubmitAction(solution))
        ZenraVioServiceProxy.getZenraVio()
    }
}
