/*
 * Relays an interstitial ad's events to an optional TaskCallback. Each override updates
 * GoogleAdProvider's interstitial flags and AdLoadTracker reporting before notifying the listener.
 */
package com.ss.android.components_impl.admob_impl.internal

import callbacks.AdConfig
import app.callbacks2.TaskCallback
import h20.b_2
import h20.k_2
import r20.a_2

class AdEventCallback(
    val ad: a_2,
    val listener: TaskCallback?,
    val config: AdConfig
) : k_2() {

    override fun a() {
        listener?.onCancel()
    }

    /**
     * Provider state and tracking run even when the listener is null. The next preload starts only
     * after onResume and then onPause.
     */
    override fun b() {
        GoogleAdProvider.interstitialPresenting = false
        AdLoadTracker.reportWatchFinished(config)
        listener?.onResume()
        listener?.onPause()
        GoogleAdProvider.preloadIfEnabled(config)
    }

    override fun c(adError: b_2) {
        GoogleAdProvider.interstitialPresenting = false
        GoogleAdProvider.clearInterstitialState()
        listener?.onError(adError.a, adError.b)
        GoogleAdProvider.preloadIfEnabled(config)
    }

    override fun e() {
        GoogleAdProvider.clearInterstitialState()
        AdLoadTracker.reportShown(config, ad.a().a())
        listener?.onStart()
    }

    override fun d() {
        listener?.onFinish()
    }

}
