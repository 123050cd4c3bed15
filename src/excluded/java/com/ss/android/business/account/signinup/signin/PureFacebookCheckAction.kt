/*
 * When invoked, sends an empty invitation-check request asynchronously and lets
 * PureFacebookCheckCallback report the result to the given view model.
 */
package com.ss.android.business.account.signinup.signin

import com.welsato.h.invitation.proto.PB_Invitation
import com.welsato.h.service.proto.Pb_I_Service

class PureFacebookCheckAction(
    private val viewModel: SignInViewModel
) : () -> Unit {
    override fun invoke() {
        Pb_I_Service.checkInvitationAsync(
            PB_Invitation.CheckInvitationReq(),
            PureFacebookCheckCallback(viewModel)
        )
    }
}
