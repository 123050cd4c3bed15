/*
 * Handles the H5 scroll-to-answer-top event by logging the payload and sending
 * AnswerViewPauseAction to the component's listener.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import logging.Logger

/**
 * 滑动到答案区域顶部
 *
 */
class ScrollToAnswerBridge(
	private val component: QueryAnswerComponent
) : WebViewBusinessHandler() {

	override fun getWebviewId(): String {
		return component.webview?.hashCode().toString()
	}

	/**
	 * This method does no scrolling itself, and the pause action carries none of the event data.
	 */
	override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
		Logger.d("QueryResultComponent", "scrollToAnswerAreaTop, data: $dataMap")
		component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.AnswerViewPauseAction)
	}
}
