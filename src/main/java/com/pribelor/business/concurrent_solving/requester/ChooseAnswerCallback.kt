/*
 * Logs failed choose-answer RPC calls under the "CyroTorQuestion" tag. A transport failure logs
 * the exception code, while a delivered response is judged by ResponseChecker on its base response
 * and logged only when it does not count as success.
 */
package com.pribelor.business.concurrent_solving.requester

import com.bytedance.rpc.RpcException
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.welsato.h.question.proto.PB_QUESTION
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback

class ChooseAnswerCallback : RpcCallback<PB_QUESTION.ChooseAnswerResp> {
    private val actionName = "choose answer"

    override fun onFailure(error: RpcException) {
        CyroTorLogger.error(
            "CyroTorQuestion",
            "$actionName failed, code=${error.code}"
        )
    }

    override fun onSuccess(resp: PB_QUESTION.ChooseAnswerResp?) {
        val response = resp as PB_QUESTION.ChooseAnswerResp?
        if (!ResponseChecker.isSuccess(response?.baseResp)) {
            CyroTorLogger.error(
                "CyroTorQuestion",
                "$actionName failed, code=${response?.baseResp?.error?.code}"
            )
        }
    }
}
