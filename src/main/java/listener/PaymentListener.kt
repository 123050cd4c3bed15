package listener

import app.pay.pipo.PayResult
import com.bytedance.pipo.iap.model.IapPaymentMethod

/**
 * Told when the IAP service starts and ends its set-up for a payment method.
 */
interface PaymentListener {
    fun onInitStart(paymentMethod: IapPaymentMethod)
    fun onInitResult(paymentMethod: IapPaymentMethod, result: PayResult)
}
