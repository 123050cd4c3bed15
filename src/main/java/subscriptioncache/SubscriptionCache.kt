package subscriptioncache

import com.ss.android.service.interpay.data.EhiSubscriptionDetail
import java.util.concurrent.ConcurrentHashMap

/**
 * The subscription details queried from the store in this run, by product id.
 */
object SubscriptionCache {
    val subscriptions = ConcurrentHashMap<String, EhiSubscriptionDetail>()
}
