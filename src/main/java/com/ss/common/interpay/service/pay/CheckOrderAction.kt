/*
 * Polls the order-status service until it reports success or the configured delays run out, then
 * hands the outcome to the state manager. Each pass waits the next interval from settings, with
 * hasSubParams choosing the subscription list over the product list. It then turns the callback
 * query into a suspend call. The order must already be on stateManager, and the number of passes
 * made is sent to the tracker in both outcomes.
 */
package com.ss.common.interpay.service.pay

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER.GetOrderStatusReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER.GetOrderStatusResp
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.interpay.data.EhiPayState
import com.ss.common.interpay.service.tracker.PayLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import app.constants.PayResult
import app.settings.SettingsManager

class CheckOrderAction(stateManager: PayStateManager
) : PayAction(stateManager) {

    override suspend fun execute() {
        PayLogger.log(TAG, "start")
        // Throws if no order has been stored on stateManager before this runs.
        val order = stateManager.order!!
        // check order status
        val checkSettings = SettingsManager.getSettings(IAppSettings::class.java)
            .commercialSettings()
        val checkOrderIntervals = if (hasSubParams) {
            checkSettings.checkSubOrderIntervals
        } else {
            checkSettings.checkProductOrderIntervals
        }
        // index counts finished queries. On success it stays at the winning pass: success on the
        // second of three intervals leaves 1. On failure it ends equal to the list size.
        var index = 0
        var statusResp: GetOrderStatusResp? = null
        while (index < checkOrderIntervals.size) {
            // The wait comes before each query, so even the first status check is delayed. An
            // empty interval list makes no query and leaves statusResp null.
            delay(checkOrderIntervals[index].toLong())
            val req = GetOrderStatusReq()
            req.orderID = order.orderId
            // Turns the callback API into a suspend call. A failed query yields a null response,
            // so the polling loop continues.
            statusResp = suspendCancellableCoroutine { continuation ->
                Pb_I_Service.getOrderStatusAsync(req, object : Pb_I_Service.StatusCallback {
                    override fun onResponse(response: GetOrderStatusResp?) {
                        continuation.resumeWith(Result.success(response))
                    }

                    override fun onFailure(e: Throwable?) {
                        // A failed query counts as a not successful response.
                        PayLogger.log(TAG, "query failed ${e?.message}")
                        continuation.resumeWith(Result.success(null))
                    }
                })
            }
            if (statusResp?.status == ORDER_STATUS_SUCCESS) {
                break
            }
            index++
        }
        // Only the last response decides the outcome; earlier unsuccessful answers are dropped.
        val isSuccess = statusResp?.status == ORDER_STATUS_SUCCESS
        if (isSuccess) {
            PayLogger.log(TAG, "success is index $index")
            val logid = statusResp?.baseResp?.logId.orEmpty()
            // Success is tracked with error code 0 and an empty message.
            stateManager.tracker.logProductCheckOrder(index, logid, 0, "", true)
            val result = PayResult(EhiPayState.FINISH, order)
            stateManager.handleResult(result)
        } else {
            val err = statusResp?.baseResp?.error
            val code = err?.code
            val logid = statusResp?.baseResp?.logId
            PayLogger.log(TAG, "fail with code $code logid $logid")
            stateManager.tracker.logProductCheckOrder(
                index,
                logid.orEmpty(),
                code,
                err?.eMessage,
                false
            )
            // With no response at all, code is null and falls back to 0 with an empty message.
            val result = PayResult(
                EhiPayState.CHECK_ORDER,
                order,
                code ?: 0,
                errMsg = err?.eMessage.orEmpty()
            )
            stateManager.handleResult(result)
        }
    }

    override fun getPayState(): EhiPayState {
        return EhiPayState.CHECK_ORDER
    }

    companion object {
        private const val TAG = "CheckOrderAction"

        private const val ORDER_STATUS_SUCCESS = 1
    }
}
