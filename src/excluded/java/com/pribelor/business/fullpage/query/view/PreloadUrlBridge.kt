/*
 * Passes a URL sent by H5 to the component's listener as a PreloadUrlAction for preloading.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import logging.Logger

/**
 * 预加载h5传来的url
 *
 */
class PreloadUrlBridge(
	private val component: QueryAnswerComponent
) : WebViewBusinessHandler() {

	override fun getWebviewId(): String {
		return component.webview?.hashCode().toString()
	}

	override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
		Logger.d("QueryResultComponent", "preloadUrl: ${dataMap["url"]}")
		// An event without "url" is logged and dropped. An empty string is still forwarded.
		val preloadUrl = dataMap["url"] ?: return
		component.uiActionListener?.invoke(UIAction.PreloadUrlAction(preloadUrl))
	}
}
