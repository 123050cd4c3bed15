/*
 * Fetches the price for a no-ticket billing product, turns it into pay and button texts, shows a
 * purchase dialog and runs the payment for the fetched product. init() fills the shared
 * ticketProduct field. buildPayTexts, showPayDialog, startPay and payToast all read that field, so
 * they have no product until a price query has succeeded. showPayDialog keeps the dialog it shows
 * in loadingDialog. That dialog's dismiss listener clears the field, and a successful payment in
 * startPay dismisses the dialog. Timing reports and tracking events are sent at price query, order
 * launch, dialog impression, pay click and pay result.
 */
package com.ss.common.interpay.service

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.lifecycle.lifecycleScope
import app.core.base.kit.ktx.util.formatPrice
import app.core.base.kit.ktx.util.toTrackPrice
import logging.AppLogger
import app.core.base.monitor.pay.FragmentViewModelBridge
import app.core.main.widget.dialog.helper.DialogHelper
import com.renvenia.android.h.intelligence.R
import app.base.payment.service.billing.PayConstants
import app.core.pay.interpay.common.TicketPayTracker
import app.base.payment.service.billing.model.ProductDetail
import app.core.pay.interpay.common.bean.TicketProduct
import app.track.event.model.EventBuilder
import com.welsato.common.track.EventLogger
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.launchUI
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.ui_standard.dialog.ButtonAndPayDialog
import com.ss.android.ui_standard.dialog.ILoadingDialog
import com.ss.bytedance.event.IEHITrackHandler
import com.ss.common.interpay.service.callback.PipoPayCallback
import com.ss.common.interpay.service.callback.PipoProductDetailCallback
import com.ss.common.interpay.service.data.TicketPurchaseException
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.PageTrackable
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class TicketPayDialog(internal val activity: BaseActivity) {

    /**
     * Assigned only at the end of init after a successful price query. While it is null, startPay
     * resolves with -1, buildPayTexts returns two nulls and payToast shows no success message.
     */
    private var ticketProduct: TicketProduct? = null
    /**
     * Holds the dialog from showPayDialog or from setLoadingDialog. Its showing state blocks a
     * second showPayDialog, and a successful onPayResult dismisses it.
     */
    internal var loadingDialog: ILoadingDialog? = null
    private var initJob: Job? = null
    fun init() {
        // Keeps one price query at a time: an active job makes this call return early, while a
        // finished or failed job is replaced by a new launch.
        initJob?.let {
            if (it.isActive) {
                AppLogger.d(TAG, "init is ongoing")
                return
            }
        }
        // The lambda before the block logs an exception it receives. Any throw in the block ends
        // it before ticketProduct is assigned, so the field keeps its earlier value.
        initJob = activity.lifecycleScope.launchUI(Dispatchers.Main, { e ->
            AppLogger.e(TAG, "init exception ", e)
        }) {
            // Reads the noTicket entry of getTicketProduct(0) and its "GP" product ID. A null at
            // either step makes checkNotNull throw IllegalStateException.
            val noTicket = checkNotNull(EhiPipoPayManager.getTicketProduct(0).noTicket)
            val productId = checkNotNull(noTicket.productIDs?.get("GP"))

            AppLogger.d(TAG, "init getPrice: model.productId:$productId")
            val startTs = System.currentTimeMillis()
            // Suspends until onQueryResult resumes with the error code and details. If the
            // callback never fires, this job stays active and every later init returns early.
            val dealResult: Pair<Int, List<ProductDetail>?> =
                suspendCancellableCoroutine { conti -> //询价
                    EhiPipoPayManager.queryProductDetails(
                        arrayListOf(productId),
                        object : PipoProductDetailCallback {
                            override fun onQueryResult(
                                errorCode: Int,
                                productDetails: List<ProductDetail>?
                            ) {
                                // Reports the time since startTs and the error code before the
                                // coroutine is resumed.
                                FragmentViewModelBridge.reportQueryPriceTask(
                                    activity as? IEHITrackHandler,
                                    System.currentTimeMillis() - startTs, errorCode
                                )
                                conti.resume(Pair(errorCode, productDetails))
                            }

                        }
                    )
                }

            val priceErrorCode = dealResult.first
            val productDetails = dealResult.second
            AppLogger.d(
                TAG,
                "purchase: getPrice:$priceErrorCode $productDetails"
            )
            // A nonzero error code, or a null or empty detail list, ends init without a product.
            if (priceErrorCode != 0) {
                throw TicketPurchaseException
            }
            if (productDetails.isNullOrEmpty()) {
                AppLogger.d(TAG, "purchase: productDetails.isNullOrEmpty")
                throw  TicketPurchaseException
            }

            // Only the first ProductDetail is used; its price and currency drive all later texts,
            // tracking and the payment.
            ticketProduct =  TicketProduct(
                packageID = noTicket.packageID,
                productId = productId,
                ticketCount = noTicket.ticketCnt,
                tag = noTicket.tag,
                off = noTicket.off,
                productDetail = productDetails[0]
            )
        }
    }


    /**
     * Returns (price text, button text) in that order, and showPayDialog destructures them as
     * payInfo and discountStr. A null tag leaves the button text null. getIdentifier returns 0 for
     * an unknown resource name, which selects the interpay_instant_access fallback.
     */
    fun buildPayTexts(activity: Activity): Pair<String?, String?> {
        var buttonText: String? = null
        var duration: String? = null
        ticketProduct?.let {
            it.tag?.let { tag ->
                val string =
                    activity.resources.getIdentifier(tag, "string", activity.packageName)
                buttonText = if (string > 0) activity.getString(string)
                else activity.getString(R.string.interpay_instant_access) // 如果实在是没有对应的文案，就用这个
            }
            // A count of 1 uses the template without a count argument. A count of 3, for example,
            // uses interpay_pay_info with 3 as the third argument. Both templates get the currency
            // and priceAmount divided by PRICE_DIVISOR, formatted by formatPrice.
            duration = if (it.ticketCount == 1) {
                String.format(
                    activity.getString(R.string.interpay_pay_info_one),
                    it.productDetail.currency,
                    formatPrice(it.productDetail.priceAmount / PayConstants.PRICE_DIVISOR)
                )
            } else {
                String.format(
                    activity.getString(R.string.interpay_pay_info),
                    it.productDetail.currency,
                    formatPrice(it.productDetail.priceAmount / PayConstants.PRICE_DIVISOR),
                    it.ticketCount
                )
            }
        }
        return Pair(duration, buttonText)
    }

    fun setLoadingDialog(dialog: ILoadingDialog) {
        loadingDialog = dialog
    }

    /**
     * Resolves with (errorCode, message) from onPayResult, or with -1 at once when no product has
     * been priced. onPayFailed just reports and tracks; it never resumes this call.
     */
    suspend fun startPay(
        userId: Long,
        originLabel: String?,
        originListLabel: String?,
    ): Pair<Int, String> {
        // The order launch is reported before the null check, so a call with no product still
        // reports it, with a null productId.
        return suspendCancellableCoroutine { conti ->
            AppLogger.d(TAG, "startPay: userId:$userId")
            FragmentViewModelBridge.reportOrderLaunchTask(
                actionType = 3, productId = ticketProduct?.productId, productType = 2)
            if (ticketProduct == null) {
                conti.resume(Pair(-1, "no ticket product"))
                return@suspendCancellableCoroutine
            }
            val startTs = System.currentTimeMillis()
            ticketProduct?.let {
                // The user ID string is passed as transactionId. This call's callback is the only
                // thing that resumes the coroutine once a product exists.
                EhiPipoPayManager
                    .pay(
                        activity = activity,
                        price = it.productDetail.priceAmount,
                        currecny = it.productDetail.currency,
                        productId = it.productId,
                        transactionId = (userId.toString()), //用户的id
                        seriesNumber = 1,
                        originLabel,
                        originListLabel,
                        1,
                        object : PipoPayCallback {
                            override fun onPayFailed(errorCode: Int, message: String, orderId: String) {
                                // Reports the failed order and tracks the pay result with the
                                // price converted by toTrackPrice. Resolving the call is left to
                                // onPayResult.
                                FragmentViewModelBridge.reportCreateOrderTask(
                                    duration = System.currentTimeMillis() - startTs,
                                    errorCode = errorCode,
                                    errorMsg = message,
                                    orderId = orderId,
                                    type = 1,
                                    productId = it.productId,
                                    productType = 1
                                )
                                TicketPayTracker.payTicketResult(activity, errorCode,
                                    message, "ticket", it.productId,
                                    toTrackPrice(it.productDetail.priceAmount), it.productDetail.currency, JSONObject()
                                    , pageName(), fromPageName())
                            }

                            override fun onPayResult(errorCode: Int, message: String, orderId: String) {
                                // Only the first onPayResult while the continuation is active does
                                // anything. Later calls, or calls after cancellation, skip the
                                // toast, the dismissal and the report.
                                if (conti.isActive) {
                                    // payToast is suspend and shows UI, so it is launched on the
                                    // activity's lifecycle scope rather than run inside the
                                    // callback.
                                    activity.lifecycleScope.launchUI {
                                        payToast(errorCode)
                                    }
                                    conti.resume(Pair(errorCode, message))
                                    // Only success dismisses the dialog and reports the created
                                    // order, without an error code.
                                    if (errorCode == 0) {
                                        loadingDialog?.dismiss()
                                        FragmentViewModelBridge.reportCreateOrderTask(
                                            duration = System.currentTimeMillis() - startTs,
                                            orderId = orderId,
                                            type = 1,
                                            productId = it.productId,
                                            productType = 1
                                        )
                                    }
                                }
                            }
                        })
            }
        }
    }

    private suspend fun payToast(errorCode: Int) {
        // 0 shows a success message: the plural one with the count when ticketCount > 1, otherwise
        // the single-ticket one, and nothing when no product is held. 206 shows nothing, and every
        // other code shows the interruption message.
        when (errorCode) {
            0 -> {
                ticketProduct?.let { bean ->
                    if (bean.ticketCount > 1) {
                        DialogHelper.make(activity).show(
                            String.format(
                                activity.getString(R.string.interpay_pay_success_toast),
                                ticketProduct?.ticketCount?.toString()
                            )
                        )
                    } else {
                        DialogHelper.make(activity).show(
                            activity.getString(R.string.interpay_pay_success_one_toast)
                        )
                    }
                }
            }
            206 ->{
                // 不提示
            }
            else ->
                DialogHelper.make(activity).showMessage(activity.getString(R.string.interpay_purchase_interruption))
        }
    }

    /**
     * 购买对话框,购买成功自动关闭
     */
    fun showPayDialog(
        dismissListener: DialogInterface.OnDismissListener? = null,
        onClick: (() -> Unit)? = {},
        onPayClick: (() -> Unit)?
    ) {
        // A dialog that is still showing is left as it is, and no second one is built.
        if (loadingDialog?.isShowing() == true) {
            return
        }
        if (ticketProduct == null) { //未获取到当前信息
            // init is only launched here, not awaited, so the texts below come from whatever
            // ticketProduct holds at this moment.
            init()
        }
        // The dialog is built on the top activity from ActivityStack, which may differ from
        // activity. With no top activity nothing is shown.
        val act = ActivityStack.getTopActivity() ?: return
        val (payInfo, discountStr) = buildPayTexts(act)

        val sharedFunc = ButtonAndPayDialog(act)
        val title = getResString(R.string.flutter_not_enough_ticket_dialog_title)
        val context = getResString(R.string.flutter_not_enough_ticket_dialog_content)
        val payButtonText = getResString(R.string.flutter_share_btn_text)
        var span: SpannableString? = null
        if (payInfo != null) {
            val durationResId: Int? = R.dimen.ui_standard_common_10
            // The span length is the currency string's length, for example 3 for a three-letter
            // code, or 0 when no product or currency is known. Bold and the absolute size apply to
            // characters 0 up to that length.
            val textSize = ticketProduct?.productDetail?.currency?.length ?: 0
            span = SpannableString(payInfo).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, textSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (durationResId != null) {
                    setSpan(
                        AbsoluteSizeSpan(
                            BaseApplication.getApp().resources
                                .getDimensionPixelSize(durationResId)
                        ),
                        0, textSize, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }

        // The button text from buildPayTexts is passed as discount, and the formatted price span
        // as payText.
        sharedFunc.config(
            title = title, content = context,
            btnStr = payButtonText,
            payText = span, // 需要对"$"做加粗和字号处理
            discount = discountStr,
            onClick = onClick,
            onPayClick = {
                TicketPayTracker.clickPayButton(activity, "ticket",
                    ticketProduct?.productId, ticketPriceL(), ticketProduct?.productDetail?.currency, JSONObject(),
                    "popup", "0", pageName(), fromPageName())
                onPayClick?.invoke()
            }
        )

        sharedFunc.setOnDismissListener {
            dismissListener?.onDismiss(
                it
            )
            // Clearing the field lets the next showPayDialog pass the showing check and makes a
            // later successful payment skip the dismissal.
            loadingDialog = null
        }
        sharedFunc.show()
        //展示代币不足弹窗
        if( act is PageTrackable){
            "center_popup_show".log(activity, Pair("popup_id", "0"))
        }
        "purchase_impression".log(
            activity,
            Pair("product", "ticket"),
            Pair("product_id", ticketProduct?.productId),
            Pair("price", ticketPriceL()),
            Pair("currency", ticketProduct?.productDetail?.currency),
            Pair("from_source", "popup"),
            Pair("source_info", "0"),
            Pair("page", pageName()),
            Pair("from_page", fromPageName())
        )
        // The field is set after show(), so the isShowing guard above sees this dialog on later
        // calls.
        loadingDialog = sharedFunc
    }

    private fun ticketPriceL(): Long {
        // Multiplies priceAmount by 100, divides by PRICE_DIVISOR and truncates with toLong. It
        // gives 0 when no product or detail is held.
        return (((ticketProduct?.productDetail?.priceAmount ?: 0L) * 100) / PayConstants.PRICE_DIVISOR).toLong()
    }

    private fun pageName() : String? {
        return activity.currentPageInfo?.pageName
    }

    private fun fromPageName() : String?{
        return activity.fromPageInfo?.pageName
    }

    // 只上报非空的参数
    private fun String.log(handler: BaseActivity?, vararg pairs: Pair<String, Any?>) {
        // With a handler the event goes to EventLogger together with that activity; without one it
        // is logged through the single-argument overload.
        val event = EventBuilder.create(this)
        for ((key, value) in pairs) {
            if (value != null) {
                event.params[key] = value
            }
        }
        if (handler != null) {
            EventLogger.log(handler, event)
        } else {
            EventLogger.log(event)
        }
    }

    companion object {
        private const val TAG = "TicketPayDialog"
    }
}
