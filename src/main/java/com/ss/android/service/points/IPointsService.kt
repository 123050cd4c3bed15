/*
 * Declares the points (coin) features as one service: reading and refreshing the account amount
 * through LiveData, and the costs of asking and of exchanging. It also covers feature switches,
 * page navigation, and dialogs and toasts for rewards and shortages. exchangeTicket suspends until
 * a RedeemResult is ready. PointsServiceNoop in this package implements every member with fixed
 * defaults.
 */
package com.ss.android.service.points

import android.content.Context
import androidx.lifecycle.LiveData
import app.common.base.coins.page.CoinsPageParams
import app.common.points.model.PointsAccountInfo
import app.common.points.model.RedeemResult
import app.common.points.model.dialog.DialogAction
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.AwardType
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.commonbusiness.context.BaseActivity

interface IPointsService {

    /**
     * The return type is nullable, so callers must handle a service that offers no LiveData.
     */
    fun getPointsAccountInfoLiveData(): LiveData<PointsAccountInfo>?
    /**
     * 刷新金币数量
     */
    fun refreshPointsAccountInfo()

    /**
     * 设置本地金币数
     */
    fun setLocalPointAmount(amount: Int)

    /**
     * 提问消耗金币
     */
    fun getAskQuestionCostPoints(): Int

    /**
     * 金币兑换答案券消耗的金币数
     */
    fun getExchangeCostCoins(): Int

    /**
     * 金币的数量
     */
    fun getPointsAccountAmount(): Int

    /**
     * Switch for the coin features; the no-op implementation reports false.
     */
    fun isCoinsOn(): Boolean

    fun isAnswerGiftOn(): Boolean

    fun getAnswerGiftUrl(): String

    /**
     * 打开金币页面
     */
    fun openCoinsPage(params: CoinsPageParams?)

    /**
     * 打开金币兑换页面
     */
    fun openCoinsTicketPage(params: CoinsPageParams?)

    fun showNotEnoughTicketMemberShipDialog(
        act: BaseActivity,
        questionId: String?,
        callback: ((DialogAction) -> Unit)?
    )

    /**
     * Returns the shown sheet or null; the item listener receives a Type value.
     */
    fun showCoinsNotEnoughDialog(
        context: Context,
        adBizType: Int,
        param: Map<String, Any>?,
        onItemClickListener: ((Type) -> Unit)?
    ): BaseBottomSheetPopupFragment?

    /**
     * 展示金币获得弹窗
     */
    fun showCoinsGetDialog(coinsNumber: Int, onDismissListener: (() -> Unit)?)

    /**
     * 金币兑换答案券
     */
    suspend fun exchangeTicket(ticketNumber: Int): RedeemResult

    /**
     * 展示徽章获得 toast
     */
    fun showBadgeGetToast(title: String, subString: String, linkUrl: String, iconRes: Int)

    /**
     * 展示金币获得 toast
     */
    fun showCoinsGetToast(coinNumber: Int, linkUrl: String)

    /**
     * 创建免费领取答案券弹窗
     */
    fun createFreeTrialAwardDialog(count: Int, type: AwardType): BaseBottomSheetPopupFragment?
}
