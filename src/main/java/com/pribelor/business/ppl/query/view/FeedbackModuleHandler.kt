/*
 * Forwards the web page's request to show the feedback module, passing the web view and the
 * module's top offset, which is read from "feedbackElePageTop" in dp and converted to pixels.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.toIntSafe
import logging.Logger

class FeedbackModuleHandler(private val component: QueryAnswerComponent): WebViewBusinessHandler() {
    override fun getWebviewId(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        Logger.d("QueryResultComponent", "show_feedback_module:data=${dataMap}")
        // The offset passes through an integer before the px conversion, so only whole dp reach
        // that step, and with no callback set nothing is sent.
        component.uiActionCallback?.invoke(
            UIAction.AnswerViewUIAction.ShowFeedbackModuleAction(
                component.webview,
                UIUtils.dip2Px(
                    BaseApplication.getApp(),
                    (dataMap["feedbackElePageTop"] as String?).toIntSafe().toFloat()
                ).toInt()
            )
        )
    }
}
