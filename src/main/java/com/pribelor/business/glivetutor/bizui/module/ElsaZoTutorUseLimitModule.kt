/*
 * Drives the live tutor use-limit view. onBind registers two web business handlers, wires the
 * view's primary and secondary clicks, and starts two collectors on the main dispatcher. The
 * primary click opens the membership page, and the secondary click emits on navigateToTabChatFlow.
 * Loading data from the view model is rendered into the view and tracked for the crowded and
 * upgrade statuses. Any mockLoadingFlow emission, such as the one sent by AskLiveTutorHandler,
 * hides the view and stops the classroom. releaseWebView removes the same handler instances, so it
 * pairs with onBind.
 */
package com.pribelor.business.glivetutor.bizui.module

import android.content.Context
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.currentContext
import com.ss.android.common.utility.extension.findActivity
import com.ss.android.common.utility.extension.hideView
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.android.service.web.api.WebDelegate
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import logging.Logger
import app.membership.MembershipLogInfo
import app.membership.MembershipServiceProxy
import app.membership.PurchaseSuccessBusinessHandler
import logging.AppLogger
import app.viewbinding.LiveTutorBinding

class ElsaZoTutorUseLimitModule(context: Context, val binding: LiveTutorBinding) :
    ElsaZoTutorBaseModule(context) {

    /**
     * Receives this module so it can reach the view model and launch the mock loading emission.
     */
    private val askLiveTutorBusinessHandler = AskLiveTutorHandler(context, this)
    private val purchaseHandler = PurchaseHandler(context)

    override fun onBind() {
        WebDelegate.addBusinessHandler("purchase_ticket_success", purchaseHandler)
        WebDelegate.addBusinessHandler("ask_live_tutor", askLiveTutorBusinessHandler)

        // fromSource falls back to a fixed string when the map has no LIVE_TUTOR entry. The return
        // page name is null when the current context is not a BaseActivity.
        binding.useLimitView.onPrimaryClick = {
            MembershipServiceProxy.openMembershipPage(
                context = BaseApplication.instance.currentContext(),
                logInfo = MembershipLogInfo(
                    "",
                    fromSource = PurchaseSuccessBusinessHandler.fromSourceMap[PurchaseTicketSuccessType.LIVE_TUTOR]
                        ?: "live_tutor_use_restricted"
                ),
                purchaseTicketReturnPageName = (BaseApplication.instance.currentContext() as? BaseActivity)
                    ?.getCurrentPageInfo()?.getPageName()
            )
            trackButtonClick("skip_line", "tutor_packed")
        }

        binding.useLimitView.onSecondaryClick = {
            launch {
                viewModel.navigateToTabChatFlow.emit(Unit)
            }
        }

        // 加载状态同步
        launch(Dispatchers.Main) {
            viewModel.loadingDataFlow.collect {
                AppLogger.log("use limit module receive loading status:${it}, it.status=${it.status}")
                // Countdown is 10 when there is no status response yet.
                binding.useLimitView.bindLoadingData(
                    data = it,
                    proTotalTime = viewModel.liveTutorStatusResp?.limit?.toLong() ?: 10L
                )
                // Only these two statuses are tracked, and every matching emission tracks again,
                // so repeated statuses produce repeated events.
                when (it.status) {
                    LiveTutorLoadingStatus.CROWDED_RIGHT_NOW -> {
                        trackItemEvent("tutor_use_ban", null)
                    }
                    LiveTutorLoadingStatus.NEED_UPDATE_PRO -> {
                        trackItemEvent("tutor_packed", null)
                    }
                    else -> {}
                }
            }
        }
        launch(Dispatchers.Main) {
            // Every emission hides the view and stops the classroom, whatever the emitted value.
            viewModel.mockLoadingFlow.collect {
                AppLogger.log("use limit module receive loading status:${it}")
                binding.useLimitView.binding.root.hideView()
                viewModel.stopClassRoom()
            }
        }
    }

    override fun releaseWebView() {
        // Removal uses the same keys and instances as onBind, so neither handler stays registered
        // after release.
        super.releaseWebView()
        WebDelegate.removeBusinessHandler("purchase_ticket_success", purchaseHandler)
        WebDelegate.removeBusinessHandler("ask_live_tutor", askLiveTutorBusinessHandler)
    }

    /**
     * Reports the hosting activity's page title as its pageId, or null when the context's activity
     * is not a BaseActivity.
     */
    private class PurchaseHandler(private val context: Context) : PurchaseSuccessBusinessHandler() {
        override val pageId: String?
            get() = (context.findActivity() as? BaseActivity)?.getPageTitle()

        override fun handleSuccessType(type: PurchaseTicketSuccessType) {
            Logger.d(TAG, "handlePurchaseSuccess, type: $type")
            when (type) {
                PurchaseTicketSuccessType.LIVE_TUTOR -> {
                }
                else -> {}
            }
        }
    }

    companion object {
        const val TAG = "ElsaZoTutorUseLimitModule"
    }
}
