/*
 * Turns the invitation-summary RPC into a coroutine result. The continuation from the model
 * resumes with true once the summary is written into the model. It resumes with false on an RPC
 * failure or any other error code. Each path resumes it only once, since a second resume would
 * throw.
 */
package com.ss.android.business.ticket.history

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.invitation.proto.PB_Invitation.GetInvitationSummaryResp

import shared.app.core.business.invitation.ticket.InvitationSummary

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class InvitationSummaryCallback(
    private val continuation: Continuation<Boolean>,
    private val model: TicketHistoryFragmentModel
) : RpcCallback<GetInvitationSummaryResp> {

    override fun onSuccess(data: GetInvitationSummaryResp) {
        // A null baseResp or error makes this code null, so such a response falls through to the
        // false branch.
        if (data.baseResp?.error?.code == 0) {
            // Both model fields are set before resuming, so the caller reads them once
            // fetchInvitationSummary returns.
            model.needInvite = false
            model.summary = InvitationSummary(
                data.invitationCode,
                data.remainingTicketNum,
                data.totalInviteNum,
                data.totalInviteTicket,
            )
            continuation.resume(true)
        } else if (data.baseResp?.error?.code == 39010100) {
            // This error code still carries a usable summary; it only marks that an invite is needed
            model.needInvite = true
            model.summary = InvitationSummary(
                data.invitationCode,
                data.remainingTicketNum,
                data.totalInviteNum,
                data.totalInviteTicket,
            )
            continuation.resume(true)
        } else {
            continuation.resumeWithFalse()
        }
    }

    override fun onFailure(error: RpcException) {
        continuation.resumeWithFalse()
    }

    private fun Continuation<Boolean>.resumeWithFalse() {
        resume(false)
    }

}
