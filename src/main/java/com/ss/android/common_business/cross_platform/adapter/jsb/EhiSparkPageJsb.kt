/*
 * Exposes bridge methods that the hosted page calls to read and change the state of the
 * EhiSparkPageAdapter it was built with. Tracking parameters are merged into the adapter's
 * tracePageDelegator map, and loading requests either set a preload flag or show or hide the
 * global loading view. The two gesture methods flip gestureBackDisabled, which the popup adapter
 * later reads, and reports go either to adapter.reportPage or to EventLogger. Only
 * addCommonTeaParams is asynchronous and answers through the bridge callback; the rest return
 * their success result directly.
 */
package com.ss.android.common_business.cross_platform.adapter.jsb

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common_business.cross_platform.EhiSparkPageAdapter
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject

class EhiSparkPageJsb(val adapter: EhiSparkPageAdapter) {

    @BridgeMethod(
        value = "app.addCommonTeaParams",
        sync = "ASYNC"
    )
    fun addCommonTeaParams(
        @BridgeParam(value = "teaParams", required = true) teaParams: String,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        Logger.d("EhiSparkActivitySingleJsb", "jsb call addCommonTeaParams")
        // The JSON string is parsed into a string map, and putAll lets any key that is already
        // present take the new value, so repeated calls add to or overwrite earlier parameters.
        val params = GsonUtils.fromJsonToStringMap(teaParams)
        adapter.tracePageDelegator.map.putAll(params)
        // The method is declared ASYNC, so the page gets its reply only through this callback and
        // not through a return value.
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(
        value = "view.nativePageLoading",
        sync = "SYNC"
    )
    fun nativePageLoading(
        @BridgeParam(value = "show", required = true) show: Int,
        @BridgeContext bridgeContext: IBridgeContext
    ): BridgeResult {
        Logger.d(
            "EhiSparkActivitySingleJsb",
            "jsb call nativePageLoading show = $show "
        )
        // Only the value 1 means show; 0, 2 or -1 all take the hide branch.
        val showBoolean = show == 1
        // When isPageReady is true, only the preload flag is recorded and no loading UI is
        // touched.
        if(adapter.isPageReady()) {
            adapter.preloadState.isPreload = showBoolean
        } else {
            // Any pending loading timeout is cancelled before showing or hiding, so an earlier
            // timer cannot act on the new state.
            adapter.loadingTimeoutJob?.cancel()
            adapter.loadingTimeoutJob = null
            if (showBoolean) {
                adapter.showLoading()
            } else {
                GlobalLoadingHelper.cancelLoading()
                adapter.loadingTimeoutJob?.cancel()
                adapter.loadingTimeoutJob = null
            }
        }

        val successResult = BridgeResult.createSuccessResult()
        return successResult
    }

    @BridgeMethod(
        value = "core.disableGestureBack",
        sync = "SYNC"
    )
    fun disableGestureBack(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
        Logger.d(
            "EhiSparkActivitySingleJsb",
            "jsb call disableGestureBack"
        )
        adapter.gestureBackDisabled = true
        val successResult = BridgeResult.createSuccessResult()
        return successResult
    }

    @BridgeMethod(
        value = "core.enableGestureBack",
        sync = "SYNC"
    )
    fun enableGestureBack(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
        Logger.d(
            "EhiSparkActivitySingleJsb",
            "jsb call enableGestureBack"
        )
        adapter.gestureBackDisabled = false
        val successResult = BridgeResult.createSuccessResult()
        return successResult
    }

    @BridgeMethod(
        value = "report",
        sync = "SYNC"
    )
    fun report(
        @BridgeParam(value = "type", required = false) type: String?,
        @BridgeParam(value = "data", required = false) data: JSONObject,
        @BridgeParam(value = "toSlardar", required = false) toSlardar: Boolean,
        @BridgeParam(value = "metricList", required = false) metricList: JSONArray?,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        // For "page_show", the "page" field of data picks the page passed to adapter.reportPage
        // along with the full data.
        if (type == "page_show") {
            val page = data.optString("page")
            adapter.reportPage(page, data)
        } else if (!type.isNullOrBlank()) {
            // Each metricList entry is turned into a string, for example [1,"a"] becomes
            // ["1","a"]; a null metricList passes null metrics on.
            val metrics = metricList?.let { JsonConvertUtils.toList(it).map { item -> item.toString() } }
            TrackEvent.create(type)
            EventLogger.logAsync(type, metrics, data, toSlardar)
        }
        return BridgeResult.createSuccessResult()
    }
}
