package com.ss.common.interpay.service.pay

import com.ss.android.service.interpay.data.EhiPayState
import com.ss.common.interpay.service.SubscriptionPayService
import com.ss.common.interpay.service.tracker.PayLogger
import app.constants.OrderInfo
import app.constants.PayResult

class CreateOrderAction(
    stateManager: PayStateManager,
    private val pipoAction: SubscriptionPayService
) : PayAction(stateManager) {

    override fun getPayState(): EhiPayState {
        return EhiPayState.CREATE_ORDER
    }

    override suspend fun execute() {
        val orderInfo: OrderInfo
        try {
            PayLogger.log(TAG, "start")
            // A non-null state creates a new order. Otherwise an existing one is
            // queried.
            orderInfo = if (stateManager.state != null) {
                pipoAction.createOrder(stateManager, productId)
            } else {
                pipoAction.queryOrder(stateManager, productId)
            }
            PayLogger.log(
                TAG,
                "requestOrderInfo success " +
                        "orderId ${orderInfo.orderId} " +
                        "merchantID ${orderInfo.merchantId} " +
                        "bizContent ${orderInfo.bizContent}"
            )
        } catch (e: Exception) {
            PayLogger.log(TAG, "createSubscriptionOrderInfo result exception $e")
            // Only CreateOrderError carries server details. Any other exception reports code 0
            // with a null message and logId.
            val errMsg = (e as? CreateOrderError)?.msg
            val errCode = (e as? CreateOrderError)?.code ?: 0
            val logId = (e as? CreateOrderError)?.logId
            //上报 dev_pay_product_get_order_params 失败
            stateManager.tracker.reportEvent(
                "dev_pay_product_get_order_params",
                errCode,
                "0",
                errMsg,
                mapOf("dev_logid" to logId)
            )
            val result = PayResult(EhiPayState.CREATE_ORDER, errMsg = errMsg, errorCode = errCode)
            stateManager.handleResult(result)
            // On failure the order is never stored, and the next action is not run.
            return
        }

        // Later steps read stateManager.order, so it must be set before runAction.
        stateManager.order = orderInfo
        // attach the order to the tracker
        stateManager.tracker.trackContext = orderInfo
        stateManager.tracker.commonParams["order_id"] = orderInfo.orderId

        //上报 dev_pay_product_get_order_params 成功
        stateManager.tracker.reportEvent(
            "dev_pay_product_get_order_params",
            errCode = null,
            "0",
            errInfo = null,
            mapOf("dev_logid" to stateManager.tracker.trackContext?.logId)
        )
        stateManager.runAction(this)
    }

    companion object {
        private const val TAG = "EHICreateOrderAction"
    }
}
