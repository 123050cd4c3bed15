package app.core.biz.guide.pay

import app.core.biz.commerce.billing.callback.SubscribeCallback
import app.core.biz.commerce.billing.model.SubscriptionInfo

/** Asks for a price only so that the billing service holds it when the pay step needs it. */
object PricePrefetchCallback : SubscribeCallback {
    override fun onResult(code: Int, errCode: String, message: String?, list: List<SubscriptionInfo>?) {}
}
