/*
 * Exposes the ask-for-tutor RPC as a function object, so any caller that expects a (request,
 * callback) function can use Pb_I_Service.askForTutorAsync directly.
 */
package com.pribelor.business.concurrent_solving.requester

import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service

internal object AskForTutorAsyncCall : (PB_QUESTION.AskForTutorReq, RpcCallback<PB_QUESTION.AskForTutorResp>) -> Unit {
    override fun invoke(
        request: PB_QUESTION.AskForTutorReq,
        callback: RpcCallback<PB_QUESTION.AskForTutorResp>
    ) {
        Pb_I_Service.askForTutorAsync(request, callback)
    }
}
