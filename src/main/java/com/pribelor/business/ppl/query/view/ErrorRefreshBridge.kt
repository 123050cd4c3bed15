/*
 * Turns error-refresh events from the component's web view into UI actions, chosen by the "type"
 * entry. Every event is first recorded as a debug-info action. After that, sse_chunk either
 * refreshes the answer or closes the panel, change_model marks the component and switches model,
 * and page_reload reloads the web page. Any other type stops after the debug entry.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import logging.Logger

class ErrorRefreshBridge(
    private val component: QueryAnswerComponent,
) : WebViewBusinessHandler() {
    /**
     * Identifies the web view by its hash code. With no web view, the id is the text "null".
     */
    override fun getWebviewId(): String = component.getWebview()?.hashCode().toString()
    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        val questionId = dataMap["questionId"] as String?
        val solutionId = dataMap["solutionId"] as String?
        val type = dataMap["type"] as String?
        val modelType = dataMap["modelType"] as String?
        Logger.d("QueryResultComponent", "error refresh, questionId: $questionId, solutionId: $solutionId, type: $type, modelType: $modelType")
        component.uiActionCallback?.invoke(
            UIAction.AddDebugInfoAction("error_refresh, data: $dataMap")
        )

        if (dataMap["type"] == "sse_chunk") {
            // A non-empty modelType refreshes the answer. A missing or empty one, for example "",
            // closes the answer panel instead.
            val isGoodNum = !modelType.isNullOrEmpty()
            component.uiActionCallback?.invoke(
                if (isGoodNum) {
                    UIAction.AnswerViewUIAction.RefreshAnswerAction
                } else {
                    UIAction.AnswerViewUIAction.CloseAnswerPanelAction
                }
            )
        } else if (dataMap["type"] == "change_model") {
            // When no model key is given, the flag is left untouched and nothing is dispatched.
            if (modelType.isNullOrEmpty()) {
                return
            }
            // The flag is set before the change-model action is dispatched.
            component.modelChanged = true
            component.uiActionCallback?.invoke(
                UIAction.ChangeModelAction(
                    modelKey = modelType,
                    isErrRefresh = true
                )
            )
        } else if (dataMap["type"] == "page_reload") {
            // Reloads the page without checking the question id.
            component.uiActionCallback?.invoke(UIAction.AnswerViewUIAction.AnswerWebReloadAction())
        }
    }
}
