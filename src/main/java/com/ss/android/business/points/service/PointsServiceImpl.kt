/*
 * Implements the points service by passing balance, account, config and ticket-exchange calls to
 * PointsProvider, and by opening web pages and dialogs. The coins and ticket pages share one flow:
 * wrapNewUser may mark the params, the params build the URL from the base page, and a webview
 * route opens on the top activity with "url" and "from_page" extras. Most dialog methods show
 * their dialog through the activity's fragment manager, though the free-trial dialog is only
 * created. The feature flags combine a debug override, the community service and the points
 * config.
 */
package com.ss.android.business.points.service

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.AwardType
import com.ss.android.business.points.dialog.CoinsNotEnoughDialog
import com.ss.android.business.points.dialog.FreeTrialGetAwardDialog
import com.ss.android.business.points.dialog.NotEnoughTicketPlusDialog
import com.ss.android.business.points.dialog.NotEnoughTicketSubDialog
import com.ss.android.business.points.dialog.PointsGetDialog
import com.ss.android.common.utility.context.BaseApplication
import app.lifecycle3.ActivityStackManager
import com.ss.android.service.community.ICommunityService
import com.ss.android.service.debug.IDebugService
import com.ss.android.service.points.IPointsService
import com.ss.android.service.points.Type
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.points.PointsProvider
import app.common.base.param
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.business.web.page.WebUrls
import app.core.base.business.web.url.H5Urls
import com.renvenia.android.h.intelligence.R
import app.core.base.business.points.toast.BadgeToastHelper
import logging.AppLogger
import app.core.base.settings.demo.DemoSettings
import com.ss.android.service.membership.IMembershipService
import app.common.base.coins.page.CoinsPageParams
import app.common.points.model.PointsAccountInfo
import app.common.points.model.RedeemResult
import app.common.points.model.dialog.DialogAction
import router.RouteBuilder
import router.Router

@Keep
class PointsServiceImpl : IPointsService {

    override fun showCoinsGetDialog(coinsNumber: Int, onDismissListener: (() -> Unit)?) {
        PointsGetDialog.show(coinsNumber,
            {
                openCoinsPage(CoinsPageParams(fromCoinsDialog = true))
            }
            , onDismissListener)
    }

    override fun setLocalPointAmount(amount: Int) {
        PointsProvider.updateCoins(amount)
    }

    /**
     * isNewUser is set only when the running versionCode equals the install version code. For
     * example, install 300 with current 300 gives a copy with isNewUser true, while after an
     * upgrade to 310 the params come back unchanged, and null stays null.
     */
    private fun wrapNewUser(param: CoinsPageParams?): CoinsPageParams? {
        return if (BaseApplication.instance.getAppConfig().versionCode == DemoSettings.getInstallVersionCode()) {
            param?.copy(isNewUser = true)
        } else {
            param
        }
    }

    override fun openCoinsPage(param: CoinsPageParams?) {
        val newParams = wrapNewUser(param)
        val activity = ActivityStackManager.getTopActivity()
        // With null params the URL is null, so the bare coins page URL is used below, and
        // from_page is put as null.
        val url = newParams?.resolveUrl(WebUrls.resolveUrl(H5Urls.COINS_PAGE))
        val routeIntent = Router.buildRoute(
            activity,
            "pribelor://webview"
        )
        routeIntent.intent.putExtra("url", url ?: WebUrls.resolveUrl(H5Urls.COINS_PAGE))
        routeIntent.intent.putExtra("from_page", newParams?.fromPage)
        routeIntent.open()
    }

    /**
     * The context must be a BaseActivity, or the cast throws. The returned dialog is already
     * shown.
     */
    override fun showCoinsNotEnoughDialog(
        context: Context,
        adBizType: Int,
        param: Map<String, Any>?,
        onItemClickListener: ((Type) -> Unit)?
    ): BaseBottomSheetPopupFragment? {
        return CoinsNotEnoughDialog(onItemClickListener).also {
            // Any value type is turned into text with toString, and a missing key gives null.
            val questionId = param?.get("question_id")?.toString()
            it.param(CoinsNotEnoughDialog.Param(adBizType, questionId))
            it.show((context as BaseActivity).supportFragmentManager, "coins_not_enough")
        }
    }

    override fun refreshPointsAccountInfo() {
        PointsProvider.loadPointsAccount()
    }

    override fun getPointsAccountInfoLiveData(): LiveData<PointsAccountInfo> {
        return PointsProvider.getAccountLiveData()
    }

    override fun getPointsAccountAmount(): Int {
        return PointsProvider.coinsCount
    }

    /**
     * 是否开放积分功能
     */
    override fun isCoinsOn(): Boolean {
        // The debug flag forces true before the community service is asked.
        if (ClaymoreServiceLoader.loadFirst(IDebugService::class.java).debugShowPointsCommunity) return true

        val bReturnTrue =
            ClaymoreServiceLoader.loadFirst(ICommunityService::class.java).enable()

        return bReturnTrue
    }

    /**
     * 是否开放答案礼物功能
     */
    override fun isAnswerGiftOn(): Boolean {
        // Both the master switch and the answer-gift switch must be on.
        return PointsProvider.run {
            getPointsConf().isSwitch && getPointsConf().answerGiftSwitch
        }
    }

    override fun getExchangeCostCoins(): Int {
        return PointsProvider.getPointsConf().exchangeCostCoins
    }

    override fun getAnswerGiftUrl(): String {
        // A null URL becomes an empty string, so callers always get a non-null value.
        return PointsProvider.getPointsConf().answerGiftUrl ?: ""
    }

    override fun getAskQuestionCostPoints(): Int {
        return PointsProvider.askQuestionCostPoints2
    }

    override suspend fun exchangeTicket(ticketNumber: Int): RedeemResult {
        return PointsProvider.exchangeTicket(ticketNumber)
    }

    /**
     * Same flow as openCoinsPage, but built on the ticket page URL.
     */
    override fun openCoinsTicketPage(param: CoinsPageParams?) {
        val newParams = wrapNewUser(param)
        val activity = ActivityStackManager.getTopActivity()
        val url = newParams?.resolveUrl(WebUrls.resolveUrl(H5Urls.TICKET_PAGE))
        val routeIntent: RouteBuilder = Router.buildRoute(
            activity,
            "pribelor://webview"
        )
        routeIntent.intent.putExtra("url", url ?: WebUrls.resolveUrl(H5Urls.TICKET_PAGE))
        routeIntent.intent.putExtra("from_page", newParams?.fromPage)
        routeIntent.open()
    }

    override fun showNotEnoughTicketMemberShipDialog(act: BaseActivity, questionId: String?,
                                                     callback: ((DialogAction) -> Unit)?) {
        // Subscribed members get the Plus dialog, and everyone else gets the Sub dialog, with the
        // same question id and callback.
        if (ClaymoreServiceLoader.loadFirst(IMembershipService::class.java).isSubscribed()) {
            NotEnoughTicketPlusDialog().showDialog(act.supportFragmentManager, questionId, callback)
        } else {
            NotEnoughTicketSubDialog().showDialog(act.supportFragmentManager, questionId, callback)
        }
    }

    override fun showCoinsGetToast(coinNumber: Int, linkUrl: String) {
        // The call is logged at warning level, then the toast shows the formatted coin count, a
        // fixed detail text and the link.
        AppLogger.w(TAG, "showCoinsGetToast $coinNumber $linkUrl")
        BadgeToastHelper.showToast(
            ViewExtensions.formatString(R.string.points_coin_get_toast, coinNumber),
            ViewExtensions.getString(R.string.points_coin_get_toast_detail),
            linkUrl,
            R.drawable.points_notification_icon
        )
    }

    override fun showBadgeGetToast(title: String, subString: String, linkUrl: String, iconRes: Int) {
        BadgeToastHelper.showToast(title, subString, linkUrl, iconRes)
    }

    /**
     * The dialog is only created here, and the caller is responsible for showing it.
     */
    override fun createFreeTrialAwardDialog(count: Int, type: AwardType): BaseBottomSheetPopupFragment {
        return FreeTrialGetAwardDialog.newInstance(count, type)
    }

    companion object {
        const val TAG = "PointsServiceImpl"
    }

}
