/*
 * When invoked, starts an asynchronous invitation check with an empty request and hands the reply
 * to an EmailCheckCallback bound to the same view model and e-mail.
 */
package com.ss.android.business.account.signinup.signin

import com.welsato.h.invitation.proto.PB_Invitation
import com.welsato.h.service.proto.Pb_I_Service

class EmailLoginCheckAction(
    private val viewModel: SignInViewModel,
    private val email: String
) : () -> Unit {
    override fun invoke() {
        Pb_I_Service.checkInvitationAsync(
            PB_Invitation.CheckInvitationReq(),
            EmailCheckCallback(viewModel, email)
        )
    }
}
