/*
 * Forwards a rewarded full-screen ad's events to the callback in the given holder. It keeps
 * GoogleAdProvider's rewarded flags, the pending callback and AdLoadTracker reporting consistent.
 */
package com.ss.android.components_impl.admob_impl.internal

import callbacks.AdConfig
import h20.k_2

class FullScreenAdEventCallback(
    val ad: x20.b_2,
    val config: AdConfig,
    val holder: GoogleAdProvider.RewardedCallbackHolder?
) : k_2() {

    override fun a() {
        holder?.callback?.onCancel()
    }

    override fun b() {
        // Called when ad is dismissed.
        GoogleAdProvider.pendingRewardedCallback = null
        // Clearing pendingRewardedCallback first stops a later AdImpressionListener call from
        // resuming this callback after dismissal.
        GoogleAdProvider.rewardedPresenting = false
        holder?.callback?.onPause()
        GoogleAdProvider.preloadIfEnabled(config)
    }

    override fun c(adError: h20.b_2) {
        // Called when ad fails to show.
        GoogleAdProvider.pendingRewardedCallback = null
        GoogleAdProvider.rewardedPresenting = false
        // Unlike dismissal, a show failure also clears rewarded state before the error codes reach
        // the callback.
        GoogleAdProvider.clearRewardedState()
        holder?.callback?.onError(adError.a, adError.b)
        GoogleAdProvider.preloadIfEnabled(config)
    }

    override fun e() {
        // Called when ad is shown.
        GoogleAdProvider.clearRewardedState()
        AdLoadTracker.reportShown(config, ad.a().a())
        holder?.callback?.onStart()
    }

    override fun d() {
        holder?.callback?.onFinish()
    }

}
