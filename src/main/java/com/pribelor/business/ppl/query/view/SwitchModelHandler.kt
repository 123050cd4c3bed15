/*
 * Answers a model-switch event from the web view by requesting a change to one fixed model id;
 * whatever the payload holds, only the log sees it.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import logging.Logger

class SwitchModelHandler(private val component: QueryAnswerComponent) : WebViewBusinessHandler() {
    override fun getWebviewId(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        Logger.d("QueryResultComponent", "switch_model:data=${dataMap}")
        component.uiActionCallback?.invoke(UIAction.ChangeModelAction("gauth_ai_pro"))
    }
}
