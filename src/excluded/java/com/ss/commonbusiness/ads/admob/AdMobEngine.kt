package com.ss.commonbusiness.ads.admob

import app.infra.service.api.manager.ServiceProvider
import app.platform.base.util.thread.executor.AppExecutors
import logging.Logger2
import app.platform.ads.sdk.AdLogger
import app.platform.ads.sdk.report.AdSlotReporter
import app.platform.ads.sdk.wrapper.CachedAppOpenAd
import app.platform.ads.sdk.wrapper.CachedRewardAd
import app.platform.ads.sdk.cache.AdCache
import app.platform.ads.sdk.api.AdEngineApi
import app.platform.ads.sdk.model.AdLoadRecord
import app.platform.ads.sdk.model.AdLoadResult
import app.platform.ads.sdk.model.AdShowCallback
import app.platform.ads.sdk.model.AdShowResult
import app.platform.ads.sdk.model.AdSlot2
import app.platform.ads.sdk.model.RewardAdShowResult
import a.l.b.e.a.i_2
import a.l.b.e.a.n_2
import a.l.b.e.a.u.b
import a.l.b.e.a.v.b.f1
import a.l.b.e.g.a.aj
import a.l.b.e.g.a.bj
import a.l.b.e.g.a.hs
import a.l.b.e.g.a.`is`
import a.l.b.e.g.a.pb0
import a.l.b.e.g.a.ps
import a.l.b.e.g.a.s40
import a.l.b.e.g.a.sb0
import a.l.b.e.g.a.so
import a.l.b.e.g.a.to
import a.l.b.e.g.a.tp
import a.l.b.e.g.a.xr
import a.l.b.e.g.a.zo

import android.content.Context
import android.os.RemoteException

import androidx.appcompat.app.AppCompatActivity

import com.facebook.soloader.SysUtil
import com.google.android.gms.ads.initialization.AdapterStatus
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.commonbusiness.ads.engine.AdEngine
import com.ss.commonbusiness.ads.engine.PreloadAndShowManager
import com.ss.commonbusiness.ads.model.AdSdkLogParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import l.b.c0
import l.b.q0

/**
 * Serves reward and splash slots. Loaded ads are kept in adCache, and slot ids with a load in
 * flight are kept in preloadingSlots.
 */
class AdMobEngine: AdEngineApi {
    private val adCache = AdCache()

    var appContext: Context? = null
    var initialized = false
    var testMode = false

    /**
     * A slot id is added before a request is sent and removed in both the success and error
     * callbacks. As a list it can hold duplicates, and remove drops one entry at a time.
     */
    private val preloadingSlots = mutableListOf<String>()

    /**
     * The settings flag picks q0.a() when true, otherwise q0.c. Every init launch runs on this.
     */
    private val scope: c0 = ServiceProvider.getService(IAppSettings::class.java).adSettings().useMainDispatcher.let {
        if (it) q0.a() else q0.c
    }

    /**
     * The application context is kept rather than the passed one, because later loads use it after
     * any activity is gone. Only the MobileAds entry decides the callback result; other adapters
     * are just logged.
     */
    fun init(context: Context, ads: List<AdSlot2>, config: AdEngine.Config, initCallback: (Boolean) -> Unit) {
        appContext = context.applicationContext
        testMode = config.isDebug

        CoroutineScope(scope).launch {
            val start = System.currentTimeMillis()
            ps.c().a(context, null, object : b {
                override fun a(initializationStatus: a.l.b.e.a.u.a_2) {
                    val statusMap = initializationStatus.a()
                    for (adapterClass in statusMap.keys) {
                        val status = statusMap[adapterClass]
                        if (status != null) {
                            if (adapterClass == "com.google.android.gms.ads.MobileAds") {
                                if (status.initializationState == AdapterStatus.State.READY) {
                                    // This must be set before the preload loop below, since
                                    // loadRewardAd returns -2 while initialized is false.
                                    initialized = true
                                    val costTime = System.currentTimeMillis() - start
                                    Logger2.d(TAG, "init admob success, costTime: $costTime")
                                    AdLogger.logger?.invoke("Admob: init admob success, costTime: $costTime")
                                    initCallback.invoke(true)

                                    AdSdkLogParams().logAdmobInit("true", costTime)

                                    // Only slots with adType 1 are preloaded here, through the
                                    // reward path.
                                    for (ad in ads) {
                                        if (ad.adType == 1) {
                                            loadRewardedAd(ad)
                                        }
                                    }
                                } else {
                                    initCallback.invoke(false)

                                    AdSdkLogParams().logAdmobInit("false", System.currentTimeMillis() - start)
                                }
                            }

                            Logger2.d(
                                TAG,
                                "Adapter name: $adapterClass, Description: ${status.getDescription()}, Latency: ${status.latency}"
                            )
                            AdLogger.logger?.invoke(
                                "Admob: Adapter name: $adapterClass, Description: ${status.getDescription()}, Latency: ${status.latency}"
                            )
                        }
                    }
                }
            })
        }

    }

    override fun loadRewardedAd(adSlot: AdSlot2): AdLoadResult {
        return loadRewardAd(adSlot, false)
    }

    override fun showRewardedAd(activity: AppCompatActivity, slot: AdSlot2, timeout: Int,
        logParams: AdSdkLogParams?,): RewardAdShowResult {

        var log = logParams
        // A fresh log params object replaces the passed one when the cached ad is not ready, or
        // when there is no cache but a load is in flight.
        if (adCache[slot]?.isReady == false || (adCache[slot] == null && preloadingSlots.contains(slot.getSlotId()))) {
            log = AdSlotReporter.createLogParams(slot)
            log.setSlotId(slot)
        }

        when {
            adCache.contains(slot) -> {
	            // 有缓存
                log?.logAdBusinessClick(0)
            }
            preloadingSlots.contains(slot.getSlotId()) -> {
                // 在预加载中
                log?.logAdBusinessClick(2)
            }
            else -> {
                // 没有缓存也没预加载
                log?.logAdBusinessClick(1)
            }
        }

        // The -4 report is posted rather than called inline, so it arrives after the caller
        // already holds the returned callback.
        if (!initialized) {
            AdLogger.logger?.invoke("Admob(Reward):${slot.getSlotId()}: show with not init")
            return AdShowCallback(log).apply {
                AppExecutors.post {
                    report(-4)
                }
            }
        }

        val ad = adCache[slot]
        val callback = AdShowCallback(log)
        // Without a ready ad, a load starts with fromReload = true, so it is not refused as a
        // duplicate of an in-flight preload. PreloadAndShowManager then waits on that record up to
        // timeout.
        if (ad != null && ad.isReady) {
            ad.show(activity, callback)
            Logger2.d(TAG, "admob(Reward) cache is available and show: ${slot.getSlotId()}")
        } else {
            PreloadAndShowManager(
                activity,
                slot,
                callback,
                timeout,
                adCache
            ).onPreloadResult(
                loadRewardAd(slot, true)
            )
        }
        return callback
    }

    override fun getAdCache(): AdCache = adCache

    /**
     * resultCode is -2 when not initialized or no context, and 0 when already cached. It is -3
     * when a load is in flight and fromReload is false. Otherwise the record completes later with
     * 0 or -1.
     */
    fun loadRewardAd(slot: AdSlot2, fromReload: Boolean): AdLoadResult {
        val log = AdSlotReporter.getLogParams(slot)
        log?.logAdLoad()
        if (!initialized || appContext == null) {
            AdLogger.logger?.invoke("Admob(Reward):${slot.getSlotId()}: preload not init")
            // 未初始化
            return AdLoadRecord(slot).also { it.resultCode = -2; it.complete() }
        }

        if (adCache.contains(slot)) return AdLoadRecord(slot).also { it.resultCode = 0; it.complete() }

        if (!fromReload && preloadingSlots.contains(slot.getSlotId())) {
            Logger2.d(TAG, "admob(Reward): ${slot.getSlotId()} is preloading")
            // 正在预加载
            return AdLoadRecord(slot).also { it.resultCode = -3; it.complete() }
        }
        // With fromReload the same id can be added twice. The slot then stays marked as preloading
        // until both loads finish.
        preloadingSlots.add(slot.getSlotId())

        val requestBuilder = hs()
        requestBuilder.a("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = `is`(requestBuilder)

        val record = AdLoadRecord(slot)
        val slotId = slot.getSlotId()
        val startTime = System.currentTimeMillis()
        val context = appContext

        val loadCallback = object : a.l.b.e.a.b0.b() {
            override fun a(ad: Any) {
                // The cast to pb0 is needed to read the response info. If the remote call fails,
                // the source is resolved from a null parcel.
                val rewardAd = ad as a.l.b.e.a.b0.a_2
                val rewardAdImpl = rewardAd as pb0
                var responseInfoParcel: xr? = null
                try {
                    val adService = rewardAdImpl.a_5
                    if (adService != null) {
                        responseInfoParcel = adService.N()
                    }
                } catch (e: RemoteException) {
                    f1.e("#007 Could not call remote method.", e)
                }
                val source = n_2.a(responseInfoParcel).a()
                val cachedAd = CachedRewardAd(rewardAd, slot)
                cachedAd.adSource = source
                // The ad is cached before record.complete(), so anything waiting on the record
                // finds it in adCache.
                adCache.put(slot, cachedAd)
                record.resultCode = 0
                record.complete()
                preloadingSlots.remove(slot.getSlotId())

                log?.logAdLoadSuccess(System.currentTimeMillis() - startTime)

                Logger2.d(TAG, "${source}(Reward): ${slot.getSlotId()} preload load success")
                AdLogger.logger?.invoke("$source: ${slot.getSlotId()}: preload load success")
            }

            override fun a(error: i_2) {
                record.errorCode = error.a_5
                record.errorMessage = error.b
                record.resultCode = -1

                record.complete()
                preloadingSlots.remove(slot.getSlotId())

                log?.logAdLoadError(error.a_5, error.b, System.currentTimeMillis() - startTime)

                AdLogger.logger?.invoke("Admob(Reward): ${slot.getSlotId()}: preload error ${error.a_5} + ${error.b}")
                Logger2.d(TAG, "admob(Reward): ${slot.getSlotId()} load onError ${error.a_5} + ${error.b}")
            }
        }
        SysUtil.a(context, "Context cannot be null.")
        SysUtil.a(slotId, "AdUnitId cannot be null.")
        SysUtil.a(loadCallback, "LoadCallback cannot be null.")
        val rewardedAdLoader = pb0(context, slotId)
        try {
            val adService = rewardedAdLoader.a_5
            if (adService != null) {
                adService.a(so.a_5.a(rewardedAdLoader.b, adRequest), sb0(loadCallback, rewardedAdLoader))
            }
        } catch (e: RemoteException) {
            f1.e("#007 Could not call remote method.", e)
        }
        // The record is returned before the load finishes. The callbacks above complete it later.
        return record
    }

    /**
     * This follows the reward flow, but loadSplashAd has no reload bypass. An in-flight preload
     * therefore hands PreloadAndShowManager an immediate -3.
     */
    override fun showSplashAd(activity: AppCompatActivity, slot: AdSlot2, timeout: Int,
        logParams: AdSdkLogParams?): AdShowResult {

        var log = logParams
        if (adCache[slot]?.isReady == false || (adCache[slot] == null && preloadingSlots.contains(slot.getSlotId()))) {
            log = AdSlotReporter.createLogParams(slot)
            log.setSlotId(slot)
        }

        when {
            adCache.contains(slot) -> {
	            // 有缓存
                log?.logAdBusinessClick(0)
            }
            preloadingSlots.contains(slot.getSlotId()) -> {
                // 在预加载中
                log?.logAdBusinessClick(2)
            }
            else -> {
                // 没有缓存也没预加载
                log?.logAdBusinessClick(1)
            }
        }

        if (!initialized) {
            AdLogger.logger?.invoke("Admob(Splash):${slot.getSlotId()}: show with not init")
            return AdShowCallback(log).apply {
                AppExecutors.post {
                    report(-4)
                }
            }
        }

        val ad = adCache[slot]
        val callback = AdShowCallback(log)
        if (ad != null && ad.isReady) {
            ad.show(activity, callback)
            Logger2.d(TAG, "admob(Splash) cache is available and show: ${slot.getSlotId()}")
        } else {
            PreloadAndShowManager(
                activity,
                slot,
                callback,
                timeout,
                adCache
            ).onPreloadResult(
                loadSplashAd(slot)
            )
        }
        return callback
    }

    override fun loadSplashAd(slot: AdSlot2): AdLoadResult {
        val log = AdSlotReporter.getLogParams(slot)
        log?.logAdLoad()
        if (!initialized || appContext == null) {
            Logger2.d(TAG, "Admob(splash): ${slot.getSlotId()}, preload not init")
            // 未初始化
            return AdLoadRecord(slot).also { it.resultCode = -2; it.complete() }
        }

        if (adCache.contains(slot)) {
            Logger2.d(TAG, "admob(splash): ${slot.getSlotId()} has cached before")
            return AdLoadRecord(slot).also { it.resultCode = 0; it.complete() }
        }
        if (preloadingSlots.contains(slot.getSlotId())) {
            Logger2.d(TAG, "admob(splash): ${slot.getSlotId()} is preloading")
            // 正在预加载
            return AdLoadRecord(slot).also { it.resultCode = -3; it.complete() }
        }
        preloadingSlots.add(slot.getSlotId())

        val requestBuilder = hs()
        requestBuilder.a("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = `is`(requestBuilder)

        val record = AdLoadRecord(slot)
        // Only the requested unit id changes in test mode. Cache and preloading keys still use
        // slot.getSlotId().
        val slotId = if (testMode) TEMP_ADMOB_SPLASH_ID else slot.getSlotId()
        val startTime = System.currentTimeMillis()
        val context = appContext

        val loadCallback = object : a.l.b.e.a.r.a_2.a_3() {
            override fun a(ad: Any) {
                val appOpenAd = ad as a.l.b.e.a.r.a_2
                val appOpenAdImpl = appOpenAd as bj
                // A failed remote call yields null here, and the source is then resolved from
                // null.
                val responseInfoParcel: xr? = try {
                    appOpenAdImpl.a_5.zzg()
                } catch (e: RemoteException) {
                    f1.e("#007 Could not call remote method.", e)
                    null
                }
                val source = n_2.a(responseInfoParcel).a()
                val cachedAd = CachedAppOpenAd(appOpenAd, slot)
                cachedAd.adSource = source
                // The ad is cached before the record completes, as in the reward path.
                adCache.put(slot, cachedAd)
                record.resultCode = 0
                record.complete()
                preloadingSlots.remove(slot.getSlotId())

                log?.logAdLoadSuccess(System.currentTimeMillis() - startTime)

                Logger2.d(TAG, "${source}(Splash): ${slot.getSlotId()} preload load success")
                AdLogger.logger?.invoke(
                    "$source(Splash): ${slot.getSlotId()}: preload load success"
                )
            }

            override fun a(error: i_2) {
                // Only resultCode is set on the record here. The error code and message go to the
                // log params and logs.
                record.resultCode = -1
                record.complete()
                preloadingSlots.remove(slot.getSlotId())

                log?.logAdLoadError(error.a_5, error.b, System.currentTimeMillis() - startTime)

                Logger2.d(
                    TAG,
                    "admob(splash): ${slot.getSlotId()} load onError ${error.a_5} + ${error.b}"
                )
                AdLogger.logger?.invoke(
                    "Admob(Splash): ${slot.getSlotId()}: preload load failed, load onError ${error.a_5} + ${error.b}"
                )
            }
        }
        SysUtil.a(context, "Context cannot be null.")
        SysUtil.a(slotId, "adUnitId cannot be null.")
        val adapterFactory = s40()
        val requestFactory = so.a_5
        try {
            val adSize = to.e()
            val loader = tp.f.b.a(context, adSize, slotId, adapterFactory)
            val orientation = zo(1)
            if (loader != null) {
                loader.a(orientation)
                loader.a(aj(loadCallback, slotId))
                loader.b(requestFactory.a(context, adRequest))
            }
        } catch (e: RemoteException) {
            f1.e("#007 Could not call remote method.", e)
        }

        return record
    }

    override fun applyConfig(config: AdEngine.Config) {
    }

    companion object {
        private const val TAG = "ad_engine"
        // 测试模式下使用的开屏广告位 id
        private const val TEMP_ADMOB_SPLASH_ID = "ca-app-pub-3940256099942544/3419835294"
    }

}
