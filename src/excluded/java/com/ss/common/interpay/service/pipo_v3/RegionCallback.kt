package com.ss.common.interpay.service.pipo_v3

import logging.Logger
import com.bytedance.pipo.iap.model.AbstractChannelConfig
import com.bytedance.pipo.service.manager.iap.GetChannelConfigCallback
import com.ss.common.interpay.service.tracker.PayDevTracker
import com.ss.android.service.flutter.IFlutterService
import app.pay.pipo.PayResult
import app.servicelocator.ServiceLocator

/**
 * 区域配置回调
 * 
 * 区域配置查询完成时记录日志，成功且商店区域不为空白时上报商店区域。
 */
class RegionCallback: GetChannelConfigCallback {
    
    override fun onResponse(result: PayResult, channelConfig: AbstractChannelConfig?) {
        // A missing config or countryCode becomes an empty string, so the log never prints null.
        val storeRegion = channelConfig?.countryCode ?: ""
        Logger.d("PipoV3PayService", "getStoreRegion: success ${result.isSuccess}, code ${result.code}, storeRegion $storeRegion")
        // Tracking needs both a successful result and a non-blank region; the store region is sent
        // alongside the region from IFlutterService.
        if (result.isSuccess && !storeRegion.isBlank()) {
            PayDevTracker.trackStoreRegion(
                storeRegion,
                ServiceLocator.getService(IFlutterService::class.java, "com/ss/android/service/flutter/IFlutterService").getRegion().orEmpty()
            )
        }
    }
}
