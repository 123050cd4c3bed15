package com.ss.android.components_impl.admob_impl.internal

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ss.android.common.utility.context.BaseApplication

import ads.AdConfig
import ads.AdInitConfig
import app.callbacks2.CompleteListener
import app.callbacks2.TaskCallback

/**
 * AdProvider on the Google Mobile Ads SDK: it starts the SDK once, keeps at most one loaded ad per
 * type (1 rewarded, 2 interstitial) and shows each loaded ad once.
 */
object GoogleAdProvider : AdProvider {
    /** Error code handed to a show callback when no ad of the type is loaded. */
    const val ERROR_AD_NOT_READY = 2

    @Volatile
    private var context: Context? = null

    @Volatile
    private var initialized = false

    /** The types the service set up; empty for all. */
    @Volatile
    private var adTypes: List<Int> = emptyList()

    @Volatile
    private var rewarded: RewardedAd? = null

    @Volatile
    private var interstitial: InterstitialAd? = null

    /** Called before nearly every request, so only the first call starts the SDK. */
    override fun init(baseApplication: BaseApplication) {
        if (context != null) {
            return
        }
        context = baseApplication
        MobileAds.initialize(baseApplication) { status ->
            initialized = status.adapterStatusMap[MobileAds::class.java.name]?.initializationState ==
                AdapterStatus.State.READY
        }
    }

    override fun isInitialized(): Boolean = initialized

    override fun setListener(adListener: AdInitConfig) {
        adTypes = adListener.adTypes
    }

    override fun isAdReady(adRequest: AdConfig): Boolean = when (adRequest.type) {
        1 -> rewarded != null
        2 -> interstitial != null
        else -> false
    }

    override fun invalidateAdCache(type: Int) {
        when (type) {
            1 -> rewarded = null
            2 -> interstitial = null
        }
        AdLoadTracker.clearPending(type)
    }

    /**
     * A type that is not set up, or whose ad is already loaded, is not requested again. The
     * callback completes once the load ends or is skipped.
     */
    override fun loadAd(adRequest: AdConfig, callback: CompleteListener?) {
        val context = context ?: run {
            callback?.onComplete()
            return
        }
        if ((adTypes.isNotEmpty() && adRequest.type !in adTypes) || isAdReady(adRequest)) {
            callback?.onComplete()
            return
        }
        val tracked = AdLoadTracker.preloadAd(adRequest)
        val onFailed: (LoadAdError) -> Unit = { error ->
            AdLoadTracker.reportLoadFailure(error.code, tracked.requestToken, error.message, null)
            callback?.onComplete()
        }
        if (adRequest.type == 1) {
            RewardedAd.load(context, adRequest.placementId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    AdLoadTracker.clearPending(1)
                    rewarded = ad
                    callback?.onComplete()
                }

                override fun onAdFailedToLoad(error: LoadAdError) = onFailed(error)
            })
        } else {
            InterstitialAd.load(context, adRequest.placementId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    AdLoadTracker.clearPending(2)
                    interstitial = ad
                    callback?.onComplete()
                }

                override fun onAdFailedToLoad(error: LoadAdError) = onFailed(error)
            })
        }
    }

    /** The loaded ad is taken out before it shows; with none, the callback gets ad_not_ready. */
    override fun showAd(host: FragmentActivity, adRequest: AdConfig, taskCallback: TaskCallback?) {
        val shown = ShowCallback(adRequest, taskCallback)
        val ad = rewarded.takeIf { adRequest.type == 1 } ?: interstitial.takeIf { adRequest.type == 2 }
        when (ad) {
            is RewardedAd -> {
                rewarded = null
                ad.setFullScreenContentCallback(shown)
                ad.show(host) {
                    AdLoadTracker.reportWatchFinished(adRequest)
                    taskCallback?.onResume()
                }
            }
            is InterstitialAd -> {
                interstitial = null
                ad.setFullScreenContentCallback(shown)
                ad.show(host)
            }
            else -> taskCallback?.onError(ERROR_AD_NOT_READY, "ad_not_ready")
        }
    }

    /** Shown reports third_ad_show; an interstitial counts as watched once it is dismissed. */
    private class ShowCallback(val config: AdConfig, val callback: TaskCallback?) : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            AdLoadTracker.reportShown(config, null)
            callback?.onStart()
        }

        override fun onAdDismissedFullScreenContent() {
            if (config.type == 2) {
                AdLoadTracker.reportWatchFinished(config)
            }
            callback?.onPause()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            callback?.onError(error.code, error.message)
        }
    }
}
