/*
 * Handles region changes by writing a debug line with the current region, last region and update
 * type. It then sends the store country code and its source to AppLog as two fields.
 */
package com.pribelor.commonbusiness.storeregion

import com.bytedance.applog.AppLog
import com.bytedance.privacy.basics.Region
import com.bytedance.privacy.region.RegionManager
import com.bytedance.privacy.region.api.IRegionObserver
import com.bytedance.privacy.region.api.UpdateTypeEnum
import app.debug2.DebugServiceProxy

class RegionObserver : IRegionObserver {
    /**
     * RegionManager 检测到的地区发生变化时回调
     * @param currentRegion  当前地区
     * @param lastRegion     上一次的地区
     * @param updateType 地区更新类型
     */
    override fun onRegionChanged(
        currentRegion: Region,
        lastRegion: Region,
        updateType: UpdateTypeEnum
    ) {
        DebugServiceProxy.logDebugLog(
            "Region_LOG-",
            "DispatchSDKInit onRegionChanged:" +
                    " currentRegion = $currentRegion, " +
                    "lastRegion = $lastRegion, updateType = $updateType", false);

        // 上报当前的 store_country_code 及其来源
        val regionManager = RegionManager
        // The reported values come from RegionManager, not from the currentRegion argument.
        // getCurrentRegion is called once for the region string and again for the source string.
        val regionStr = regionManager.getCurrentRegion().regionStr
        val sourceStr = regionManager.getCurrentRegion().sourceStr
        AppLog.f(
            mapOf(
                Pair("store_country_code", regionStr),
                Pair("store_country_code_src", sourceStr)
            )
        )


    }
}
