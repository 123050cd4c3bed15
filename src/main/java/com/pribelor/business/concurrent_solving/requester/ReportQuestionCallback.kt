/*
 * Bridges an RPC callback to a suspended coroutine. It resumes with true only when the response's
 * baseResp passes ResponseChecker, and with false on any RPC failure.
 */
package com.pribelor.business.concurrent_solving.requester

import com.bytedance.rpc.RpcException
import com.welsato.h.question.proto.PB_QUESTION
import kotlinx.coroutines.CancellableContinuation
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback
import kotlin.coroutines.resume

internal class ReportQuestionCallback(
    private val continuation: CancellableContinuation<Boolean>
) : RpcCallback<PB_QUESTION.ReportQuestionEventResp> {

    override fun onSuccess(response: PB_QUESTION.ReportQuestionEventResp?) {
        // The isActive check skips resuming a continuation that was cancelled or already resumed,
        // since resuming twice throws.
        if (continuation.isActive) {
            continuation.resume(ResponseChecker.isSuccess(response?.baseResp))
        }
    }

    override fun onFailure(error: RpcException) {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }
}
