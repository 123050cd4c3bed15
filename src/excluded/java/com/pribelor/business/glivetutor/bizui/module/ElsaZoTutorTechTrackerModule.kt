/*
 * Turns view-model events for the live tutoring page into technical stability events. onBind
 * starts one collector per event stream, each on Dispatchers.IO, and each collector maps an event
 * to a trackTechPoint call with an item type such as page_show_fail, page_show_success,
 * task_invoke or business_status_change. trackTechPoint merges its arguments with state it reads
 * from the view model and the websocket info flow at the moment of the call. It then sends the
 * result through EventTracker, so each report shows the shared state as it is when the event
 * arrives, not when the event was created.
 */
package com.pribelor.business.glivetutor.bizui.module

import android.content.Context
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.glivetutor.bizui.UserInteractionType
import com.pribelor.business.glivetutor.bizui.viewmodel.WebsocketAction
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.isNotEmpty
import com.ss.commonbusiness.context.track.EventTracker
import kotlinx.coroutines.Dispatchers
import logging.AppLogger

/**
 * page_show_success 页面展示成功
 * page_show_fail 页面展示失败
 * task_invoke 任务调用
 */
class ElsaZoTutorTechTrackerModule(context: Context) : ElsaZoTutorBaseModule(
    context
) {
    /**
     * Every subscription here runs on Dispatchers.IO, so trackTechPoint may be called from several
     * collectors at once and reads view-model state from a background thread.
     */
    override fun onBind() {
        subscribeEvent(Dispatchers.IO) {
            viewModel.loadingViewVisibleChangeEvent.collect {
                AppLogger.log("tech tracker module receive loadingViewVisibleChangeEvent:$it.")
                // Only two kinds of loading-view change produce a failure report: a websocket
                // connect error, or loading data whose status maps to a known failure type; every
                // other value is logged and dropped.
                when (it) {
                    is GWsState.ConnectErrorState -> {
                        trackTechPoint("page_show_fail", errorMsg = it.msg, errorCode = it.code, failType = "websocket_connect_fail")
                    }
                    is LiveTutorLoadingData -> {
                        // For example, STATUS_API_ERROR gives "api_get_status_fail" and WEB_FAIL
                        // gives "webview_load_fail"; any other status gives the empty string.
                        val type = when (it.status) {
                            LiveTutorLoadingStatus.STATUS_API_ERROR -> {
                                "api_get_status_fail"
                            }
                            LiveTutorLoadingStatus.WEB_FAIL -> {
                                "webview_load_fail"
                            }
                            else -> {
                                ""
                            }
                        }
                        // The empty string marks a status with no failure type, so it produces no
                        // page_show_fail event.
                        if (type.isNotEmpty()) {
                            trackTechPoint("page_show_fail", errorMsg = it.errorMsg, errorCode = it.errorCode, failType = type)
                        }
                    }
                    else -> {
                        AppLogger.log("tech tracker module receive loadingViewVisibleChangeEvent:$it, ignore.")
                    }
                }
            }
        }
        subscribeEvent(Dispatchers.IO) {
            viewModel.businessStatusChangeEvent.collect {
                // A loading state is reported as page_show_success; any other state is reported as
                // business_status_change, with the state's toString text as the task type.
                if (ElsaZoTutorBaseModule.isLoadingState(it)) {
                    AppLogger.log("tech tracker module receive business status change event:$it.")
                    trackTechPoint("page_show_success")
                } else {
                    AppLogger.log("tech tracker module receive business status change event:$it, ignore.")
                    trackTechPoint("business_status_change", it.toString())
                }
            }
        }
        subscribeEvent(Dispatchers.IO) {
            viewModel.startConnectWebsocketEvent.collect {
                AppLogger.log("tech tracker module receive startConnectWebsocketEvent:$it.")
                trackTechPoint("task_invoke", "request_websocket")
            }
        }
        subscribeEvent(Dispatchers.IO) {
            viewModel.startRequestLiveTutorStatusEvent.collect {
                AppLogger.log("tech tracker module receive startRequestLiveTutorStatusEvent:$it.")
                // The image is reported only as the hash code of its base64 string, not its
                // content, and both extra fields become null when their source is null, so
                // trackTechPoint leaves them out.
                trackTechPoint("task_invoke", "request_get_status", imageInfo = viewModel.imageBase64?.hashCode()?.toString(), textInfo = viewModel.startPageData?.getStemText())
            }
        }
        subscribeEvent(Dispatchers.IO) {
            viewModel.blackboardWebLoadStartEvent.collect {
                AppLogger.log("tech tracker module receive blackboardWebLoadStartEvent:$it.")
                trackTechPoint("task_invoke", "request_webview")
            }
        }
        subscribeEvent(Dispatchers.IO) {
            viewModel.onRetryClickEvent.collect {
                AppLogger.log("tech tracker module receive onRetryClickEvent:$it.")
                trackTechPoint("task_invoke", "click_refresh")
            }
        }
        subscribeEvent(Dispatchers.IO) {
            viewModel
                .addSubInfoEvent
                .collect {
                    // Only AI_ANSWER_START reacts here, and it sends no event of its own.
                    if (it.action == WebsocketAction.AI_ANSWER_START) {
                        onLoadingStopped(false)
                    }
                }
        }
        subscribeEvent(Dispatchers.IO) {
            viewModel.autoRetryConnectWebsocketEvent.collect {
                AppLogger.log("tech tracker module receive autoRetryConnectWebsocketEvent:$it.")
                trackTechPoint("task_invoke", "request_auto_reconnect_websocket")
            }
        }
        subscribeEvent(Dispatchers.IO) {
            viewModel.autoRetryConnectWebsocketSuccessEvent.collect {
                AppLogger.log("tech tracker module receive autoRetryConnectWebsocketSuccessEvent:$it.")
                trackTechPoint("task_invoke", "request_auto_reconnect_websocket_success")
            }
        }
        subscribeEvent(Dispatchers.IO) {
            viewModel.trackCommonLogEvent.collect {
                AppLogger.log("tech tracker module receive trackCommonLogEvent:$it.")
                // The event's fields are passed through unchanged, so whoever emits
                // trackCommonLogEvent controls every argument, including which optional keys
                // appear.
                trackTechPoint(it.itemType, it.taskType, it.failType, it.errorMsg, it.errorCode, it.imageInfo, it.textInfo, duration = it.duration, status = it.status)
            }
        }
    }

    /**
     * Resets the interaction type to NONE when this module detaches.
     */
    override fun onDetach() {
        viewModel.interactionType = UserInteractionType.NONE
    }

    /**
     * 上报技术点指标
     */
    fun trackTechPoint(itemType: String, taskType: String? = null, failType: String? = null, errorMsg: String? = null, errorCode: Int? = null, imageInfo: String? = null, textInfo: String? = null, duration: Long? = null, status: Int? = null) {
        // wsInfoFlow().value can be null, in which case the background flag and error message
        // print as null.
        AppLogger.log("tech tracker module tracker tech point item type:$itemType, error msg:$errorMsg, error code:$errorCode, is background: ${viewModel.wsPlatform.wsInfoFlow().value?.isBackground}, error code message:${viewModel.wsPlatform.wsInfoFlow().value?.errorCodeMessage}.")
        val params = LogParams().apply {
            put("type", "live_tutor_tracker")
            put("item_type", itemType)
            // Optional arguments add their key only when non-null, so a missing value leaves the
            // key out rather than sending an empty one.
            if (taskType != null) {
                put("task_type", taskType)
            }
            if (failType != null) {
                put("fail_type", failType)
            }
            if (errorMsg != null) {
                put("error_message", errorMsg)
            }
            if (errorCode != null) {
                put("error_code", errorCode)
            }
            // A null websocket info value or a false background flag both give "0".
            put("is_background", if (viewModel.wsPlatform.wsInfoFlow().value?.isBackground == true) "1" else "0")
            // The websocket error message is put even when it is null, unlike the optional
            // arguments above.
            put("errorMsg", viewModel.wsPlatform.wsInfoFlow().value?.errorCodeMessage)
            put("model_type", "basic")
            put("is_example", if (viewModel.startPageData?.isExample() == true) "1" else "0")
            put("source", viewModel.trackSourceOrDefault)
            // With no websocket info yet, log_id is sent as an empty string.
            put("log_id", viewModel.wsPlatform.wsInfoFlow().value?.logId ?: "")
            if (imageInfo != null) {
                put("image_info", imageInfo)
            }
            if (textInfo != null) {
                put("text_info", textInfo)
            }
            if (duration != null) {
                put("duration", duration)
            }
            if (status != null) {
                put("status", status)
            }
            put("solution_id", viewModel.solutionId.toString())
            put("question_id", viewModel.questionId.toString())
            // A lastUpdateTime of 0L counts as still loading; any other value, for example 1L,
            // gives "teaching".
            put("scene", if (viewModel.lastUpdateTime != 0L)  "teaching" else "loading")
        }
        // Every technical point goes out under the single event name dev_feature_stability, told
        // apart only by item_type and the other keys.
        EventTracker.logEvent("dev_feature_stability", params, true)
    }
}
