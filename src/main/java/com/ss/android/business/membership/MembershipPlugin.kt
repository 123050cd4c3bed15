package com.ss.android.business.membership

import androidx.lifecycle.LiveData
import app.membership.PlusMembershipService
import app.servicelocator.ServiceLocator
import com.ss.android.service.membership.IMembershipService
import com.ss.android.service.membership.MembershipNoop
import lib.base.common.ui.res.store.PlusTicketDialogStore
import platform.shared.base.membership.page.MembershipPage
import purchase.PlusPurchaseParam
import purchase.PlusSubscriptionManager

/**
 * The membership service that the service loader hands out under [IMembershipService]. The
 * subscription state is the Plus membership service's (the one ServiceLocator registers under
 * the same interface name), a Plus entry tap opens the Plus purchase page and the receive-ticket
 * dialog's show time is the dialog's own store; the members no built caller uses are [MembershipNoop]'s.
 */
class MembershipPlugin : IMembershipService by MembershipNoop() {
    private val plus: PlusMembershipService
        get() = ServiceLocator.get(PlusMembershipService::class.java, "com/ss/android/service/membership/IMembershipService")

    override fun isSubscribed(): Boolean = plus.isSubscribed()

    override fun isSubscribeFuncOpen(): Boolean = plus.isSubscribeFuncOpen()

    override fun getSubscribeFuncOpenLiveData(): LiveData<Boolean> = plus.subscribeFuncOpenLiveData

    override fun updateAllStatus() = plus.updateAllStatus()

    override fun launchForPlusClick(page: MembershipPage, from: String?) =
        PlusSubscriptionManager.startPurchase(null, PlusPurchaseParam(), from)

    override fun clearDialogLastShowTime() = PlusTicketDialogStore.saveShowTime(0L)
}
