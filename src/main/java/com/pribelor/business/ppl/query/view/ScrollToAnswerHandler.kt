/*
 * Handles the web view's scroll-to-answer event by having the component show its loading state;
 * the event's data is only written to the log.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import logging.Logger

class ScrollToAnswerHandler(private val component: QueryAnswerComponent): WebViewBusinessHandler() {
    override fun getWebviewId(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        Logger.d("QueryResultComponent", "scrollToAnswerAreaTop, data: $dataMap")
        component.uiActionCallback?.invoke(UIAction.AnswerViewUIAction.ShowLoadingAction)
    }
}
