/*
 * Turns a page request to show the feedback module into one ShowFeedbackModuleAction for the UI
 * layer. The action carries the component's web view and the feedbackElePageTop value, passed
 * through toIntSafely and UIUtils.a.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.toIntSafely
import logging.Logger

class FeedbackModuleHandler(val component: QueryAnswerComponent) : WebViewBusinessHandler() {
    /**
     * When the component has no web view, this returns the text "null", because Kotlin's toString
     * on a null receiver yields that string.
     */
    override fun getWebviewHash(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handle(
        dataString: String,
        dataMap: Map<String, String>
    ) {
        Logger.d(
            "QueryResultComponent",
            "show_feedback_module:" + "data=${dataMap}"
        )
        component.uiActionListener?.invoke(
            UIAction.AnswerViewUIAction.ShowFeedbackModuleAction(
                component.webview,
                UIUtils.a(
                    BaseApplication.appContext,
                    dataMap["feedbackElePageTop"].toIntSafely().toFloat(),
                ).toInt()
            )
        )
    }

}
