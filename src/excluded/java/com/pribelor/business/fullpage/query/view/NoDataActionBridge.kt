/*
 * Opens the source panel whenever the H5 no-data event arrives.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction

class NoDataActionBridge(
	private val component: QueryAnswerComponent
) : WebViewBusinessHandler() {

	override fun getWebviewId(): String {
		return component.webview?.hashCode().toString()
	}

	/**
	 * The payload is never read, so every event sends OpenSourcePanelAction.
	 */
	override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
		component.uiActionListener?.invoke(UIAction.OpenSourcePanelAction)
	}
}
