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
}
