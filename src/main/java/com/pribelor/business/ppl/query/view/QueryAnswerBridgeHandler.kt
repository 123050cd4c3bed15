/*
 * Handles events from the answer web view. It identifies itself by the web view's hash code, and
 * turns unlock-mask events into a ClickUnlockMaskAction for the answer component.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import logging.Logger

class QueryAnswerBridgeHandler(val component: QueryAnswerComponent) : WebViewBusinessHandler() {
    override fun getWebviewId(): String {
        // When webview is null, the id is the string "null".
        return component.webview?.hashCode().toString()
    }

    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        Logger.d("QueryResultComponent", "unlockMaskBusinessHandler, lockId: ${dataMap["lock_id"]}, lockStatus: ${dataMap["lock_status"]}")
        // Events for another question are dropped, and nothing is sent while the component has no
        // answer data. Missing fields default to 0. A non-numeric value makes toLong or toInt
        // throw NumberFormatException.
        val questionId = dataMap["question_id"]?.toLong() ?: 0L
        val curQuestionId = component.answerData?.questionId ?: return
        if (questionId != curQuestionId) {
            return
        }
        val solutionType = dataMap["solutionType"]?.toInt() ?: 0
        val lockId = dataMap["lock_id"]?.toLong() ?: 0L
        val lockStatus = dataMap["lock_status"]?.toInt() ?: 0
        component.uiActionCallback?.invoke(
            UIAction.ClickUnlockMaskAction(
                solutionType, lockId, lockStatus
            )
        )
    }
}
