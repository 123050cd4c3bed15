package payload

import com.ss.android.service.interpay.data.EhiSubscriptionDetail

/**
 * Handed to a subscription price query and told its result; the query's timeout and pending lists
 * are keyed by it.
 */
interface SubscriptionPriceCallback {
    fun onSubscribeInfo(detailCode: String, code: Int, details: List<EhiSubscriptionDetail>?, msg: String?)
}
