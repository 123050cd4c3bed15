/*
 * Turns feedback-status events from the component's web view into a feedback refresh action for
 * the answer view. A debug-info action is sent first.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import logging.Logger

class FeedbackStatusBridge(
    private val component: QueryAnswerComponent
) : WebViewBusinessHandler() {

    override fun getWebviewId(): String = component.getWebview()?.hashCode().toString()

    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        val answerId = dataMap["answerId"] as String?
        val feedbackType = (dataMap["feedbackType"] as String?)?.toInt()
        Logger.d("QueryResultComponent", "feedback status, answerId: $answerId, feedbackType: $feedbackType")
        // Without a questionId, only the log line runs. Neither the debug action nor the refresh
        // action is sent.
        val questionId = dataMap["questionId"] as String? ?: return
        component.uiActionCallback?.invoke(
            UIAction.AddDebugInfoAction("feedback_status, data: $dataMap")
        )
        component.uiActionCallback?.invoke(
            UIAction.AnswerViewUIAction.FeedbackStatusRefreshAction(
                questionId = questionId,
                solutionId = dataMap["solutionId"].orEmpty(),
                feedback = feedbackType,
                answerId = dataMap["answerId"].toString()
            )
        )
    }
}
