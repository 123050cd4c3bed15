/*
 * Starts an ask-tutor action, with isAfterPurchase false, only when the event's questionId equals
 * the current questionId of the component's uiEventHandler.
 */
package com.pribelor.business.fullpage.query.view

import android.content.Context
import app.business.WebViewBusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction

/**
 * 事件中的题目与当前题目一致时，通知业务层问老师
 *
 */
class QuestionMatchBridge(
	private val context: Context,
	private val component: QueryAnswerComponent
) : WebViewBusinessHandler() {

	override fun getWebviewId(): String {
		return component.webview?.hashCode().toString()
	}

	override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
		// A missing id becomes 0, and an id that is not a number throws from toLong. When
		// uiEventHandler is null, the comparison is against null and nothing is sent.
		val questionIdInEvent = dataMap["questionId"]?.toLong() ?: 0L
		if (questionIdInEvent != component.uiEventHandler?.questionId) {
			return
		}
		component.uiActionListener?.invoke(UIAction.AskTutorAction(context, false))
	}
}
