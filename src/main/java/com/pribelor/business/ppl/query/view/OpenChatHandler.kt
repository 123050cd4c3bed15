/*
 * Opens the chat from an answer web view event, choosing between a recommended-question chat and a
 * custom-question chat. A payload with a non-empty "reqQuestion" JSON string is parsed into
 * recommended questions and sent with an empty id and false. Otherwise the "questionId" value is
 * sent with true under the bottom custom-question event.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.ppl.ObleLiaEvent
import oblelia.data.ObleLiaData
import logging.Logger

class OpenChatHandler(private val component: QueryAnswerComponent): WebViewBusinessHandler() {

    override fun getWebviewId(): String {
        return component.webview?.hashCode().toString()
    }

    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        Logger.d(
            "QueryResultComponent",
            "open chat, solutionId: ${ dataMap["questionId"] as String? }, solutionId: ${ dataMap["solutionId"] as String? }")
        // The value kept as solutionId comes from "questionId", and without it the handler returns
        // before adding debug info, even when "reqQuestion" is present.
        val solutionId = dataMap["questionId"] as String? ?: return
        val reqQuestion = dataMap["reqQuestion"] as String? ?: ""
        component.uiActionCallback?.invoke(UIAction.AddDebugInfoAction("open_chat_ppl, data: $dataMap"))
        if (reqQuestion.isNotEmpty()) {
            component.uiActionCallback?.invoke(UIAction.AnswerViewUIAction.OpenChatAction(
                ObleLiaData(
                    chatEvent = ObleLiaEvent.CHAT_EVENT_RECOMMEND_QUESTION,
                    recommendQuestion = GsonUtils.fromJson(reqQuestion, PB_EI_CHAT.RecomQuestions::class.java),
                ), "", false))
        } else {
            component.uiActionCallback?.invoke(UIAction.AnswerViewUIAction.OpenChatAction(
                ObleLiaData(
                    chatEvent = ObleLiaEvent.CHAT_EVENT_CUSTOM_QUESTION_BOTTOM
                ), solutionId, true))
        }
    }
}
