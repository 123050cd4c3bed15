/*
 * Passes a URL sent by the web view on to the component as a preload request; an event without a
 * "url" entry is logged and then dropped.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import logging.Logger

class PreloadUrlHandler(private val component: QueryAnswerComponent): WebViewBusinessHandler() {
    override fun getWebviewId(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        Logger.d("QueryResultComponent", "preloadUrl: ${dataMap["url"] as String?}")
        val url = dataMap["url"] as String? ?: return
        component.uiActionCallback?.invoke(UIAction.PreloadUrlAction(url))
    }
}
