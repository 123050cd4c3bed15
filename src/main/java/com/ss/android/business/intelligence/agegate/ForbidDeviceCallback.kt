/*
 * Handles the reply to a device-forbid RPC. On success it stores forbidType in SplashSPUtil and,
 * for types 1 and 2, sets ageDisCount to that same number. Errors are only logged, so the stored
 * values stay unchanged.
 */
package com.ss.android.business.intelligence.agegate

import com.bytedance.rpc.RpcException
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD.ForbidDeviceResp
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.bytedance.rpc.callback.RpcCallback
import logging.Logger

class ForbidDeviceCallback(private val forbidType: Int) : RpcCallback<ForbidDeviceResp> {
    override fun onSuccess(result: ForbidDeviceResp?) {
        // This is stored even when result is null. Any type other than 1 or 2 leaves ageDisCount
        // as it was.
        SplashSPUtil.forbidType = forbidType
        when (forbidType) {
            1 -> {
                SplashSPUtil.ageDisCount = 1
            }
            2 -> {
                SplashSPUtil.ageDisCount = 2
            }
        }
        Logger.d(
            "age_gate_eh_splash", "forbid device success: ${result?.baseResp?.error?.code} - ${result?.baseResp?.logId}"
        )
    }

    override fun onError(e: RpcException) {
        // Nothing is persisted on error, so the previous forbidType and ageDisCount remain.
        Logger.d("age_gate_eh_splash", "forbid device failure: ${e.code}")
    }

}
