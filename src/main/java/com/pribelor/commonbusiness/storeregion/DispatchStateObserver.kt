package com.pribelor.commonbusiness.storeregion

import com.bytedance.applog.AppLog
import com.bytedance.privacy.dispatch.api.state.DispatchStateEnum
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver
import com.bytedance.privacy.region.RegionManager
import logging.Logger

/**
 * Reports the current store region on every dispatch state change, whatever the old and new states
 * are.
 */
class DispatchStateObserver : IDispatchStateObserver {
    /**
     * dispatch 状态变化时回调
     * @param currentDispatchState   当前的 dispatch 状态
     * @param lastDispatchState   上一次的 dispatch 状态
     */
    override fun onStateChanged(
        currentDispatchState: DispatchStateEnum,
        lastDispatchState: DispatchStateEnum
    ) {
        Logger.i(
            "Dispatch_LOG-",
            "DispatchSDKInit onStateChanged: " +
                    "currentDispatchState = $currentDispatchState, " +
                    "lastDispatchState = $lastDispatchState"
        )

        // 上报当前的 store_country_code 及其来源
        val regionManager = RegionManager
        // The region is read from RegionManager, not from the callback arguments. Region and
        // source come from a single getCurrentRegion call.
        val currentRegion = regionManager.getCurrentRegion()
        val regionStr = currentRegion.regionStr
        val sourceStr = currentRegion.sourceStr
        // Uses the same keys as RegionObserver, so both callbacks report the store country code
        // the same way.
        AppLog.f(
            mapOf(
                Pair("store_country_code", regionStr),
                Pair("store_country_code_src", sourceStr)
            )
        )
    }
}
