package app.common.base.service.invite

import androidx.lifecycle.LiveData
import app.membership.MembershipServiceProxy
import app.membership.PlusMembershipService

/** The invite cycle: its summary (JSON text for Lynx cards) and the service that refreshes it. */
object InviteCycleManager {
    val inviteApi: PlusMembershipService get() = MembershipServiceProxy

    fun getInviteCycleSummaryRespStringData(): LiveData<String> = inviteApi.getInviteCycleSummaryRespStringData()
}
