/*
 * Records a popup show locally, reports it to the server, then opens a Spark page at popupRoute.
 * The page receives the scene, the occasion, the popup content and the local video URL.
 * Debug-forced popups skip both recording steps, so they do not add to show counts.
 */
package com.ss.android.business.membership.occasion

import app.lynx.gson.toJsonSafe
import occasion.OccasionTriggerStore
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.lynx.bean.LynxData
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG.Popup
import spark.bridge.SparkServiceDelegate

suspend fun showSparkFullPage(
    popResultConfig: Popup,
    scene: String,
    occasionName: String,
    videoLocalUrl: String,
    byDefault: Boolean,
    popupRoute: String
) {
    val isDebugForce =
        popResultConfig.extra?.containsKey("debug_forced_occasion_popup") == true
    if (!isDebugForce) {
        // 记录弹框
        OccasionDataManager.recordShowPop(scene, occasionName)
        // 记录服务端
        val extra = popResultConfig.extra?.let { GsonUtils.toJsonString(it) }.orEmpty()
        OccasionTriggerStore.reportShowPopToServer(
            scene, occasionName, popResultConfig.popupName.orEmpty(), extra
        )
    }
    // 打开spark
    val lynxData = LynxData(
        mapOf(
            "from_source" to "popup",
            "from_scene" to scene,
            "occasion_name" to occasionName,
            "by_default" to byDefault
        ),
        mapOf(
            "getPopupByOccasionRespStr" to popResultConfig.content,
            "videoUrl" to videoLocalUrl
        )
    )
    SparkServiceDelegate.openPageWithResult(popupRoute, lynxData.toJsonSafe(), true, true)
}
