/*
 * Answers the page's switch-model message by logging the map and asking the UI layer to change to
 * one fixed model key.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import logging.Logger

class SwitchModelHandler(val component: QueryAnswerComponent) : WebViewBusinessHandler() {
    override fun getWebviewHash(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handle(
        dataString: String,
        dataMap: Map<String, String>
    ) {
        Logger.d(
            "QueryResultComponent",
            "switch_model:" + "data=${dataMap}"
        )
        // The incoming data is only logged, and the target model never depends on it.
        component.uiActionListener?.invoke(
            UIAction.ChangeModelAction(
                "gauth_ai_pro"
            )
        )
    }
}
