package observer

import app.pay.pipo.PayResult
import com.bytedance.pipo.iap.common.ability.model.OrderData
import com.bytedance.pipo.iap.model.AbsIapProduct

/**
 * Registered on the IAP service to follow its orders (GeneralIapService.addIapObserver).
 */
interface IapObserver {
    fun onPayResult(result: PayResult, data: OrderData?) {}

    fun onProductResult(result: PayResult?, products: List<AbsIapProduct>?, payload: String) {}

    fun onSubscriptionResult(result: PayResult?, products: List<AbsIapProduct>?, payload: String) {}

    /** The steps of one order, as the pay flow reaches them. */
    fun reportMainSkuQueryStart(order: OrderData) {}

    fun reportSingleSkuResult(order: OrderData, result: PayResult, isBackgroundUpdate: Boolean) {}

    fun reportPurchaseStart(result: PayResult, order: OrderData) {}

    fun reportPurchaseCallStart(data: OrderData?) {}

    fun reportPurchaseCallEnd(result: PayResult, data: OrderData?) {}

    fun reportUserCompletePayment(result: PayResult, order: OrderData) {}

    fun reportPurchaseResult(result: PayResult, data: OrderData?) {}

    fun reportValidateReceiptStart(order: OrderData) {}

    fun reportValidateReceiptEnd(result: PayResult, order: OrderData) {}

    /** A payment ended with this error; the order is null when it never got one. */
    fun onOrderErrorResult(result: PayResult, order: OrderData?) {}

    /** An order's state changes, told to the registered observers and then the order's own one. */
    fun onPayResult(order: OrderData, error: PayResult?, success: Boolean) {}

    fun onOrderCreated(order: OrderData?) {}

    fun onOrderPaid(order: OrderData?) {}

    fun onOrderCanceled(order: OrderData?) {}

    fun onOrderClosed(order: OrderData?) {}

    fun onOrderRefund(order: OrderData?) {}

    fun onOrderResult(result: PayResult?, order: OrderData?) {}

    fun onOrderError(result: PayResult?, order: OrderData?) {}

    fun onOrderFailed(result: PayResult?, order: OrderData?) {}

    fun onOrderFailure(result: PayResult?, order: OrderData?) {}
}
