/*
 * Turns the page's solving-done message into UI actions. It logs the message and records debug
 * info. Only when both questionId and solutionId are present does it emit SolvingDoneAction,
 * followed by a model-guide check for the SOLVING_DONE scene.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.handler.ModelGuideHelper
import logging.Logger

class SolvingDoneHandler(val component: QueryAnswerComponent) : WebViewBusinessHandler() {
    override fun getWebviewHash(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handle(
        dataString: String,
        dataMap: Map<String, String>
    ) {
        Logger.d(
            "QueryResultComponent",
            "solving done, questionId: ${dataMap["questionId"]}, solutionId: ${dataMap["solutionId"]}"
        )
        // The debug info is added before the id checks, so it is recorded even for messages that
        // are dropped below.
        component.uiActionListener?.invoke(
            UIAction.AddDebugInfoAction(
                "solving_done, data: $dataMap"
            )
        )
        val questionId = dataMap["questionId"] ?: return
        val solutionId = dataMap["solutionId"] ?: return
        component.uiActionListener?.invoke(
            UIAction.AnswerViewUIAction.SolvingDoneAction(
                questionId, solutionId
            )
        )

        // This runs only after SolvingDoneAction has been sent, so a missing id also skips the
        // guide check.
        component.uiActionListener?.invoke(
            UIAction.CheckShowModelGuideAction(ModelGuideHelper.CheckScene.SOLVING_DONE)
        )
    }
}
