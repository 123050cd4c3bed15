/*
 * Handles the personal ad configuration RPC. On success it copies the server's allow-use,
 * age-setting and forbid-type values into SplashSPUtil. Every path records a request state and
 * logs a conf_load_result event.
 */
package com.ss.android.business.init

import api.response.ResponseChecker
import com.bytedance.rpc.RpcException
import com.welsato.common.track.LogParams
import com.welsato.h.comm_base.proto.PB_Base.BaseResp
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD.PersonalAdConfResp
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.commonbusiness.context.track.logEventWithParams
import com.bytedance.rpc.callback.RpcCallback

class PersonalAdConfCallback : RpcCallback<Any?> {

    override fun onSuccess(result: Any?) {
        // A non-null result of any other type fails this cast and throws; null goes to the failure
        // branch.
        val resp: PersonalAdConfResp? = result as PersonalAdConfResp?
        val baseResp: BaseResp? = resp?.baseResp
        // Success needs a response, a base response and a passing ResponseChecker; requestAgeState
        // becomes 1 here and 2 otherwise, so an empty or rejected reply counts the same as an RPC
        // error.
        if (resp != null && baseResp != null && ResponseChecker.isSuccess(baseResp)) {
            SplashSPUtil.allowUseApp = resp.allowUse
            SplashSPUtil.needSetAge = resp.needSetAge
            SplashSPUtil.forbidType = resp.forbidType
            SplashSPUtil.requestAgeState = 1
        } else {
            SplashSPUtil.requestAgeState = 2
        }

        // Logged on both branches; code falls back to 0 when the response or its error is absent,
        // while message and log_id may be null.
        logEventWithParams(
            "conf_load_result",
            LogParams().put("code", resp?.baseResp?.error?.code ?: 0)
                .put("message", resp?.baseResp?.error?.eMessage)
                .put("log_id", resp?.baseResp?.logId),
            false
        )
    }

    /**
     * Leaves the allow-use, age and forbid values unchanged and only marks the request as failed.
     */
    override fun onError(error: RpcException) {
        SplashSPUtil.requestAgeState = 2

        logEventWithParams(
            "conf_load_result",
            LogParams().put("code", error.code)
                .put("message", error.message),
            false
        )
    }
}
