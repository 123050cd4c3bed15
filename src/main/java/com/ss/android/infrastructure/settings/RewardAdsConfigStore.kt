/*
 * Persists the reward ads config as a JSON string in the "reward_ads_config" preferences, and
 * parses it back on demand.
 */
package com.ss.android.infrastructure.settings

import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object RewardAdsConfigStore : HSharedPreferences("reward_ads_config") {
    var rewardAdsConfigCache: String by SharedPreferenceDelegate(this, "reward_ads_config_cache", "")

    /**
     * An empty string and JSON that fails to parse both return null instead of throwing.
     */
    fun readCachedConfig(): RewardAdsConfig? = rewardAdsConfigCache
        .takeIf {
            it.isNotEmpty()
        }?.runCatching {
            GsonUtils.fromJson(this, RewardAdsConfig::class.java)
        }?.getOrNull()

}
