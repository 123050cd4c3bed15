/*
 * Works out the app's region and passes each result to RegionManager.notifyRegionUpdate, tagged
 * with an UpdateTypeEnum for its origin. Local provider values, a cached region and values
 * published through AccountLoginEventBuilder each take their own path into RegionManager. Logging
 * goes through RegionManager.config, so it is skipped while that config is null.
 */
package com.bytedance.privacy.region

import bt.AccountLoginEventBuilder
import com.bytedance.privacy.basics.Region
import com.bytedance.privacy.region.api.IRegionProvider
import com.bytedance.privacy.region.api.UpdateTypeEnum
import com.bytedance.ttnet.utils.RetrofitUtils

/**
 * Query for region from source.
 *
 */
internal class RegionSource {

    private val TAG = "Region_LOG-RegionSource"

    /**
     * Source string given to every region found by calculateLocalRegion; cached and MelveRen
     * updates carry their own source string instead.
     */
    private val REGION_SOURCE_LOCAL = "local"

    internal fun calculateLocalRegion(currentRegion: Region, regionProvider: IRegionProvider) {
        // Runs only while the current region string is empty; otherwise no provider method is
        // called.
        if (currentRegion.regionStr.isNotEmpty()) {
            RegionManager.config?.log?.d(TAG, "calculateLocalRegion currentRegion = $currentRegion, " +
                "isNotEmpty. No need to calculate. return")
            return
        }
        RegionManager.config?.log?.d(TAG, "calculateLocalRegion before currentRegion = $currentRegion")
        // The fallback order is carrier, MCC/MNC, system, then app, and the first non-empty value
        // is reported, so later providers are never queried. For example, an empty carrier region
        // and a non-empty MCC/MNC report that MCC/MNC string as the region. If all four are empty,
        // nothing is notified.
        val carrierRegion = regionProvider.getCarrierRegion()
        if (carrierRegion.isNotEmpty()) {
            RegionManager.config?.log?.d(TAG, "calculateLocalRegion carrierRegion = $carrierRegion")
            RegionManager.notifyRegionUpdate(carrierRegion, REGION_SOURCE_LOCAL, UpdateTypeEnum.LOCAL)
            return
        }
        val mccMnc = regionProvider.getMccMnc()
        if (mccMnc.isNotEmpty()) {
            RegionManager.config?.log?.d(TAG, "calculateLocalRegion mccMnc = $mccMnc")
            RegionManager.notifyRegionUpdate(mccMnc, REGION_SOURCE_LOCAL, UpdateTypeEnum.LOCAL)
            return
        }
        val sysRegion = regionProvider.getSysRegion()
        if (sysRegion.isNotEmpty()) {
            RegionManager.config?.log?.d(TAG, "calculateLocalRegion sysRegion = $sysRegion")
            RegionManager.notifyRegionUpdate(sysRegion, REGION_SOURCE_LOCAL, UpdateTypeEnum.LOCAL)
            return
        }
        val appRegion = regionProvider.getAppRegion()
        if (appRegion.isNotEmpty()) {
            RegionManager.config?.log?.d(TAG, "calculateLocalRegion appRegion = $appRegion")
            RegionManager.notifyRegionUpdate(appRegion, REGION_SOURCE_LOCAL, UpdateTypeEnum.LOCAL)
            return
        }
    }

    internal fun interceptCdnRegion() {
        // Each call hands a newly created CdnRegionInterceptor to RetrofitUtils.
        RetrofitUtils.a(CdnRegionInterceptor())
    }

    internal fun loadRegionCache(curRegion: Region) {
        // Replays a stored region with the CACHE type and keeps its saved source. Both region and
        // source must be non-empty, or nothing is sent.
        if (curRegion.regionStr.isNotEmpty() && curRegion.sourceStr.isNotEmpty()) {
            RegionManager.notifyRegionUpdate(curRegion.regionStr, curRegion.sourceStr, UpdateTypeEnum.CACHE)
        }
    }

    internal fun registerMelveRenRegionObserver() {
        val loadingState = AccountLoginEventBuilder.createLoadingState()
        // Region and source are read from AccountLoginEventBuilder's shared fields, not from data,
        // which is only logged. An update is sent only when both are non-empty.
        loadingState.addObserver { observable, data ->
            if (observable is AccountLoginEventBuilder) {
                val regionStr = AccountLoginEventBuilder.regionStr
                val sourceStr = AccountLoginEventBuilder.sourceStr
                RegionManager.config?.log?.i(TAG, "registerMelveRenRegionObserver RegionSource regionStr = " +
                    regionStr + ", sourceStr = " + sourceStr + "\uff0cupdate data = " + data)
                if (regionStr.isNotEmpty() && sourceStr.isNotEmpty()) {
                    RegionManager.notifyRegionUpdate(regionStr, sourceStr, UpdateTypeEnum.MELVEREN)
                }
            } else {
                RegionManager.config?.log?.e(TAG, "Error observable != CronetDataStorageAccess")
            }
        }
    }

}
