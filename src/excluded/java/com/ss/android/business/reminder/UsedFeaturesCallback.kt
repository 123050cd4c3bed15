/*
 * Bridges a used-features RPC into a suspended coroutine that gets a Boolean. Errors resume it
 * with false rather than an exception, so the waiting caller never throws.
 */
package com.ss.android.business.reminder

import com.bytedance.rpc.RpcException
import com.welsato.h.user_settings.proto.PB_IUserSettings.GetUsedFeaturesResp
import com.bytedance.rpc.callback.RpcCallback
import kotlin.coroutines.Continuation

class UsedFeaturesCallback(
    val continuation: Continuation<Boolean>
): RpcCallback {
    override fun onSuccess(response: Any?) {
        // True needs a non-null error with code 0 and a first feature whose flag is 0. A null
        // error or an empty feature list gives false.
        val resp = response as GetUsedFeaturesResp?
        val result = !(resp == null || resp.baseResp == null || resp.baseResp.error == null || (resp.baseResp != null
                && resp.baseResp.error != null && resp.baseResp.error.code != 0)) && (resp.features?.firstOrNull()?.flag == 0)
        continuation.resumeWith(Result.success(result))
    }

    override fun onError(error: RpcException) {
        continuation.resumeWith(Result.success(false))
    }
}
