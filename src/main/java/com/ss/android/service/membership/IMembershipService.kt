/*
 * Declares the membership contract: reading the subscribed and feature-open flags or observing
 * them as LiveData, opening purchase, manage and ticket pages for a given MembershipPage with an
 * optional source string, and suspend calls that query or claim plus equity. Those two suspend
 * calls return protobuf responses or null, so callers must handle a missing response.
 */
package com.ss.android.service.membership

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.CheckUserPlusEquityResp
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp
import platform.shared.base.membership.page.MembershipPage
import platform.shared.navigation.result.PageResult

interface IMembershipService {

    fun setLoginStatus(login: Boolean)

    fun isSubscribed():Boolean

    fun isSubscribeFuncOpen():Boolean

    fun getSubscribeChangeLiveData(): LiveData<Boolean>

    fun getSubscribeFuncOpenLiveData():LiveData<Boolean>

    fun registerSubscribedChangeListener(listener: ((isSubscribe: Boolean) -> Unit), register: Boolean)

    fun getSubscribeFragment(page: MembershipPage):Fragment

    fun launchBuyMembership(page: MembershipPage, from: String? = null)

    /**
     * Suspends until the purchase page reports a PageResult, tied to requestCode so the caller can
     * tell its own result apart.
     */
    suspend fun launchBuyMembershipForResult(requestCode: Int, page: MembershipPage, from: String? = null):PageResult

    fun launchSubscribeManagePage(from: String, page: MembershipPage)

    fun showEntry():Boolean

    // 查询个人权益额度的反馈
    suspend fun checkUserPlusEquity(requestType: Int) : CheckUserPlusEquityResp?

    fun getIsTabLiveData(): LiveData<Boolean>

    fun isTab(): Boolean

    // 领取个人权益
    suspend fun receivePlusTicket(context: Context) : ReceivePlusEquityResp?

    // 是否需要弹领券弹窗
    fun needTriggerPlusTicketDialogShow(): Boolean

    /**
     * Returns a Long timestamp that clearDialogLastShowTime resets, which can make
     * needTriggerPlusTicketDialogShow return a different answer.
     */
    fun getPlusTicketDialogLashShowTime(): Long

    fun clearDialogLastShowTime()

    fun doSubscribe()

    fun doUnsubscribe()

    fun updateAllStatus()

    // 更新会员订阅状态
    fun setUserSubscribed()

    /**
     * Builds the dialog from two separate counts, normal and bonus tickets, and leaves showing it
     * to the caller.
     */
    fun getReceiveTicketDialog(context: Context, normalTicketNum: Int, bonusTicketNum: Int): Dialog

    // 调起领券页
    fun launchReceivePlusTicketPage(context: Context)

    fun addPlusMarkToStr(context: Context, formatStr:String?): CharSequence

    // 会员页点击事件
    fun launchForPlusClick(page:MembershipPage, from: String? = null)

    // 购买个人券页点击事件
    fun launchPlusBuyTicketPage(page: MembershipPage, from: String)
}
