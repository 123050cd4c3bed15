/*
 * Handles the RPC reply for a reported question event. On success it posts a read event for qid
 * and aid, and in every case it passes the outcome to the optional callback.
 */
package com.pribelor.business.fullpage.uitls

import com.bytedance.rpc.RpcException
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvent
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvents
import com.welsato.h.question.proto.PB_QUESTION.ReportQuestionEventResp
import com.bytedance.rpc.callback.RpcCallback

class ReportQuestionEventCallback(
    private val qid: Long,
    private val aid: Long,
    private val callback: ((Boolean) -> Unit)?
) :
    RpcCallback<ReportQuestionEventResp> {
    override fun onSuccess(resp: ReportQuestionEventResp?) {
        // Success means an error code of exactly 0; a null resp or missing error yields false.
        val success = resp?.baseResp?.error?.code == 0
        if (success) {
            HistoryQuestionReadEvents.events.postValue(HistoryQuestionReadEvent(qid, aid))
        }
        callback?.invoke(success)
    }

    override fun onError(error: RpcException) {
        callback?.invoke(false)
    }

}
