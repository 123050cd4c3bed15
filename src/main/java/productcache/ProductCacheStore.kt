package productcache

import android.content.Context
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.interpay.data.EhiSubscriptionDetail

/**
 * Persists the subscription price cache as JSON in shared preferences.
 */
object ProductCacheStore {
    private val prefs get() =
        BaseApplication.getInstance().getSharedPreferences("product_cache", Context.MODE_PRIVATE)

    var subscriptionCacheJson: String
        get() = prefs.getString("subscription_cache", "").orEmpty()
        set(value) = prefs.edit().putString("subscription_cache", value).apply()
}

/** The serialized form of the subscription cache. */
data class EhiSubscriptionCache(val details: List<EhiSubscriptionDetail>)
