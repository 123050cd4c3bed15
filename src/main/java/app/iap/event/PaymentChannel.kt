/*
 * Declares a BaseValidationTask subclass built from a payment method, with an empty nested class.
 */
package app.iap.event

import com.bytedance.pipo.iap.model.IapPaymentMethod
import report.BaseValidationTask

class PaymentChannel(channel: IapPaymentMethod) : BaseValidationTask() {

    class ChannelHolder
}
