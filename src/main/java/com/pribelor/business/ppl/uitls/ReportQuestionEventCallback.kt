/*
 * Handles the RPC result of reporting a question event. Only a response whose error code is 0
 * posts a read event for the question and solution ids; a null response counts as failure. The
 * optional callback then gets the success flag, and an RPC error just reports false.
 */
package com.pribelor.business.ppl.uitls

import com.bytedance.rpc.RpcException
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvent
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvents
import com.welsato.h.question.proto.PB_QUESTION.ReportQuestionEventResp
import com.bytedance.rpc.callback.RpcCallback

class ReportQuestionEventCallback(
    private val questionId: Long,
    private val solutionId: Long,
    private val callback: ((Boolean) -> Unit)?
) : RpcCallback<ReportQuestionEventResp> {
    override fun onSuccess(event: ReportQuestionEventResp?) {
        val isSuccess = event?.baseResp?.error?.code == 0
        if (isSuccess) {
            HistoryQuestionReadEvents.events.postValue(HistoryQuestionReadEvent(questionId, solutionId))
        }
        callback?.invoke(isSuccess)
    }

    override fun onError(error: RpcException) {
        callback?.invoke(false)
    }
}
