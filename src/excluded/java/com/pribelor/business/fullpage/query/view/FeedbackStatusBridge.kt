/*
 * Passes a card's feedback state from H5 to the component's listener as a
 * FeedbackStatusRefreshAction, after recording the payload as debug info.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import logging.Logger

/**
 * 卡片反馈态和业务层同步
 *
 */
class FeedbackStatusBridge(
	private val component: QueryAnswerComponent
) : WebViewBusinessHandler() {

	override fun getWebviewId(): String {
		return component.webview?.hashCode().toString()
	}

	override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
		// A feedbackType that is not a number throws from toInt here, before anything is sent.
		Logger.d("QueryResultComponent", "feedback status, answerId: ${dataMap["answerId"]}, feedbackType: ${dataMap["feedbackType"]?.toInt()}")
		// Events without questionId are dropped. A missing solutionId or answerId becomes the
		// string "null" through toString().
		val questionId = dataMap["questionId"] ?: return
		component.uiActionListener?.invoke(UIAction.AddDebugInfoAction("feedback_status, data: $dataMap"))
		component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.FeedbackStatusRefreshAction(
			questionId = questionId,
			solutionId = dataMap["solutionId"].toString(),
			feedbackType = dataMap["feedbackType"]?.toInt(),
			answerId = dataMap["answerId"].toString()
		))
	}
}
