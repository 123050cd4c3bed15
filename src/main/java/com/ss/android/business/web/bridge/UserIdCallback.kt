/*
 * Adapts an RPC callback to a suspended coroutine, which resumes with the user ID as text.
 */
package com.ss.android.business.web.bridge

import api.response.ResponseChecker
import com.bytedance.rpc.RpcException
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON
import com.bytedance.rpc.callback.RpcCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UserIdCallback(
    private val continuation: Continuation<String>,
) : RpcCallback<PB_EHI_COMMON.LoadDebugInfoResp> {
    /**
     * Errors are not rethrown. The caller resumes normally with an empty string.
     */
    override fun onError(e: RpcException) {
        continuation.resume("")
    }

    /**
     * A null response, or a baseResp that ResponseChecker does not accept, also resumes with an
     * empty string. Every path resumes exactly once.
     */
    override fun onSuccess(o: PB_EHI_COMMON.LoadDebugInfoResp?) {
        val rsp = o as PB_EHI_COMMON.LoadDebugInfoResp?
        if (rsp != null && ResponseChecker.isSuccess(rsp.baseResp)) {
            continuation.resume(rsp.userID.toString())
        } else {
            continuation.resume("")
        }
    }
}
