/*
 * Bridges the RPC callback to a suspended coroutine: success resumes it with the response, and
 * failure resumes it with null, dropping the exception.
 */
package com.pribelor.business.ppl.livetutor.viewmodel.handler

import com.bytedance.rpc.RpcException
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.LiveTutorFreeTrialResp
import kotlinx.coroutines.CancellableContinuation
import com.bytedance.rpc.callback.RpcCallback
import kotlin.coroutines.resume

class FreeTrialRespCallback(
    private val cont: CancellableContinuation<LiveTutorFreeTrialResp?>
) : RpcCallback<LiveTutorFreeTrialResp> {
    override fun onSuccess(resp: LiveTutorFreeTrialResp) {
        // If the coroutine was already cancelled, for example by the 30-second timeout, this
        // resume is ignored.
        cont.resume(resp)
    }

    // A failed request resumes with null, the same as no response
    override fun onFailure(error: RpcException) {
        cont.resume(null)
    }
}
