/*
 * Handles the current-location response. On a valid region it stores the value in
 * SplashSPUtil.regionCodeFromAPI and compares the region RegionResolver reports before and after.
 * It logs a tracking event and notifies RegionResolver's listeners only when the region changed;
 * failures are only logged.
 */
package com.ss.android.infrastructure.region

import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.rpc.RpcException
import com.welsato.common.track.LogParams
import com.welsato.h.user.proto.PB_User.GetUserCurrentLocationResp
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.commonbusiness.context.track.EventTracker
import logging.Logger
import api.response.ResponseChecker
import java.util.Locale

class RegionRefreshCallback : RpcCallback<Any?> {
    override fun onSuccess(response: Any?) {
        val getUserCurrentLocationResp = response as GetUserCurrentLocationResp?
        val region = getUserCurrentLocationResp?.region
        // Success needs a response, a base response that ResponseChecker accepts, and a non-empty
        // region.
        val success = getUserCurrentLocationResp != null
                && getUserCurrentLocationResp.baseResp?.let { ResponseChecker.isSuccess(it) } == true
                && !region.isNullOrEmpty()

        if (success) {
            // Read before the write. getCurrentRegion prefers the app context's country code, so
            // the stored API value changes its result only when that code is empty.
            val oldRegion = RegionResolver.getCurrentRegion().code
            SplashSPUtil.regionCodeFromAPI = region!!

            val newRegion = RegionResolver.getCurrentRegion().code
            val normalizedOldRegion = oldRegion.lowercase(Locale.ROOT)
            val normalizedNewRegion = newRegion.lowercase(Locale.ROOT)
            Logger.i("region_log", "server region refresh success: oldRegion=$oldRegion, newRegion=$newRegion")
            val params = LogParams()
            params.put("type", "region_change_v2")
            params.put("scene", "current_location_refresh")
            // Status 1 means the lowercased codes differ, for example "US" to "gb"; "US" to "us"
            // gives 0.
            params.put("status", if (normalizedOldRegion != normalizedNewRegion) 1 else 0)
            params.put("old_region", normalizedOldRegion)
            params.put("new_region", normalizedNewRegion)
            EventTracker.logEventWithParams("dev_feature_stability", params, false)

            SplashSPUtil.regionCode = ""
            // Case-insensitive like the status above, so listeners run only when the status was 1.
            if (oldRegion.equals(newRegion, true)) return
            Logger.i("region_log", "server region changed: $oldRegion -> $newRegion")
            RegionResolver.regionChangeListeners.forEach {
                // Each listener gets the codes as read, not lowercased; runCatching keeps one
                // failing listener from stopping the rest.
                runCatching { it.invoke(oldRegion, newRegion) }.onFailure { ex ->
                    Logger.w("region_log", "notify server region changed failed", ex)
                }
            }
        } else {
            Logger.e("region_log", "refreshServerRegionCode error: ${getUserCurrentLocationResp?.baseResp?.logId}")
        }

    }

    override fun onError(e: RpcException) {
        Logger.e("region_log", "refreshServerRegionCode error: ${e.code}")
    }
}
