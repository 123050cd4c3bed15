/*
 * Exposes the GetSolution RPC as a function object with the (request, callback) shape that
 * CyroTorCymemexGateway's getSolution parameter takes.
 */
package com.pribelor.business.concurrent_solving.requester

import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service

internal object GetSolutionAsyncCall : (PB_QUESTION.GetSolutionReq, RpcCallback<PB_QUESTION.GetSolutionResp>) -> Unit {
    override fun invoke(
        request: PB_QUESTION.GetSolutionReq,
        callback: RpcCallback<PB_QUESTION.GetSolutionResp>
    ) {
        Pb_I_Service.getSolutionAsync(request, callback)
    }
}
