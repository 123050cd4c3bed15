/*
 * Converts UI actions from the query result screen into JSON messages and pushes them to a web
 * view through CommonJsbEvent.sendWebviewRefresh. Each branch of handleAction builds a JSONObject
 * whose "type" field names the message, then fills it from the action, from the shared repo
 * (source, live state, search type, tutor entrance) and from global providers such as
 * EquityProvider and MultiQuestionSp. The questionHeight field is the only state the handler keeps
 * between calls. It is written by a height update action and read only when a change_solution
 * message is built, so the height update must come first for its value to be included.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import com.pribelor.business.ppl.MultiQuestionSp
import com.pribelor.business.ppl.data.QuestionFromSource
import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.common.business.solve.toSearchType
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.buildOptionsData
import com.ss.android.common.utility.extension.getOrNull
import com.ss.common.ehiaccount.provider.EquityProvider
import storage.SPUtils
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import app.dispatch.ViewAction
import app.dispatch.UiEvent
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject

/**
 * JSB事件处理器
 */
class QueryResultJsbHandler(
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit
) : BaseHandler(repo, emit) {

    @JvmField
    var isDirty = false

    @JvmField
    var questionHeight = 80

    /**
     * Each branch except the height update ends by sending its payload to the web view carried by
     * the action. Actions that match no branch are ignored without any effect.
     */
    override fun handleAction(action: ViewAction) {
        when (action) {
            is UIAction.SendQuestionTypeDataAction -> {
                val webView = action.webView
                val typeData = action.typeData
                Logger.d("QueryResultComponent", "call sendQuestionTypeData, typeData: $typeData")
                val data = JSONObject().apply {
                    put("type", "notify_solving_type")
                    put("subjectType", typeData.subjectType.value)
                    put("questionStyle", typeData.questionStyle.value)
                    put("questionStructureType", typeData.questionStructureType.value)
                    // This when has no else branch, so it must cover every value of repo.source. A
                    // new source value needs a string here or the code will not compile.
                    put(
                        "question_from_source",
                        when (repo.source) {
                            QuestionFromSource.CROP -> "create"
                            QuestionFromSource.SEO -> "seo"
                            QuestionFromSource.HISTORY -> "history"
                        }
                    )
                }
                CommonJsbEvent.sendWebviewRefresh(data, webView)
            }

            is UIAction.NotifyChangeModelAction -> {
                val webView = action.webView
                val data = JSONObject().apply {
                    put("type", "change_model")
                    put("modelType", action.modelType)
                    put("status", action.status)
                    put("errorCode", action.errorCode)
                    // Only SelectFromCheckAnswer yields "check_answer". Every other reason,
                    // including null, falls through to "change_tab".
                    put(
                        "scene",
                        if (action.modelSelectReason is ModelStageState.SolutionReason.SelectFromCheckAnswer) "check_answer" else "change_tab"
                    )
                }
                repo.setSourceId("call notifyChangeModel, modelType: ${action.modelType}, status: ${action.status}, data: $data")
                CommonJsbEvent.sendWebviewRefresh(data, webView)
            }

            is UIAction.SendChunkAction -> {
                val webView = action.webView
                val chunk = action.chunk
                // org.json drops a key when put is given null, so a chunk with null content is
                // sent with no "content" field. The log line then shows a null length.
                val data = JSONObject().apply {
                    put("type", "sse_chunk")
                    put("content", chunk.content)
                    put("isDone", chunk.isDone)
                    put("solutionId", chunk.solutionID)
                }
                repo.setSourceId("sse_chunk, sId:${chunk.solutionID}, isDone:${chunk.isDone}, contentLength:${chunk.content?.length}")
                CommonJsbEvent.sendWebviewRefresh(data, webView)
            }

            is UIAction.NotifyChangeSolutionAction -> {
                val webView = action.webView
                val solution = action.solution.solution

                // The solution is serialized by Gson and stored as a string. The web side
                // therefore receives nested JSON text, not a nested object.
                val solutionStr = GsonUtils.toJson(solution)
                val data = JSONObject().apply {
                    put("type", "change_solution")
                    // The eventType field is added only for the QUERY_SOURCE create scene. For
                    // every other scene the key is missing, not set to a default.
                    if (action.solution.createScene == CreateScene.QUERY_SOURCE) {
                        put("eventType", 59)
                    }
                    put("solution", solutionStr)
                    // Zero means there is no answer id. For example, 0L is sent as "" and 12345L
                    // is sent as "12345".
                    put(
                        "answerId",
                        if (action.solution.answerId == 0L) {
                            ""
                        } else {
                            action.solution.answerId.toString()
                        }
                    )
                    put("hasMask", false)
                    put("pageType", "solvingResult")
                    put("isRecommend", repo.isEnabledFor(action.solution))
                    // If liveState has no value or no subject, put receives null and the
                    // "ocrSubject" key is left out.
                    put(
                        "ocrSubject",
                        repo.liveState.value?.stemDesc?.subject
                    )
                    put("modelType", action.solution.solution.userSolutionSetting?.solveModelKey)
                    // An explicit repo.searchType wins unless it is null or empty. For example, ""
                    // falls through to the value derived from the current live state, and that may
                    // also be null, which leaves the key out.
                    put(
                        "searchType",
                        repo.searchType.takeIf { it.isNullOrEmpty().not() }
                            ?: repo.liveState.value?.toSearchType()?.logValue
                    )
                    put("remainPoints", EquityProvider.getRemainPoints())
                    put( "costPoints", EquityProvider.pointsTotal)
                    put( "questionHeight", questionHeight)
                    // The marked image is preferred, but only when its uri is non-empty; otherwise
                    // the cover image is used. The chosen image becomes a JSON string in which a
                    // null uri becomes "" and null url or template collections become an empty
                    // array or object, so the web side always gets every key. No live state or no
                    // image gives "".
                    val questionImage =
                        repo.liveState.value?.run {
                            val activeImage = markedImage?.takeIf { it.uri.isNullOrEmpty().not() } ?: coverImage
                            activeImage?.let {
                                JSONObject().apply {
                                    put("width", it.width)
                                    put("height", it.height)
                                    put("uri", it.uri ?: "")
                                    val urlList = JSONArray()
                                    it.urlList?.forEach { url -> urlList.put(url) }
                                    put("urlList", urlList)
                                    val templates = JSONObject()
                                    it.templates?.forEach { (key, value) ->
                                        templates.put(key, value)
                                    }
                                    put("templates", templates)
                                }.toString()
                            } ?: ""
                        } ?: ""
                    put( "questionImage", questionImage)
                    // AI家教引导入口类型
                    put(
                        "entranceType",
                        GsonUtils.toJson(
                            repo.tutorEntrance?.entranceType?.let { getOrNull(0, it) }
                        )
                    )
                }
                repo.setSourceId("change_solution, data: $data")
                CommonJsbEvent.sendWebviewRefresh(data, webView)
            }

            is UIAction.NotifyChangeWebViewVisibilityAction -> {
                val webView = action.webView
                val isVisible = action.isVisible
                val data = JSONObject().apply {
                    put("type", "webview_visibility")
                    // Visibility is sent as the strings "1" and "0", not as a boolean.
                    put("visibility", if (isVisible) "1" else "0")
                }
                repo.setSourceId("webview_visibility, data: $data")
                CommonJsbEvent.sendWebviewRefresh(data, webView)
            }

            is UIAction.NotifyUpdateLiveTutorAction -> {
                val webView = action.webView
                val liveTutorStatus = action.solution.solution
                // Both flags are fixed: isFirstLiveTutor is always false and showLiveTutorMask is
                // always true, whatever the incoming status.
                val data = JSONObject().apply {
                    put("type", "update_live_tutor")
                    put("solution", GsonUtils.toJson(liveTutorStatus))
                    //是否是第一次弹窗
                    put("isFirstLiveTutor", false)
                    //是否显示过AI答题弹窗
                    put("showLiveTutorMask", true)
                }
                repo.setSourceId("update_live_tutor, data: $data")
                CommonJsbEvent.sendWebviewRefresh(data, webView)
            }

            is UIAction.AnswerViewUIAction.NotifyFeedbackConfigAction -> {
                val webView = action.webView
                val data = JSONObject().apply {
                    put("type", "notify_feedback_config")
                    put("data", FeedbackOptionsHelper.options.buildOptionsData())
                    // The value is 1 if any stored model has the key "gauth_ai_pro", otherwise 0.
                    // An empty model list gives 0.
                    put(
                        "visibleSwitchModel",
                        if (MultiQuestionSp.getModels().any { it.modelKey == "gauth_ai_pro" }) 1 else 0
                    )
                }
                CommonJsbEvent.sendWebviewRefresh(data, webView)
            }

            is UIAction.UpdateQuestionStemHeightAction -> {
                // Nothing is sent here. The new height is used only by the next change_solution
                // message, and payloads already sent are not refreshed.
                questionHeight = action.height
            }

            is UIAction.ShowLiveTutorEntryAction -> {
                val webView = action.webView
                val liveTutorStatus = action.liveTutorStatusInfo
                // Unlike change_solution, this payload reads no live state. It combines a cached
                // equity key, the Gson-encoded tutor status and the same first-element entrance
                // type.
                val data = JSONObject().apply {
                    put("type", "show_livetutor_entry")
                    put("userEquityInfo", SPUtils.mmnPlusConfig.cachedKey)
                    put(
                        "liveTutorStatusInfo",
                        GsonUtils.toJson(liveTutorStatus)
                    ) // GetLiveTutorStatusResp 数据
                    // AI家教引导入口类型
                    put(
                        "entranceType",
                        GsonUtils.toJson(
                            repo.tutorEntrance?.entranceType?.let { getOrNull(0, it) }
                        )
                    )
                }
                CommonJsbEvent.sendWebviewRefresh(data, webView)
            }

            else -> Unit
        }
    }

    class ReservedHolder
}
