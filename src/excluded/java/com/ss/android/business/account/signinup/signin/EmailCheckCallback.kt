/*
 * Turns the reply to an invitation check for an e-mail sign-in into a Boolean passed to
 * showInvitation.i. It passes true only when the reply is non-null and its showInvitation is
 * false, after recording the e-mail sign-in info. An RPC failure or any other reply passes false.
 */
package com.ss.android.business.account.signinup.signin

import com.bytedance.rpc.RpcException
import com.welsato.h.invitation.proto.PB_Invitation
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.account.SignInInfo
import com.bytedance.rpc.callback.RpcCallback

class EmailCheckCallback(
    private val viewModel: SignInViewModel,
    private val email: String
) : RpcCallback {
    override fun onFailure(error: RpcException) {
        viewModel.showInvitation.i(false)
    }

    override fun onSuccess(resp: Any?) {
        val res = resp as PB_Invitation.CheckInvitationResp?
        if (res == null || res.showInvitation) {
            viewModel.showInvitation.i(false)
        } else {
            // No invitation needed: record the sign-in info and go on
            AccountServiceProxy.setSignInfoRecorder(SignInInfo.EmailSignInInfo(email))
            viewModel.showInvitation.i(true)
        }
    }
}
