package com.pribelor.business.ppl.query.view

import app.business.BusinessHandler2
import com.pribelor.business.ppl.query.uilayer.contract.UIAction

class AnswerStateHandler(private val component: QueryAnswerComponent): BusinessHandler2() {
    /**
     * The payload is ignored; every message asks the UI to show the add-info prompt.
     */
    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        component.uiActionCallback?.invoke(UIAction.ShowAddInfoAction)
    }

    override fun getWebviewId(): String {
        return component.webview?.hashCode().toString()
    }
}
