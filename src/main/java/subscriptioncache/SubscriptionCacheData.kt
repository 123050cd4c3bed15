package subscriptioncache

import androidx.annotation.Keep
import com.ss.android.service.interpay.data.EhiSubscriptionDetail

@Keep
data class SubscriptionCacheData(val subscriptions: List<EhiSubscriptionDetail>?)
