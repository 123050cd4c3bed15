/*
 * Forwards every IAdService call unchanged to one implementation looked up through
 * ServiceProvider, so callers can use a single object instead of resolving the service themselves.
 * No method adds checks, state or ordering rules of its own.
 */
package com.ss.android.components_api.ad_api

import androidx.fragment.app.FragmentActivity

import ads.AdConfig
import ads.AdInitConfig
import app.callbacks2.CompleteListener
import app.callbacks2.TaskCallback

import mm.ServiceProvider

object AdServiceDelegate : IAdService {

    /**
     * The lookup runs once, when the object is first accessed, and the result is kept. The !!
     * makes a missing implementation throw at that first access, so no method can run without a
     * bound delegate.
     */
    private val delegate: IAdService = ServiceProvider.getService(IAdService::class)!!

    override fun init(config: AdInitConfig) {
        delegate.init(config)
    }

    override fun isInitialized(): Boolean {
        return delegate.isInitialized()
    }

    override fun preloadRewarded(config: AdConfig, callback: CompleteListener?) {
        delegate.preloadRewarded(config, callback)
    }

    override fun isRewardedReady(config: AdConfig): Boolean {
        return delegate.isRewardedReady(config)
    }

    override fun showRewarded(
        activity: FragmentActivity,
        config: AdConfig,
        callback: TaskCallback?
    ) {
        delegate.showRewarded(activity, config, callback)
    }

    override fun preloadAd(config: AdConfig, callback: CompleteListener?) {
        delegate.preloadAd(config, callback)
    }

    override fun isAdReady(config: AdConfig): Boolean {
        return delegate.isAdReady(config)
    }

    override fun showAd(
        activity: FragmentActivity,
        config: AdConfig,
        callback: TaskCallback?
    ) {
        delegate.showAd(activity, config, callback)
    }

    override fun invalidateAdCache(type: Int) {
        delegate.invalidateAdCache(type)
    }

    override fun clearRewarded() {
        delegate.clearRewarded()
    }
}
