/*
 * Gathers technical tracking for the live tutor page. onBind starts one coroutine per view-model
 * flow and hands each flow a small collector, which turns emissions into calls back on
 * reportTechPoint. reportTechPoint is the single sink: it sends a dev_feature_stability event
 * whose fixed fields describe websocket status, page source, example flag, and the current
 * solution and question ids. onUnbind resets the interaction type on the shared model.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import android.content.Context
import com.pribelor.business.ppl.glivetutor.bizui.UserInteractionType
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.AppLogger
import kotlinx.coroutines.Dispatchers
import logging.Logger

/**
 * Desc 全程技术侧数据收集
 */
class ElsaZoTutorTechTrackerModule(
    context: Context
) : ElsaZoTutorBaseModule(context) {

    /**
     * Nine flows are collected on Dispatchers.Main through launchOn, while the AI answer flow
     * alone uses launchCollect, whose dispatcher is not set here. Each onBind call creates a new
     * set of collectors.
     */
    override fun onBind() {
        // 加载视图状态变化
        launchOn(Dispatchers.Main) {
            model.loadingVisibilityFlow.collect(LoadingVisibilityEventCollector(this@ElsaZoTutorTechTrackerModule))
        }

        // 业务状态变化
        launchOn(Dispatchers.Main) {
            model.businessStatusFlow.collect(BusinessStatusEventCollector(this@ElsaZoTutorTechTrackerModule))
        }

        // 触发开始ws连接
        launchOn(Dispatchers.Main) {
            model.startConnectWebsocketFlow.collect(StartConnectWebsocketCollector(this@ElsaZoTutorTechTrackerModule))
        }

        // 触发请求业务接口
        launchOn(Dispatchers.Main) {
            model.requestLiveTutorStatusFlow.collect(LiveTutorStatusRequestCollector(this@ElsaZoTutorTechTrackerModule))
        }

        // webview 开始加载
        launchOn(Dispatchers.Main) {
            model.blackboardWebLoadStartFlow.collect(WebLoadStartCollector(this@ElsaZoTutorTechTrackerModule))
        }

        // 点击了刷新重试按钮
        launchOn(Dispatchers.Main) {
            model.retryClickFlow.collect(RetryClickCollector(this@ElsaZoTutorTechTrackerModule))
        }

        // 接收到ai回答
        launchCollect {
            model.aiAnswerStartFlow.collect(AiAnswerStartCollector(this@ElsaZoTutorTechTrackerModule))
        }

        // 触发重试websocket连接
        launchOn(Dispatchers.Main) {
            model.autoRetryConnectFlow.collect(AutoRetryConnectCollector(this@ElsaZoTutorTechTrackerModule))
        }

        // ws连接成功
        launchOn(Dispatchers.Main) {
            model.autoRetrySuccessFlow.collect(AutoRetrySuccessCollector(this@ElsaZoTutorTechTrackerModule))
        }

        // 通用埋点事件
        launchOn(Dispatchers.Main) {
            model.commonLogFlow.collect(CommonLogEventCollector(this@ElsaZoTutorTechTrackerModule))
        }

    }

    override fun onUnbind() {
        // Puts the shared model's interaction type back to NONE when the module is unbound.
        model.userInteractionType = UserInteractionType.NONE
    }

    /**
     * 技术全链路埋点上报
     * @param itemType 埋点类型
     */
    fun reportTechPoint(
        itemType: String,
        taskType: String? = null,
        failType: String? = null,
        errorMessage: String? = null,
        errorCode: Int? = null,
        imageInfo: String? = null,
        textInfo: String? = null
    ) {
        // Reads the current websocket status snapshot; when the status is null, both the
        // background flag and the error message print as null.
        Logger.d("tech tracker module tracker tech point item type:${itemType}, error msg:${errorMessage}, error code:${errorCode}, is background: ${model.wsPlatform.statusFlow().value?.isBackground}, error code message:${model.wsPlatform.statusFlow().value?.errorMsg}.")
        AppLogger.onEvent(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "live_tutor_tracker")
                put("item_type", itemType)
                // Optional arguments are added only when non-null, so a key is left out rather
                // than sent empty; for example, a call with only itemType sends no task_type,
                // fail_type, error_message, error_code, image_info or text_info.
                taskType?.let{put("task_type", it)}
                failType?.let{ put("fail_type", it) }
                errorMessage?.let { put("error_message", it) }
                errorCode?.let { put("error_code", it) }
                // A null status and a false flag both give "0"; only an explicit true gives "1".
                put("is_background", if (model.wsPlatform.statusFlow().value?.isBackground == true) "1" else "0")
                // Unlike the optional fields, errorMsg is always put, even when the status or its
                // message is null.
                put("errorMsg", model.wsPlatform.statusFlow().value?.errorMsg)
                put("model_type", "basic")
                // A missing startPageData counts as not an example.
                put("is_example", if (model.startPageData?.isExample == true) "1" else "0")
                // A missing startPageData also counts as not from the home tab, so source falls
                // back to answer_result.
                put("source", if (model.startPageData?.isFromHomeTab == true) "tutor_tab" else "answer_result")
                // log_id becomes an empty string when there is no status or no id.
                put("log_id", model.wsPlatform.statusFlow().value?.logId ?: "")
                imageInfo?.let { put("image_info", it) }
                textInfo?.let { put("text_info", it) }
                // Both ids are read from the model at report time, so each event carries the
                // values current when it fires.
                put("solution_id", model.solutionId)
                put("question_id", model.questionId)
            },
            true
        )
    }

}
