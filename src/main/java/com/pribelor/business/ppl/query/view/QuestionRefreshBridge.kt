/*
 * Reacts to a question refresh from the component's web view by dispatching the ask-tutor action,
 * but only for the question currently shown.
 */
package com.pribelor.business.ppl.query.view

import android.content.Context
import app.business.WebViewBusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction

class QuestionRefreshBridge(
    private val context: Context,
    private val component: QueryAnswerComponent,
) : WebViewBusinessHandler() {
    override fun getWebviewId(): String = component.getWebview()?.hashCode().toString()
    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        // A missing questionId becomes 0. When answerData is null, the comparison never matches
        // and the event is dropped.
        val id = (dataMap["questionId"] as String?)?.toLong() ?: 0L
        if (id != component.answerData?.questionId) {
            return
        }
        component.uiActionCallback?.invoke(
            UIAction.AskTutorAction(context, false)
        )
    }
}
