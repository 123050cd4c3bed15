/*
 * Google counterpart of PureFacebookCheckCallback: loginType becomes "google" on every path before
 * showInvitation.i is called. It passes true only when the reply is non-null and its
 * showInvitation is false, after recording the empty sign-in info. An RPC failure, a null reply or
 * a reply with showInvitation true passes false.
 */
package com.ss.android.business.account.signinup.signin

import com.bytedance.rpc.RpcException
import com.welsato.h.invitation.proto.PB_Invitation
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.account.SignInInfo
import com.bytedance.rpc.callback.RpcCallback

class PureGoogleCheckCallback(
    private val viewModel: SignInViewModel
) : RpcCallback {
    override fun onFailure(error: RpcException) {
        viewModel.loginType = "google"
        viewModel.showInvitation.i(false)
    }

    override fun onSuccess(resp: Any?) {
        val res = resp as PB_Invitation.CheckInvitationResp?
        if (res == null || res.showInvitation) {
            viewModel.loginType = "google"
            viewModel.showInvitation.i(false)
        } else {
            // No invitation needed: record the sign-in info and go on
            viewModel.loginType = "google"
            AccountServiceProxy.setSignInfoRecorder(SignInInfo.EmptySignInInfo)
            viewModel.showInvitation.i(true)
        }
    }
}
