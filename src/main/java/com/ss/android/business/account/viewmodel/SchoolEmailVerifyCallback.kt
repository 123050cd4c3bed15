/*
 * Turns a school email verification reply into a tracked outcome and a message for the suspended
 * caller. Null means verified; any other value is a string to show. Each path calls
 * trackVerifyResult with the view model as receiver and resumes the continuation once.
 */
package com.ss.android.business.account.viewmodel

import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.invitation.proto.PB_Invitation
import com.ss.android.common.utility.extension.getResString
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.bytedance.rpc.callback.RpcCallback
import track.EventSink

class SchoolEmailVerifyCallback(
    private val viewModel: SchoolVerifyViewModel,
    private val tracker: EventSink,
    private val continuation: Continuation<String?>
) : RpcCallback<PB_Invitation.VerifySchoolEmailResp> {

    override fun onSuccess(resultMessage: PB_Invitation.VerifySchoolEmailResp?) {
        // Only a reply with error code 0 is inspected. The checks run in order, so success wins
        // over emailOccupied, which wins over a non-edu address.
        if (resultMessage != null && resultMessage.baseResp?.error?.code == 0) {
            if (resultMessage.success) {
                with(viewModel) { tracker.trackVerifyResult("succeed") }
                continuation.resume(null)
                return
            } else if (resultMessage.emailOccupied) {
                with(viewModel) { tracker.trackVerifyResult("re_certified") }
                continuation.resume(getResString(R.string.gauth_verify_bottom_profile_13))
                return
            } else if (!resultMessage.isEduEmail) {
                with(viewModel) { tracker.trackVerifyResult("not_detected") }
                continuation.resume(getResString(R.string.gauth_verify_bottom_profile_12))
                return
            }
        }
        // Every remaining case ends here, including a code-0 reply that matches none of the
        // checks. It tracks "other" and returns the connection message.
        with(viewModel) { tracker.trackVerifyResult("other") }
        continuation.resume(getResString(R.string.gauth_tutor_connection_unstable))
    }

    override fun onError(error: RpcException) {
        with(viewModel) { tracker.trackVerifyResult("other") }
        continuation.resume(getResString(R.string.gauth_tutor_connection_unstable))
    }
}
