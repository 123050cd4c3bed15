/*
 * Turns UI actions aimed at the answer web page into JSON events and pushes each one to the
 * WebView that the action carries. onResult tests the action against each known UIAction type in
 * turn. A matching branch does three things: it gathers data from the action, from the repository
 * and from global providers such as EquityProvider and SolveModelRepository; it builds a JSON
 * object; and it sends that object with CommonJsbEvent.sendWebviewRefresh. The only state kept
 * across calls is quality. It is set by stem-height actions and read when a solution change is
 * sent, so a height update must arrive first if its value is to be used.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.pribelor.business.fullpage.data.QuestionFromSource
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.common.business.solve.toSearchType
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.getOrNull
import com.ss.android.common.utility.extension.toFeedbackJson
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import com.ss.common.ehiaccount.provider.EquityProvider
import analytics.event.EventMaps
import jsbevent.toJsonObject
import logging.AppLoggerHolder
import app.dispatch.ViewAction
import solvemodel.SolveModelRepository

class QueryResultActionHandler(
    repo: QueryResultViewModel,
    emit: (ViewAction) -> Unit
) : BaseHandler(repo, emit) {
    /**
     * Starts at 80 and is replaced by the height of each UpdateQuestionStemHeightAction. A
     * change_solution event sent before any such action therefore carries 80.
     */
    var quality = 80
    var isFirstLiveTutor = false

    /**
     * Each check is a separate if rather than an else branch, so every type is tested
     * independently. Most branches pass a readable summary of the JSON to
     * repository.updateSessionKey before sending it, so the summary reflects exactly what the page
     * receives.
     */
    override fun onResult(action: ViewAction) {
        if (action is UIAction.SendQuestionTypeDataAction) {
            val webView = action.webView
            val typeData = action.typeData
            AppLoggerHolder.d(
                "QueryResultComponent",
                "call sendQuestionTypeData, typeData: $typeData"
            )
            // Name of the question's origin as the web page expects it
            val source = when (repository.questionSource()) {
                QuestionFromSource.CROP -> "create"
                QuestionFromSource.SEO -> "seo"
                QuestionFromSource.HISTORY -> "history"
            }
            // The source string goes into the solving-type event together with the type data. The
            // third argument is left null.
            val jsonObject = EventMaps.solvingTypeEvent(
                typeData,
                source,
                null
            ).toJsonObject()
            CommonJsbEvent.sendWebviewRefresh(jsonObject, webView)
        }

        if (action is UIAction.NotifyChangeModelAction) {
            val webView = action.webView
            val modelType = action.modelType
            val status = action.status
            val modelSelectReason = action.modelSelectReason
            val errorCode = action.errorCode
            // Only a SelectFromCheckAnswer reason maps to "check_answer". Every other selection
            // reason is reported as "change_tab".
            val reason =
                if (modelSelectReason is ModelStageState.SolutionReason.SelectFromCheckAnswer) {
                    "check_answer"
                } else {
                    "change_tab"
                }
            val jsonObject = EventMaps.changeModelEvent(
                status,
                errorCode,
                modelType,
                reason,
                null
            ).toJsonObject()
            repository.updateSessionKey("call notifyChangeModel, modelType: $modelType, status: $status, data: ${jsonObject}")
            CommonJsbEvent.sendWebviewRefresh(jsonObject, webView)
        }

        if (action is UIAction.SendChunkAction) {
            val webView = action.webView
            val chunk = action.chunk
            val jsonObject = EventMaps.sseChunkEvent(chunk, null).toJsonObject()
            repository.updateSessionKey(
                "sse_chunk, sId:${chunk.solutionID}, isDone:${chunk.isDone}," +
                        " contentLength:${chunk.content?.length}"
            )
            CommonJsbEvent.sendWebviewRefresh(jsonObject, webView)
        }

        if (action is UIAction.NotifyChangeSolutionAction) {
            val webView = action.webView
            val solution = action.solution
            val question = repository.viewLifecycleScope.getPush()
            val subject = question?.stemDesc?.subject
            // The snapshot's question type log is preferred. If it is empty, the type is derived
            // from the pushed question. If there is no pushed question either, an empty string is
            // sent.
            var searchType = repository.answerSnapshot().questionTypeLog
            if(searchType.isEmpty()) {
                searchType = repository.viewLifecycleScope.getPush()?.toSearchType()?.logValue ?: ""
            }
            val remainCount = EquityProvider.remainPoints
            val totalCount = EquityProvider.totalCount
            // Takes the entry at index 0 of the entrance type through getOrNull. The result is
            // null when there is no AI tutor entrance or it has no entrance type.
            val entranceType = repository.getAiTutorEntrance()?.entranceType?.let { getOrNull(0, it) }

            // Combines subject, search type, remaining and total points, the stored quality value,
            // the entrance type, and whether the repository can show this solution.
            val jsonObject = EventMaps.changeSolutionEvent(
                solution, null, subject, searchType,
                remainCount, totalCount, quality, entranceType, null, repository.canShow(solution)
            ).toJsonObject()

            repository.updateSessionKey("change_solution, data: ${jsonObject}")
            CommonJsbEvent.sendWebviewRefresh(jsonObject, webView)
        }

        if (action is UIAction.NotifyChangeWebViewVisibilityAction) {
            val webView = action.webView
            val visible = action.isVisible
            val jsonObject = EventMaps.webviewVisibilityEvent(visible).toJsonObject()
            repository.updateSessionKey("webview_visibility, data: ${jsonObject}")
            CommonJsbEvent.sendWebviewRefresh(jsonObject, webView)
        }

        if (action is UIAction.NotifyUpdateLiveTutorAction) {
            val webView = action.webView
            val solution = action.solution
            // This payload is assembled as a plain map instead of through EventMaps.
            // isFirstLiveTutor is always sent as false and showLiveTutorMask as true.
            val jsonObject = mapOf(
                "type" to "update_live_tutor",
                "solution" to GsonUtils.toJsonString(solution.data),
                "isFirstLiveTutor" to false,
                "showLiveTutorMask" to true
            ).toJsonObject()
            repository.updateSessionKey("update_live_tutor, data: ${jsonObject}")
            CommonJsbEvent.sendWebviewRefresh(jsonObject, webView)
        }

        if (action is UIAction.AnswerViewUIAction.NotifyFeedbackConfigAction) {
            val webView = action.webView
            val options = FeedbackOptionsHelper.options
            val feedbackConfig = options.toFeedbackJson()
            // 1 when the "gauth_ai_pro" model is offered, otherwise 0
            val visibleSwitchModel =
                if (SolveModelRepository.getModelList().any { it.modelKey == "gauth_ai_pro" }) 1 else 0
            // The page receives the feedback options as JSON plus a 0/1 flag. The flag tells it
            // whether to offer switching models.
            val jsonObject = mapOf(
                "type" to "notify_feedback_config",
                "data" to feedbackConfig,
                "visibleSwitchModel" to visibleSwitchModel,
            ).toJsonObject()
            CommonJsbEvent.sendWebviewRefresh(jsonObject, webView)
        }

        if (action is UIAction.UpdateQuestionStemHeightAction) {
            // Only stores the value. Nothing is sent to the page until the next solution change
            // picks it up.
            quality = action.height
        }

        if (action is UIAction.ShowLiveTutorEntryAction) {
            val webView = action.webView
            val liveTutorStatusInfo = action.liveTutorStatusInfo
            val entranceType = repository.getAiTutorEntrance()?.entranceType?.let { getOrNull(0, it) }

            // Besides the status info and entrance type, the event carries the key currently
            // cached in EquityProvider.
            val jsonObject = EventMaps.liveTutorEntryEvent(
                liveTutorStatusInfo,
                entranceType,
                EquityProvider.cachedKey.key(),
                null
            ).toJsonObject()
            CommonJsbEvent.sendWebviewRefresh(jsonObject, webView)
        }
    }
}
