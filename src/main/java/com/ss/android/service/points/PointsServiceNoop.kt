/*
 * Implements IPointsService with no behaviour: actions return without effect, counts and costs
 * return 0, and switches return false. Dialog factories return null, and reads return fixed
 * objects created with the instance.
 */
package com.ss.android.service.points

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.base.coins.page.CoinsPageParams
import app.common.points.model.PointsAccountInfo
import app.common.points.model.RedeemResult
import app.common.points.model.dialog.DialogAction
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.AwardType
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.commonbusiness.context.BaseActivity

@Keep
class PointsServiceNoop : IPointsService {

    @JvmField
    val emptyPointsAccountInfoLiveData = MutableLiveData<PointsAccountInfo>()

    override fun getPointsAccountInfoLiveData(): LiveData<PointsAccountInfo> {
        // Returns the same instance on every call.
        return emptyPointsAccountInfoLiveData
    }

    override fun refreshPointsAccountInfo() {

    }

    override fun setLocalPointAmount(amount: Int) {

    }

    override fun getAskQuestionCostPoints(): Int {
        // A cost of 0 is returned for both asking and exchanging.
        return 0
    }

    override fun getExchangeCostCoins(): Int {
        return 0
    }

    override fun getPointsAccountAmount(): Int {
        return 0
    }

    override fun isCoinsOn(): Boolean {
        // Both feature switches report off.
        return false
    }

    override fun isAnswerGiftOn(): Boolean {
        return false
    }

    override fun getAnswerGiftUrl(): String {
        return ""
    }

    override fun openCoinsPage(params: CoinsPageParams?) {

    }

    override fun openCoinsTicketPage(params: CoinsPageParams?) {

    }

    override fun showNotEnoughTicketMemberShipDialog(
        act: BaseActivity,
        questionId: String?,
        callback: ((DialogAction) -> Unit)?
    ) {

    }

    override fun showCoinsNotEnoughDialog(
        context: Context,
        adBizType: Int,
        param: Map<String, Any>?,
        onItemClickListener: ((Type) -> Unit)?
    ): BaseBottomSheetPopupFragment? {
        // Null tells callers that no sheet was shown.
        return null
    }

    override fun showCoinsGetDialog(coinsNumber: Int, onDismissListener: (() -> Unit)?) {

    }

    /**
     * One default RedeemResult is shared by all exchangeTicket calls, whatever the ticket number.
     */
    @JvmField
    val emptyResult = RedeemResult()

    override suspend fun exchangeTicket(ticketNumber: Int): RedeemResult {
        return emptyResult
    }

    override fun showBadgeGetToast(title: String, subString: String, linkUrl: String, iconRes: Int) {

    }

    override fun showCoinsGetToast(coinNumber: Int, linkUrl: String) {

    }

    override fun createFreeTrialAwardDialog(
        point: Int,
        type: AwardType
    ): BaseBottomSheetPopupFragment? {
        return null
    }
}
