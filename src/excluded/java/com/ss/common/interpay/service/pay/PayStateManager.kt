package com.ss.common.interpay.service.pay

import android.app.Activity
import app.billing3.PayServiceProxy
import com.bytedance.dataplatform.ExperimentManager
import com.welsato.common.track.EventConstants
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.interpay.data.EhiPayState
import com.ss.common.interpay.service.SubscriptionPayService
import com.ss.common.interpay.service.tracker.PayOrderTracker
import com.ss.commonbusiness.context.track.EventTracker
import com.ss.commonbusiness.context.track.logEventWithParams
import kotlinx.coroutines.withTimeoutOrNull
import app.membership.PlusMembershipService
import org.json.JSONObject
import app.constants.OrderInfo
import app.constants.PayResult
import app.servicelocator.ServiceLocator
import app.settings.SettingsManager

/**
 * Drives one purchase through create order, pay and check order, and passes every outcome to
 * finishCallback.
 */
class PayStateManager(
    uid: String,
    val activity: Activity,
    private val pipoAction: SubscriptionPayService,
    val payRequest: EHIPayRequest,
    private val finishCallback: (PayResult) -> Unit
) {
    var state: EhiPayState? = null
        private set
    var order: OrderInfo? = null
    val tracker = PayOrderTracker(payRequest)

    val isOptState: Boolean by lazy {
        ExperimentManager.getExperimentValue("local_sdk_pay_opt", Boolean::class.java, false)
    }

    /**
     * Step order: none or any other step gives CreateOrderAction, then PayInternalAction, then
     * CheckOrderAction.
     */
    suspend fun runAction(previousAction: PayAction? = null) {
        val action: PayAction = when (previousAction) {
            is CreateOrderAction -> PayInternalAction(this, pipoAction)
            is PayInternalAction -> CheckOrderAction(this)
            else -> CreateOrderAction(this, pipoAction)
        }
        // State is set before execute, so it names the step in progress, and stepStartTime times
        // each step on its own.
        state = action.getPayState()
        tracker.stepStartTime = System.currentTimeMillis()
        action.execute()
    }

    fun handleResult(result: PayResult) {
        if (result.state != EhiPayState.FINISH) {
            // Amount scaled by 100/1,000,000 and truncated, e.g. 4,990,000 gives 499; with no
            // order the price is 0.
            val price = order?.let {
                (it.priceMicros * 100 / 1000000F).toLong()
            } ?: 0L
            val currency = order?.currency
            EventTracker.logEvent(
                "purchase_error",
                this.activity as? TrackEventHandler,
                "error_code" to result.errorCode,
                "error_info" to (result.errMsg ?: ""),
                "product" to "ticket",
                "product_id" to payRequest.productId,
                "price" to price,
                "currency" to currency,
                "sku_info" to JSONObject(),
                "page" to null,
                "from_page" to null
            )
        } else {
            // Only a finished payment refreshes equity and free trial.
            val membership = ServiceLocator.getService(
                PlusMembershipService::class.java,
                "com/ss/android/service/membership/IMembershipService"
            )
            membership.refreshEquity(false)
            membership.refreshFreeTrial(false)
        }
        // Runs for every result, success or not, with the callback last.
        tracker.logPayResult(result)
        finishCallback(result)
    }

    suspend fun start() {
        // Set before the init wait, so total duration includes it.
        tracker.startTime = System.currentTimeMillis()
        EventConstants.DEV_TRACK.trackEvent(
            tracker.logger,
            "dev_pay_product_begin",
            tracker.commonParams,
            null,
            null,
            true
        )

        // Off unless the flag local_sdk_pay_opt is on.
        if (isOptState) {
            val begin = System.currentTimeMillis()
            // 1: already initialized, 2: initialized within the timeout, 3: timed out
            val initState = if (PayServiceProxy.initFinish()) {
                1
            } else {
                val timeout = SettingsManager.getSettings(IAppSettings::class.java)
                    .commercialSettings().payInitWaitTimeOutMills
                // A timeout yields null and so status 3; payment goes on either way.
                withTimeoutOrNull(timeout) {
                    PayServiceProxy.waitForInit()
                    2
                } ?: 3
            }
            val duration = System.currentTimeMillis() - begin
            val params = LogParams()
            params.put("type", "start_pay")
            params.put("status", initState)
            params.put("state", PayServiceProxy.getGoogleApiState())
            params.put("duration", duration)
            logEventWithParams("dev_feature_stability", params, false)
        }

        // Null starts the flow at CreateOrderAction.
        runAction(null)
    }
}
