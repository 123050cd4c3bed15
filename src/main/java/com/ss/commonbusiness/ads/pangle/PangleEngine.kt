/*
 * Wraps the Pangle rewarded-video SDK behind IEngine. init starts the SDK once and, on success,
 * preloads the given slots. loadAd requests an ad per slot, tracks in-flight slot ids in
 * preloadingSlots, and puts the ad in adCache once the SDK reports it cached. showRewardedAd plays
 * a cached, unexpired ad, or else hands a forced load to PreloadAndShowManager. Loads and shows
 * are gated on initStatus being 3, and they return result objects that SDK callbacks settle later.
 */
package com.ss.commonbusiness.ads.pangle

import app.core.business.ads.AdLogger
import app.core.business.ads.cache.AdCache
import app.core.business.ads.cell.PangleCachedAd
import app.core.business.ads.model.AdLoadResult
import app.core.business.ads.model.AdShowResult
import app.core.business.ads.report.AdSlotReporter
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.commonbusiness.ads.engine.IEngine
import com.ss.commonbusiness.ads.model.IAdSlot
import logging.Logger

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ss.commonbusiness.ads.engine.AdEngine
import com.ss.commonbusiness.ads.engine.PreloadAndShowManager
import com.ss.commonbusiness.ads.model.AdSdkLogParams

/**
 * pangle  engine impl
 *
 */

class PangleEngine : IEngine {

    //init status
// 1 unInited
    // 2 initing
    // 3 inited
    // 4 failed
    private var initStatus = 1
    /**
     * Filled by loadAd in onRewardVideoCached, and read by showRewardedAd, which also passes it to
     * PreloadAndShowManager.
     */
    override val adCache = AdCache()
    /**
     * Holds slot ids with a request in flight; an id is added before each SDK request and removed
     * in onError or onRewardVideoCached.
     */
    private val preloadingSlots = mutableListOf<String>()
    /**
     * Captured in init and null until then; loadAd needs it to create the SDK's ad native object.
     */
    private var appContext: Context? = null

    override fun init(
        context: Context,
        ads: List<IAdSlot>,
        config: AdEngine.Config,
        callback: (Boolean) -> Unit
    ) {
        // Only the first call proceeds; once the status leaves 1, even after a failure (4), later
        // calls return without invoking callback.
        if (initStatus != 1) {
            return
        }
        appContext = context.applicationContext
        initStatus = 2
        val pgConfig = TTAdConfig.Builder()
            .appId(config.appid)
            .debug(false)
            .useTextureView(true)

        config.ccpa?.let {
            pgConfig.setCCPA(it)
        }
        config.coppa?.let {
            pgConfig.coppa(it)
        }
        config.gdpr?.let {
            pgConfig.setGDPR(it)
        }
        TTAdSdk.init(context.applicationContext, pgConfig.build(), object : TTAdSdk.InitCallback {
            override fun success() {
                initStatus = 3
                // init finish  preload slot
                for (ad in ads) {
                    preloadRewardAd(ad)
                }
                callback(true)
                Logger.d("ad_engine", "pangle init success")
                AdLogger.logger?.invoke("Pangle: init success")
            }

            override fun fail(code: Int, message: String?) {
                initStatus = 4
                callback(false)
                Logger.d("ad_engine", "pangle init failed: $code - $message")
                AdLogger.logger?.invoke("Pangle: init fail: $code - $message")
            }
        })
    }

    /**
     * Applies privacy flags to the running SDK, and as in init sends each flag only when it is
     * non-null.
     */
    override fun updateConfig(config: AdEngine.Config) {
        config.ccpa?.let {
            TTAdSdk.setCCPA(it)
        }
        config.coppa?.let {
            TTAdSdk.setCoppa(it)
        }
        config.gdpr?.let {
            TTAdSdk.setGdpr(it)
        }
    }

    override fun preloadRewardAd(adSlot: IAdSlot): AdLoadResult {
        return loadAd(adSlot, false)
    }

    override fun showRewardedAd(
        activity: AppCompatActivity,
        slot: IAdSlot,
        rewardExpire: Int,
        sdkLogParams: AdSdkLogParams?
    ): AdShowResult {
        var newSdkLogParams = sdkLogParams
        // Fresh log params replace the caller's when the cached ad has expired, or when nothing is
        // cached but the slot is loading. A null newSdkLogParams skips the click logs below.
        if ((adCache.get(slot)?.isNotExpire() == false) || (adCache.get(slot) == null && preloadingSlots.contains(
                slot.getSlotId()
            ))
        ) {
            // cached ad is unusable or the slot is still loading: report with fresh slot params
            newSdkLogParams = AdSlotReporter.createLogParams(slot)
        }

        // business click area: 0 cached, 2 loading, 1 needs load
        when {
            // This branch is checked first, so a slot that is cached logs 0 even if its id is also
            // in preloadingSlots.
            adCache.contains(slot) -> newSdkLogParams?.logAdBusinessClick(0)
            preloadingSlots.contains(slot.getSlotId()) -> newSdkLogParams?.logAdBusinessClick(
                2
            )
            else -> newSdkLogParams?.logAdBusinessClick(1)
        }
        if (initStatus != 3) {
            AdLogger.logger?.invoke("Pangle:${slot.getSlotId()}: show with not init")
            return AdShowResult(newSdkLogParams).apply {
                // fail(-4) is posted rather than called directly, so a main-thread caller receives
                // the handle before the failure is delivered.
                MainThreadHandler.post {
                    fail(-4)
                }
            }
        }

        val cachedAd = adCache.take(slot)
        val handle = AdShowResult(newSdkLogParams)
        if (cachedAd != null && cachedAd.isNotExpire()) {
            cachedAd.show(activity, handle)
            Logger.d("ad_engine", "cache is available and show: ${slot.getSlotId()}")
            return handle
        }

        // forcePreload=true starts a new request even while the slot is already preloading, and
        // the manager receives the pending AdLoadResult.
        PreloadAndShowManager(
            activity,
            slot,
            handle,
            rewardExpire,
            adCache
        ).onPreloadResult(loadAd(slot, true))
        return handle
    }

    /**
     * The result code settles to -2 when not initialized, 0 when already cached or newly cached,
     * -3 when already loading (unforced calls only), and -1 on an SDK error; the first three
     * complete immediately.
     */
    private fun loadAd(slot: IAdSlot, forcePreload: Boolean): AdLoadResult {
        val slotReportParams = AdSlotReporter.get(slot)
        slotReportParams.logAdLoad()
        val ctx = appContext
        if (initStatus != 3 || ctx == null) {
            AdLogger.logger?.invoke("Pangle:${slot.getSlotId()}: preload with not init")
            return AdLoadResult(slot).apply {
                code = -2
                complete()
            }
        }

        if (adCache.contains(slot)) {
            return AdLoadResult(slot).apply {
                code = 0
                complete()
            }
        }

        // 未强制加载时，预加载中则不触发
        if (!forcePreload && preloadingSlots.contains(slot.getSlotId())) {
            Logger.d("ad_engine", "${slot.getSlotId()} is preloading")
            return AdLoadResult(slot).apply {
                code = -3
                complete()
            }
        }
        // A forced load of a slot that is already loading adds its id a second time, and each
        // callback removes one occurrence.
        preloadingSlots.add(slot.getSlotId())
        val request = AdSlot.Builder()
            .setCodeId(slot.getSlotId())
            .build()

        val result = AdLoadResult(slot)
        // Set in onRewardVideoAdLoad and read in onRewardVideoCached; if the loaded ad was null,
        // nothing is cached, yet the result still completes with 0.
        var rewardedAd: TTRewardVideoAd? = null
        TTAdSdk.getAdManager().createAdNative(ctx).loadRewardVideoAd(request, object : TTAdNative.RewardVideoAdListener {
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                rewardedAd = ad
                Logger.d("ad_engine", "${slot.getSlotId()} onRewardVideoAdLoad")
                AdLogger.logger?.invoke("Pangle:${slot.getSlotId()}: preload success")
            }

            override fun onError(code: Int, message: String?) {
                result.code = -1
                result.complete()
                preloadingSlots.remove(slot.getSlotId())
                Logger.d("ad_engine", "${slot.getSlotId()} load onError $code : $message")
                AdLogger.logger?.invoke("Pangle:${slot.getSlotId()}: preload error: $code - $message")
                slotReportParams.logAdLoadError(code, message)

            }

            override fun onRewardVideoCached() {
                AdLogger.logger?.invoke("Pangle:${slot.getSlotId()}: preload cache success")
                rewardedAd?.also {
                    adCache.put(slot, PangleCachedAd(it))
                }
                result.code = 0
                result.complete()
                preloadingSlots.remove(slot.getSlotId())
                slotReportParams.logAdLoadSuccess()
            }
        })
        return result
    }

    override fun showSplashAd(
        activity: AppCompatActivity,
        slot: IAdSlot,
        rewardExpire: Int,
        sdkLogParams: AdSdkLogParams?
    ): AdShowResult {
        TODO("Not yet implemented")
    }

    override fun preloadSplashAd(adSlot: IAdSlot): AdLoadResult {
        TODO("Not yet implemented")
    }
}
