/*
 * Receives updated tutor solutions from the page. It parses the map's solution field as JSON into
 * a PB_QUESTION.Solution and, if that succeeds, sends it to the UI layer as
 * SyncTutorSolutionAction.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.GsonUtils
import logging.Logger

class TutorSolutionHandler(val component: QueryAnswerComponent) : WebViewBusinessHandler() {
    override fun getWebviewHash(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handle(
        dataString: String,
        dataMap: Map<String, String>
    ) {
        Logger.d("QueryResultComponent", "receive tutor solution update")
        // Any exception while parsing yields null, so malformed input is dropped without an
        // action.
        val pbSolution: PB_QUESTION.Solution? = try {
            GsonUtils.fromJson(dataMap["solution"], PB_QUESTION.Solution::class.java)
        } catch (e: Exception) {
            null
        }
        if (pbSolution != null) {
            component.uiActionListener?.invoke(
                UIAction.SyncTutorSolutionAction(
                    pbSolution
                )
            )
        }
    }
}
