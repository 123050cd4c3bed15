/*
 * Implements IAdService by checking a reward-ads enabled flag and the ad type, then handing
 * supported requests to GoogleAdProvider. Types 1 and 2 go to the provider. Other types are
 * answered locally: false for readiness, immediate completion for preload, and an error for show.
 * The rewarded methods rewrite the config to type 1 and reuse the general methods. init installs a
 * preload executor on AdPreloadDecisionManager that routes back into preloadAd. Most paths bind
 * the provider to the app context first through ensureProviderBound.
 */
package com.ss.android.components_impl.admob_impl

import androidx.fragment.app.FragmentActivity

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.components_api.ad_api.IAdService
import com.ss.android.components_impl.admob_impl.internal.AdLoadTracker
import com.ss.android.components_impl.admob_impl.internal.AdProvider
import com.ss.android.components_impl.admob_impl.internal.AdmobFlags
import com.ss.android.components_impl.admob_impl.internal.GoogleAdProvider
import com.ss.android.infrastructure.settings.AdPreloadDecisionManager
import com.ss.android.infrastructure.settings.RewardAdsConfigProvider

import ads.AdConfig
import ads.AdInitConfig
import app.callbacks2.CompleteListener
import app.callbacks2.TaskCallback

class AdmobServiceImpl : IAdService {
    companion object {}

    init {
        // Reads AdmobFlags.DEFAULT before the provider is assigned; the value itself is unused
        AdmobFlags.DEFAULT
    }

    /**
     * A fixed object shared by every method, so all calls act on the same provider state.
     */
    private val provider: AdProvider = GoogleAdProvider

    override fun init(config: AdInitConfig) {
        // Example: an empty list or [1, 2] continues. A list of [2] returns with nothing bound, no
        // executor installed and no listener set.
        val typesToInit = config.adTypes
        // A non-empty type list must include type 1 (rewarded) for initialisation to go on
        if (typesToInit.isNotEmpty() && !typesToInit.any { it == 1 }) {
            return
        }
        ensureProviderBound()
        // Each request from AdPreloadDecisionManager builds an AdConfig from placementId and
        // adType and goes through preloadAd. That means the enabled and type checks still apply,
        // and no completion callback is given.
        AdPreloadDecisionManager.preloadExecutor = object : AdPreloadDecisionManager.PreloadExecutor {
            override fun preload(adType: Int, placementId: String) {
                preloadAd(AdConfig(placementId, adType), null)
            }
        }
        // The listener is set last, after the provider has been bound.
        provider.setListener(config)
    }

    private fun ensureProviderBound() {
        // Called on each path that uses the provider rather than once, so every entry binds before
        // it touches the provider.
        provider.init(BaseApplication.getAppContext())
    }

    private fun isAdsEnabled(): Boolean {
        return RewardAdsConfigProvider.getRewardAdsConfig().enabled
    }

    override fun clearRewarded() {
        // Clearing rewarded is the same as invalidating the type 1 cache.
        invalidateAdCache(1)
    }

    override fun invalidateAdCache(type: Int) {
        ensureProviderBound()
        provider.invalidateAdCache(type)
    }

    override fun isAdReady(config: AdConfig): Boolean {
        // When ads are disabled this returns false without binding the provider.
        if (!isAdsEnabled()) {
            return false
        }
        ensureProviderBound()
        // Only ad types 1 (rewarded) and 2 are supported
        return when (config.type) {
            1, 2 -> provider.isAdReady(config)
            else -> false
        }
    }

    override fun isInitialized(): Boolean {
        // Skips ensureProviderBound, so it reports the provider's state without binding it.
        return provider.isInitialized()
    }

    override fun isRewardedReady(config: AdConfig): Boolean {
        // withType forces type 1, so a config with type 2 is checked as rewarded.
        return isAdReady(AdConfig.withType(config, 1))
    }

    /**
     * The callback completes at once when ads are disabled or the type is unsupported. For types 1
     * and 2 the provider completes it once the load ends or is skipped.
     */
    override fun preloadAd(config: AdConfig, callback: CompleteListener?) {
        if (!isAdsEnabled()) {
            if (callback != null) {
                callback.onComplete()
            }
            return
        }
        ensureProviderBound()
        when (config.type) {
            1, 2 -> {
                provider.loadAd(config, callback)
            }
            else -> {
                // Example: type 3 completes the callback at once and loads nothing.
                if (callback != null) {
                    callback.onComplete()
                }
            }
        }
    }

    override fun preloadRewarded(config: AdConfig, callback: CompleteListener?) {
        preloadAd(AdConfig.withType(config, 1), callback)
    }

    override fun showAd(activity: FragmentActivity, config: AdConfig, callback: TaskCallback?) {
        if (!isAdsEnabled()) {
            // A watch click is still reported, marked not ready. The callback then gets error code
            // -1 with "ads_disabled".
            AdLoadTracker.reportWatchClick(config, false)
            if (callback != null) {
                callback.onError(-1, "ads_disabled")
            }
            return
        }
        ensureProviderBound()
        when (config.type) {
            1, 2 -> {
                // Readiness is read before showing, so the report reflects the state at click
                // time.
                AdLoadTracker.reportWatchClick(config, provider.isAdReady(config))
                provider.showAd(activity, config, callback)
            }
            else -> {
                // Unsupported types report not ready and fail with code 1. This tells them apart
                // from the -1 used for disabled ads.
                AdLoadTracker.reportWatchClick(config, false)
                if (callback != null) {
                    callback.onError(1, "unsupported_ad_type")
                }
            }
        }
    }

    override fun showRewarded(activity: FragmentActivity, config: AdConfig, callback: TaskCallback?) {
        // Forces type 1, so showRewarded always goes through the rewarded branch of showAd.
        showAd(activity, AdConfig.withType(config, 1), callback)
    }
}
