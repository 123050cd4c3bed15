package app.core.biz.commerce.billing.callback

import app.core.biz.commerce.billing.model.SubscriptionInfo

/** Told the store's answer to a subscription price query. */
interface SubscribeCallback {
    fun onResult(code: Int, errCode: String, message: String?, list: List<SubscriptionInfo>?)
}
