package app.core.base.business.state

import app.membership.MembershipServiceProxy

/** Whether the user is spared ads: a Plus subscriber sees none. */
class AdFreeState private constructor() {
    fun isAdFree(): Boolean = MembershipServiceProxy.instance.isSubscribed()

    companion object {
        val instance = AdFreeState()
    }
}
