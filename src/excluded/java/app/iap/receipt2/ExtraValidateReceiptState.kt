/*
 * Ties PayState.ExtraValidateReceipt to a state built on the given order-finished listener: c
 * returns that state and d does nothing.
 */
package app.iap.receipt2

import app.billing.OrderFinishedListener
import com.bytedance.pipo.iap.common.ability.enums.PayState

/**
 * PayState.ExtraValidateReceipt 对应的 state
 */

class ExtraValidateReceiptState(iapInternalService: OrderFinishedListener) :
        com.bytedance.pipo.iap.state.nomal.a_2(iapInternalService) {
    override fun c(): PayState = PayState.ExtraValidateReceipt

    override fun d() {
    }
}
