package app.shared.main.feature.invite

import com.welsato.h.invitation.proto.PB_Invitation

/** The user's invite cycle summary as its request ended: [data] once loaded, [error] when the request failed. */
class InviteSummaryResult(val data: PB_Invitation.GetInviteCycleSummaryResp?, val error: Throwable?)
