/*
 * Reports that the web view finished solving a question. It records the raw payload as debug info,
 * then sends the question and solution ids, and finally asks for a model-guide check in the
 * solving-done scene.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.handler.ModelGuideHelper
import logging.Logger

class SolvingDoneHandler(private val component: QueryAnswerComponent): WebViewBusinessHandler() {
    override fun getWebviewId(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        Logger.d(
            "QueryResultComponent",
            "solving done, questionId: ${ dataMap["questionId"] as String? }, solutionId: ${ dataMap["solutionId"] as String? }")
        // This runs before the id checks, so a payload missing either id still shows up in the
        // debug info.
        component.uiActionCallback?.invoke(UIAction.AddDebugInfoAction("solving_done, data: $dataMap"))
        // Both ids are required, and if either is absent, neither the solving-done action nor the
        // guide check is sent.
        val questionId = dataMap["questionId"] as String? ?: return
        val solutionId = dataMap["solutionId"] as String? ?: return
        component.uiActionCallback?.invoke(
            UIAction.AnswerViewUIAction.SolvingDoneAction(
                questionId = questionId,
                solutionId = solutionId
            )
        )
        component.uiActionCallback?.invoke(UIAction.CheckShowModelGuideAction(ModelGuideHelper.CheckScene.SOLVING_DONE))
    }
}
