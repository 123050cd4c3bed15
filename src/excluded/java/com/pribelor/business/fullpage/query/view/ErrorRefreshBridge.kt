/*
 * Handles H5 error-refresh events. Each event is logged, added as debug info and reported to
 * FullPageTechTracker. It is then routed by its "type" to a load, refresh, model-change or
 * web-reload action on the component's listener. isValidSource(modelType) decides between the
 * model path and the plain refresh path. Before a model change is sent, component.contentReady is
 * set to true.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import com.pribelor.business.fullpage.pagesolve.monitor.FullPageTechTracker
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import logging.Logger

/**
 * H5出错后的刷新事件，按type分发给业务层
 *
 */
class ErrorRefreshBridge(
	private val component: QueryAnswerComponent
) : WebViewBusinessHandler() {

	override fun getWebviewId(): String {
		return component.webview?.hashCode().toString()
	}

	override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
		Logger.d("QueryResultComponent", "error refresh, questionId: ${dataMap["questionId"]}, solutionId: ${dataMap["solutionId"]}, type: ${dataMap["type"]}, modelType: ${dataMap["modelType"]}")
		component.uiActionListener?.invoke(UIAction.AddDebugInfoAction("error_refresh, data: $dataMap"))
		// Reports the raw payload length along with the ids, type and modelType, any of which may
		// be null.
		FullPageTechTracker.reportH5ToNativeErrorRefresh(
			dataString.length,
			dataMap["questionId"],
			dataMap["solutionId"],
			dataMap["type"],
			dataMap["modelType"]
		)
		// Any other type, or a missing type, is only logged and reported.
		when {
			// A chunk error reloads the answer view when the source is valid and refreshes it
			// otherwise.
			dataMap["type"] == "sse_chunk" -> {
				if (component.isValidSource(dataMap["modelType"])) {
					component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.AnswerViewLoadAction)
				} else {
					component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.AnswerViewRefreshAction)
				}
			}

			// For an invalid modelType, a refresh is sent only if the trimmed value starts with
			// "gauth_ai" in any case. For example, " Gauth_AI_x" refreshes, while "other" or null
			// sends nothing.
			dataMap["type"] == "change_model" -> {
				val modelType = dataMap["modelType"]
				if (component.isValidSource(modelType)) {
					component.contentReady = true

					component.uiActionListener?.invoke(UIAction.ChangeModelAction(
						modelType = modelType,
						removeQuestion = true
					))
				} else if (modelType?.trim()?.startsWith("gauth_ai", ignoreCase = true) == true) {
					component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.AnswerViewRefreshAction)
				}
			}
			dataMap["type"] == "refresh_fullpage_question" -> {
				val modelType = dataMap["modelType"]
				if (component.isValidSource(modelType)) {
					Logger.i("QueryResultComponent", "fullpage question error refresh by pro_query, modelType=$modelType")
					component.contentReady = true
					component.uiActionListener?.invoke(UIAction.ChangeModelAction(
						modelType = modelType,
						removeQuestion = true
					))
				} else {
					Logger.i("QueryResultComponent", "fullpage question error refresh by page_question_solve, modelType=$modelType")
					component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.AnswerViewRefreshAction)
				}
			}
			// The reload always carries false and an empty string.
			dataMap["type"] == "page_reload" -> {
				component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.AnswerWebReloadAction(false, ""))
			}
		}
	}
}
