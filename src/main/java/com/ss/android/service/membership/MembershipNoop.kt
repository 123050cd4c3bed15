package com.ss.android.service.membership

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.CheckUserPlusEquityResp
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp
import platform.shared.base.membership.page.MembershipPage
import platform.shared.navigation.result.PageResult

/**
 * Membership service when no implementation is registered: never subscribed, the subscription
 * function closed, no page opens and a purchase comes back cancelled.
 */
@Keep
class MembershipNoop : IMembershipService {

    @JvmField
    val falseLiveData: LiveData<Boolean> = MutableLiveData(false)

    override fun setLoginStatus(login: Boolean) {
        /* NO OP */
    }

    override fun isSubscribed(): Boolean = false

    override fun isSubscribeFuncOpen(): Boolean = false

    override fun getSubscribeChangeLiveData(): LiveData<Boolean> = falseLiveData

    override fun getSubscribeFuncOpenLiveData(): LiveData<Boolean> = falseLiveData

    override fun registerSubscribedChangeListener(listener: (isSubscribe: Boolean) -> Unit, register: Boolean) {
        /* NO OP */
    }

    override fun getSubscribeFragment(page: MembershipPage): Fragment = Fragment()

    override fun launchBuyMembership(page: MembershipPage, from: String?) {
        /* NO OP */
    }

    override suspend fun launchBuyMembershipForResult(requestCode: Int, page: MembershipPage, from: String?): PageResult =
        PageResult(Activity.RESULT_CANCELED)

    override fun launchSubscribeManagePage(from: String, page: MembershipPage) {
        /* NO OP */
    }

    override fun showEntry(): Boolean = false

    override suspend fun checkUserPlusEquity(requestType: Int): CheckUserPlusEquityResp? = null

    override fun getIsTabLiveData(): LiveData<Boolean> = falseLiveData

    override fun isTab(): Boolean = false

    override suspend fun receivePlusTicket(context: Context): ReceivePlusEquityResp? = null

    override fun needTriggerPlusTicketDialogShow(): Boolean = false

    override fun getPlusTicketDialogLashShowTime(): Long = 0L

    override fun clearDialogLastShowTime() {
        /* NO OP */
    }

    override fun doSubscribe() {
        /* NO OP */
    }

    override fun doUnsubscribe() {
        /* NO OP */
    }

    override fun updateAllStatus() {
        /* NO OP */
    }

    override fun setUserSubscribed() {
        /* NO OP */
    }

    override fun getReceiveTicketDialog(context: Context, normalTicketNum: Int, bonusTicketNum: Int): Dialog =
        Dialog(context)

    override fun launchReceivePlusTicketPage(context: Context) {
        /* NO OP */
    }

    override fun addPlusMarkToStr(context: Context, formatStr: String?): CharSequence = formatStr.orEmpty()

    override fun launchForPlusClick(page: MembershipPage, from: String?) {
        /* NO OP */
    }

    override fun launchPlusBuyTicketPage(page: MembershipPage, from: String) {
        /* NO OP */
    }
}
