/*
 * Updates the tutor solution from a web view event by parsing the "solution" JSON into a
 * question-solution object and syncing it through the component.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.GsonUtils
import logging.Logger

class TutorSolutionHandler(private val component: QueryAnswerComponent): WebViewBusinessHandler() {
    override fun getWebviewId(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        Logger.d("QueryResultComponent", "receive tutor solution update")
        // Any exception during parsing, or a null result, ends the handler quietly, so nothing is
        // synced for a malformed or missing payload.
        val solution = try {
            GsonUtils.fromJson(dataMap["solution"] as String?, PB_QUESTION.Solution::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        component.uiActionCallback?.invoke(UIAction.SyncTutorSolutionAction(solution))
    }
}
