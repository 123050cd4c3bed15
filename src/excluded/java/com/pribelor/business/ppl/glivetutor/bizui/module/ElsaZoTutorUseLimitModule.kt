/*
 * Connects a loading view's use-limit UI to the view model and the web bridge. On bind it
 * registers two web business handlers, sets the view's click callbacks and starts two main-thread
 * collectors. One collector draws each loading status and tracks popups. The other hides the view
 * and resets state whenever askLiveTutorFlow emits, which the ask_live_tutor web handler triggers.
 * onUnbind removes the handlers that onBind adds.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import android.content.Context
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.findActivity
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.toContext
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.android.service.web.api.WebDelegate
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.Dispatchers
import databinding.LoadingViewBinding
import webhandler.BusinessHandler
import purchase.PlusSubscriptionManager
import purchase.PurchaseDialogParams
import purchase.PurchaseTicketHandlerBase
import logging.AppLogger
import logging.Logger

class ElsaZoTutorUseLimitModule(
    context: Context,
    private val binding: LoadingViewBinding
) : ElsaZoTutorBaseModule(context) {
    companion object {
        private const val TAG = "ElsaZoTutorUseLimitModule"
    }

    /**
     * Forwards ask_live_tutor web events into askLiveTutorFlow, but only when the event's pageId
     * equals the hosting BaseActivity's pageId. If there is no such activity, only a null pageId
     * passes.
     */
    private val askLiveTutorBusinessHandler = object : BusinessHandler {
        override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
            AppLogger.d(TAG, "ask live tutor, data: $dataMap, pageId: $pageId, _pageId: ${(context.findActivity() as? BaseActivity)?.pageId}")
            if(pageId != (context.findActivity() as? BaseActivity)?.pageId) {
                return
            }

            bizScope {
                viewModel().askLiveTutorFlow.emit(Unit)
            }
        }
    }

    /**
     * Kept as a field so onUnbind can remove the same instance that onBind registered.
     */
    private val purchaseSuccessHandler = PurchaseSuccessHandler(context)

    override fun onBind() {
        WebDelegate.addBusinessHandler("purchase_ticket_success", purchaseSuccessHandler)
        WebDelegate.addBusinessHandler("ask_live_tutor", askLiveTutorBusinessHandler)
        // Opens the purchase dialog using the LIVE_TUTOR tip message, falling back to the literal
        // key when the map has no entry, and tracks a skip_line click.
        binding.useLimitView.onUseLimitClick = {
            PlusSubscriptionManager.showSimpleDialog(
                context = BaseApplication.ctx.toContext(),
                param = PurchaseDialogParams("", PurchaseTicketHandlerBase.tipMessages[PurchaseTicketSuccessType.LIVE_TUTOR] ?: "live_tutor_use_restricted"),
                pageName = (BaseApplication.ctx.toContext() as? BaseActivity)?.currentPageInfo?.pageName
            )
            this.trackButtonClick(
                eventName = "skip_line",
                type = "tutor_packed"
            )
        }

        // A normal user's click asks the view model to retry by emitting on retryFlow.
        binding.useLimitView.onNormalUserClick = {
            bizScope {
                viewModel().retryFlow.emit(Unit)
            }
        }
        // b. 处理状态
        launchScope(Dispatchers.Main) {
            viewModel().loadingStatusFlow.collect {
                Logger.d("use limit module receive loading status:$it, it.status=${it.status}")
                // 使用最后一次接口请求到的limit值
                val limit = viewModel().lastStatusResponse?.limit ?: 10L
                binding.useLimitView.bindLoadingData(it, limit)

                // Only these two statuses track a popup show; every other status is just drawn.
                when (it.status) {
                    LiveTutorLoadingStatus.NEED_UPDATE_PRO -> {
                        this.trackPopupShow("tutor_packed", null)
                    }
                    LiveTutorLoadingStatus.CROWDED_RIGHT_NOW -> {
                        this.trackPopupShow("tutor_use_ban", null)
                    }
                    else -> Unit
                }
            }
        }

        // c. 询问live tutor
        launchScope(Dispatchers.Main) {
            viewModel().askLiveTutorFlow.collect {
                Logger.d("use limit module receive loading status:$it")
                // The view is hidden before resetResetState so the reset can't redraw a view that
                // is about to disappear.
                binding.useLimitView.binding.root.hide()
                viewModel().resetState()
            }
        }

    }

    override fun onUnbind() {
        super.onUnbind()
        // Removal uses the same keys and instances as onBind, so both handlers stop receiving web
        // events.
        WebDelegate.removeBusinessHandler("purchase_ticket_success", purchaseSuccessHandler)
        WebDelegate.removeBusinessHandler("ask_live_tutor", askLiveTutorBusinessHandler)
    }

    class PurchaseSuccessHandler(private val context: Context): PurchaseTicketHandlerBase() {
        override fun handlePurchaseSuccess(type: PurchaseTicketSuccessType) {
            AppLogger.d(TAG, "handlePurchaseSuccess, type: $type")
            when (type) {
                PurchaseTicketSuccessType.LIVE_TUTOR -> Unit
                else -> Unit
            }
        }

        /**
         * Returns the hosting BaseActivity's pageId, or null when the context isn't inside one.
         */
        override fun getPageId(): String? {
            return (context.findActivity() as? BaseActivity)?.pageId
        }
    }

}
