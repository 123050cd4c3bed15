package base.interpay.service.iap.store.report

import com.welsato.common.track.LogParams
import com.ss.android.service.interpay.data.EhiSubscriptionDetail
import com.ss.commonbusiness.context.track.logEventWithParams

/**
 * Reports the outcome of a subscription product query: a null list is a failed query.
 */
object SubscriptionReporter {
    fun report(subscriptions: List<EhiSubscriptionDetail>?) {
        logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "subscription_query")
                put("status", if (subscriptions == null) 0 else 1)
                put("content", subscriptions?.joinToString(",") { it.productId }.orEmpty())
            },
            false
        )
    }
}
