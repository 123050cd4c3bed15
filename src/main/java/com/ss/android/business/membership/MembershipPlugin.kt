package com.ss.android.business.membership

import androidx.lifecycle.LiveData
import app.membership.PlusMembershipService
import app.servicelocator.ServiceLocator
import com.ss.android.service.membership.IMembershipService
import com.ss.android.service.membership.MembershipNoop

/**
 * The membership service that the service loader hands out under [IMembershipService]. The
 * subscription state is the Plus membership service's (the one ServiceLocator registers under
 * the same interface name); the pages and ticket dialogs, which no built class offers under this
 * interface, are [MembershipNoop]'s.
 */
class MembershipPlugin : IMembershipService by MembershipNoop() {
    private val plus: PlusMembershipService
        get() = ServiceLocator.get(PlusMembershipService::class.java, "com/ss/android/service/membership/IMembershipService")

    override fun isSubscribed(): Boolean = plus.isSubscribed()

    override fun isSubscribeFuncOpen(): Boolean = plus.isSubscribeFuncOpen()

    override fun getSubscribeFuncOpenLiveData(): LiveData<Boolean> = plus.subscribeFuncOpenLiveData

    override fun updateAllStatus() = plus.updateAllStatus()
}
