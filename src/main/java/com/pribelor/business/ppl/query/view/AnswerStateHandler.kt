/*
 * Reacts to any event from the answer web view by asking the component's UI callback to show the
 * add-info action, ignoring the payload.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction

class AnswerStateHandler(private val component: QueryAnswerComponent): WebViewBusinessHandler() {
    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        component.uiActionCallback?.invoke(UIAction.ShowAddInfoAction)
    }

    /**
     * With no web view, the safe call yields null and the id becomes the string "null".
     */
    override fun getWebviewId(): String {
        return component.webview?.hashCode().toString()
    }
}
