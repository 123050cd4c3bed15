/*
 * Opens a question-and-answer chat from an H5 event, as either a recommended-question chat or a
 * custom bottom-question chat. Both paths record the payload as debug info and then send an
 * OpenChatAction to the component's listener.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import app.oblelia.ObleLiaData
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.ppl.ObleLiaEvent
import logging.Logger

/**
 * 业务层打开一问一答chat
 *
 */
class OpenChatBridge(
	private val component: QueryAnswerComponent
) : WebViewBusinessHandler() {

	override fun getWebviewId(): String {
		return component.webview?.hashCode().toString()
	}

	override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
		Logger.d(
			"QueryResultComponent",
			"open chat, solutionId: ${dataMap["questionId"]}, solutionId: ${dataMap["solutionId"]}"
		)
		// The "questionId" value is kept as solutionId. Without it, the event is dropped after
		// logging.
		val solutionId = dataMap["questionId"] ?: return
		val question = dataMap["reqQuestion"] ?: ""

		component.uiActionListener?.invoke(UIAction.AddDebugInfoAction("open_chat_ppl, data: $dataMap"))

		// A non-empty reqQuestion is parsed as JSON into PB_EI_CHAT.RecomQuestions through
		// GsonUtils.fromJsonOrNull. originalQuestion stays empty and the chat is not marked as
		// coming from the interactive button.
		if (question.isNotEmpty()) {
			component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.OpenChatAction(
				obleLiaDataForInteractive = ObleLiaData(
					eventType = ObleLiaEvent.CHAT_EVENT_RECOMMEND_QUESTION,
					question = GsonUtils.fromJsonOrNull(
						question,
						PB_EI_CHAT.RecomQuestions::class.java
					)
				),
				originalQuestion = "",
				fromInteractiveButton = false
			))
		} else {
			// Without reqQuestion, the chat opens as a custom bottom question. The questionId
			// value is passed as originalQuestion and fromInteractiveButton is true.
			component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.OpenChatAction(
				obleLiaDataForInteractive = ObleLiaData(eventType = ObleLiaEvent.CHAT_EVENT_CUSTOM_QUESTION_BOTTOM),
				originalQuestion = solutionId,
				fromInteractiveButton = true
			))
		}
	}
}
