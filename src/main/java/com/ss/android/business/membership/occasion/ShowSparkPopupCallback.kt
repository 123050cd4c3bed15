/*
 * Opens a popup for an occasion, but only after the caller's check passes. It packs the popup
 * config content, scene and occasion name into a LynxData payload. The class is itself a function
 * that takes that check. Inside a coroutine on the optional scope, it records and reports the show
 * unless the debug flag is set, then opens the popup route. When that coroutine ends, or when
 * there is no scope, it calls popupFinishCallback with false and dismisses the page's pop entry.
 */
package com.ss.android.business.membership.occasion

import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG
import com.fenrozo.common.popqueue.base.PopItem
import com.fenrozo.common.simple.dialogmanager.EhiSimplePopManager
import com.ss.android.service.lynx.bean.LynxData
import app.lynx.gson.toJsonSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import occasion.OccasionLogger
import spark.bridge.SparkServiceDelegate
import occasion.OccasionTriggerStore

/**
 * # showSparkPopupCallback
 *
 * @param [popUpResult] 弹窗的相关结果
 * @param [scene] 触发弹窗的时机名
 * @param [occasionName] 触发弹窗的时机类型
 * @param [scope] 协程上下文
 * @param [popupFinishCallback] 弹出窗口关闭时的回调
 * @param [task] 执行的任务
 * @param [pageTag] 触发弹窗的激活页面的tag
 * @param [popupRoute] 弹窗的路由
 */
class ShowSparkPopupCallback (
    val popUpResult: PB_EI_POPUP_CONFIG.GetPopupByOccasionResp,
    val scene: String,
    val occasionName: String,
    val scope: CoroutineScope?,
    val popupFinishCallback:((PopItem, Boolean) -> Unit),
    val task: OccasionPriorityTask,
    val pageTag:String,
    val popupRoute:String,
): (() -> Boolean) -> Unit{

    override fun invoke(confirmShow: (() -> Boolean)) {
        // If confirmShow returns false, nothing is recorded, opened or dismissed, and
        // popupFinishCallback is not called.
        if (!confirmShow()) {
            return
        }

        // The content may be null, and it is still stored in the bundle under its key.
        val getPopupByOccasionRespStr = popUpResult.popupConfig?.content
        val bundle = mapOf(
            "getPopupByOccasionRespStr" to getPopupByOccasionRespStr as Any?,
        )
        val extraData = mapOf(
            "from_source" to "popup",
            "from_scene" to scene,
            "occasion_name" to occasionName,
        ) as Map<String, Any?>
        val lynxData = LynxData(extraData, bundle)
        // This becomes null only when scope is null, which sends control to the run block below.
        scope?.launch {
            // Forced debug popups are neither recorded nor reported
            if (popUpResult.popupConfig?.extra?.containsKey(
                    "debug_forced_occasion_popup") != true
            ) {
                OccasionDataManager.recordShowPop(
                    scene,
                    occasionName
                )
                // 上报弹窗展示的事件到服务端
                OccasionTriggerStore.reportShowPopToServer(
                    scene = scene,
                    occasion = occasionName,
                    popupName = popUpResult.popupConfig?.popupName ?:"",
                    extra = ""
                )
            }
            // The debug flag skips only the recording and reporting, not the popup itself.
            SparkServiceDelegate.openPopupWithResult(
                popupRoute,
                lynxData.toJsonSafe(),
            )
        }?.invokeOnCompletion {
            // invokeOnCompletion runs this cleanup whether the job finishes normally, fails or is
            // cancelled.
            popupFinishCallback(task, false)
            // 移除ui层的弹窗队列
            EhiSimplePopManager.dismissPop(
                pageTag,
                occasionName
            )
            OccasionLogger.log("OccasionTaskFactory", "get popup $occasionName callback")
        } ?: run {
            // With no scope nothing was shown, yet the same cleanup runs so the pop queue is
            // released; only the log text differs.
            popupFinishCallback(task, false)
            // 移除ui层的弹窗队列
            EhiSimplePopManager.dismissPop(pageTag, occasionName)
            OccasionLogger.log("OccasionTaskFactory", "fail show popup $occasionName ")
        }
    }
}
