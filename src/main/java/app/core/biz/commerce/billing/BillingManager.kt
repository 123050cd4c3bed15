package app.core.biz.commerce.billing

import app.billing3.PayServiceProxy
import app.core.biz.commerce.billing.callback.SubscribeCallback
import app.core.biz.commerce.billing.model.SubscriptionInfo
import com.ss.android.service.interpay.data.EhiSubscriptionDetail
import java.util.concurrent.ConcurrentHashMap
import payload.SubscriptionPriceCallback

/**
 * The pay guide's subscription price queries, handed on to the app's billing service; the store's
 * answer reaches the callback as it is.
 */
object BillingManager {
    private val pending = ConcurrentHashMap<SubscribeCallback, SubscriptionPriceCallback>()

    fun getPriceForSubscription(skus: List<String>, withTimeOut: Boolean, callback: SubscribeCallback) {
        val priceCallback = object : SubscriptionPriceCallback {
            override fun onSubscribeInfo(detailCode: String, code: Int, details: List<EhiSubscriptionDetail>?, msg: String?) {
                pending.remove(callback)
                callback.onResult(code, detailCode, msg, details?.map(SubscriptionInfo::from))
            }
        }
        pending[callback] = priceCallback
        PayServiceProxy.getPriceForSubscription(skus, withTimeOut, priceCallback)
    }

    fun removeSubscriptionCallback(callback: SubscribeCallback) {
        pending.remove(callback)?.let(PayServiceProxy::removeSubscriptionCallback)
    }

    fun getPriceFromCache(sku: String): SubscriptionInfo? = PayServiceProxy.getPriceFromCache(sku)?.let(SubscriptionInfo::from)
}
