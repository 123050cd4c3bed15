/*
 * Feeds one ticket-record page into the model's suspended fetch. On error code 0 it stores hasMore
 * and the new cursor, appends the page and resumes true. Any other code or an RPC failure resumes
 * false and leaves the model unchanged.
 */
package com.ss.android.business.ticket.history

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.invitation.proto.PB_Invitation.ScanTicketRecordResp

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TicketRecordsCallback(
    private val continuation: Continuation<Boolean>,
    private val model: TicketHistoryFragmentModel
) : RpcCallback<ScanTicketRecordResp> {

    override fun onFailure(error: RpcException) {
        continuation.resume(false)
    }

    override fun onSuccess(data: ScanTicketRecordResp) {
        if (data.baseResp?.error?.code == 0) {
            model.hasMore = data.hasMore
            model.cursor = data.newCursor
            val list = data.ticketRecords
            // A successful response with no list still advances the cursor and counts as success.
            if (list != null) {
                model.ticketRecords.addAll(list)
            }
            continuation.resume(true)
        } else {
            continuation.resume(false)
        }
    }

}
