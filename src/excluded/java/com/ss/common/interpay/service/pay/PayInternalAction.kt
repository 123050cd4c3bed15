package com.ss.common.interpay.service.pay

import com.ss.android.service.interpay.data.EhiPayState
import com.ss.common.interpay.service.SubscriptionPayService
import com.ss.common.interpay.service.tracker.PayLogger
import app.constants.PayResult

class PayInternalAction(
    stateManager: PayStateManager,
    private val pipoService: SubscriptionPayService,
) : PayAction(stateManager) {

    override fun getPayState(): EhiPayState {
        return EhiPayState.IAP
    }

    override suspend fun execute() {
        PayLogger.log(TAG, "start")
        // With no order, checkPayment is skipped and the null result is reported as code -1.
        val iapResult = stateManager.order?.let {
            // The flag uses the same state test that chose create or query when the
            // order was made.
            pipoService.checkPayment(stateManager, stateManager.state != null, it)
        }
        PayLogger.log(TAG, "get check iapResult $iapResult")
        stateManager.tracker.reportEvent(
            "dev_pay_product_IAP",
            iapResult?.code ?: -1,
            iapResult?.detailCode,
            iapResult?.message,
            null,
        )

        // A null result or needCheckOrder false ends the flow here. Only an explicit true
        // continues to the next action.
        if (iapResult?.isSuccess != true) {
            val result = PayResult(
                state = EhiPayState.IAP,
                order = stateManager.order,
                errorCode = iapResult?.code ?: -1,
                errNo = iapResult?.detailCode ?: "0",
                errMsg = iapResult?.message
            )
            stateManager.handleResult(result)
        } else {
            // running next action.
            stateManager.runAction(this)
        }
    }

    companion object {
        private const val TAG = "EHIPayInternalAction"
    }
}
