/*
 * Handles the page's unlock-mask click and passes the parsed ids and status on as
 * ClickUnlockMaskAction.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import logging.Logger

class UnlockMaskHandler(val component: QueryAnswerComponent) : WebViewBusinessHandler() {
    override fun getWebviewHash(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handle(
        dataString: String,
        dataMap: Map<String, String>
    ) {
        Logger.d(
            "QueryResultComponent",
            "unlockMaskBusinessHandler, lockId: ${dataMap["lock_id"]}, lockStatus: ${dataMap["lock_status"]}"
        )
        // Here and below, missing keys default to 0, but a present non-numeric value makes toLong
        // or toInt throw NumberFormatException.
        val questionId = dataMap["question_id"]?.toLong() ?: 0L
        // Messages for other questions are dropped, and a null uiEventHandler never matches. For
        // example, question_id "42" passes only when the handler's questionId is 42.
        if (questionId != component.uiEventHandler?.questionId) return

        val solutionType = dataMap["solutionType"]?.toInt() ?: 0
        val lockId = dataMap["lock_id"]?.toLong() ?: 0L
        val lockStatus = dataMap["lock_status"]?.toInt() ?: 0
        component.uiActionListener?.invoke(
            UIAction.ClickUnlockMaskAction(solutionType, lockStatus, lockId)
        )
    }
}
