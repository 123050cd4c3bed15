package subscriptioncache

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * The last queried subscription details, kept as SubscriptionCacheData JSON for the next run.
 */
object SubscriptionCacheConfig : HSharedPreferences("subscription_cache") {
    var cachedSubscription: String by SharedPreferenceDelegate(this, "cached_subscription", "")
}
