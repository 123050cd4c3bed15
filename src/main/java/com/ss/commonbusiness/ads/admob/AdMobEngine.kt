/*
 * Wraps the Google Mobile Ads SDK to initialize it, load rewarded and app-open ads into a shared
 * AdCache, and show them for a slot. init must finish with the SDK reporting READY before anything
 * else works: until `initialized` flips, loads return code -2 and shows fail with -4. Each load
 * puts the slot id in preloadingSlots while the request is in flight, so a repeated request
 * returns -3, and the SDK callback then caches the ad and completes the AdLoadResult. Show methods
 * log the cache state, then play a cached, unexpired ad at once or hand a fresh load to
 * PreloadAndShowManager with the caller's timeout.
 */
package com.ss.commonbusiness.ads.admob

import app.core.business.ads.AdLogger
import app.core.business.ads.cache.AdCache
import app.core.business.ads.cell.CachedAppOpenAd
import app.core.business.ads.cell.CachedRewardAd
import app.core.business.ads.model.AdLoadResult
import app.core.business.ads.model.AdShowResult
import app.core.business.ads.report.AdSlotReporter
import logging.Logger

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.commonbusiness.ads.engine.AdEngine
import com.ss.commonbusiness.ads.engine.IEngine
import com.ss.commonbusiness.ads.engine.PreloadAndShowManager
import com.ss.commonbusiness.ads.model.AdSdkLogParams
import com.ss.commonbusiness.ads.model.IAdSlot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdMobEngine: IEngine {
    /**
     * Passed to PreloadAndShowManager as well, so it works on the same ads that this engine's load
     * callbacks store.
     */
    override val adCache = AdCache()

    /**
     * Set in init to the application context; loads return -2 while it is still null.
     */
    var appContext: Context? = null
    /**
     * Becomes true only inside the SDK init callback when the MobileAds entry reports READY; every
     * load and show checks it first.
     */
    var initialized = false
    /**
     * Copied from config.isDebug in init and read only by preloadSplashAd when it picks the ad
     * unit id.
     */
    var testMode = false

    /**
     * Slot ids with a load in flight: each id is added just before the SDK request and removed in
     * both the success and failure callbacks.
     */
    private val preloadingSlots = mutableListOf<String>()

    /**
     * Every init launch runs on this. The app settings hold no switch for the main dispatcher, so
     * init runs off the main thread.
     */
    private val scope = Dispatchers.IO

    /**
     * initCallback fires only if the adapter map holds the MobileAds entry: true when READY, false
     * otherwise. On success, every slot with getAdStyle() 1 is preloaded as a rewarded ad.
     */
    override fun init(context: Context, ads: List<IAdSlot>, config: AdEngine.Config, initCallback: (Boolean) -> Unit) {
        appContext = context.applicationContext
        testMode = config.isDebug

        CoroutineScope(scope).launch {
            val start = System.currentTimeMillis()
            MobileAds.initialize(context) { initializationStatus ->
                    val statusMap = initializationStatus.adapterStatusMap
                    // Every adapter is logged with its description and latency, but only the
                    // MobileAds entry decides success.
                    for (adapterClass in statusMap.keys) {
                        val status = statusMap[adapterClass]
                        if (status != null) {
                            if (adapterClass == "com.google.android.gms.ads.MobileAds") {
                                if (status.initializationState == AdapterStatus.State.READY) {
                                    initialized = true
                                    val costTime = System.currentTimeMillis() - start
                                    Logger.d(TAG, "init admob success, costTime: $costTime")
                                    AdLogger.logger?.invoke("Admob: init admob success, costTime: $costTime")
                                    initCallback.invoke(true)

                                    // Reports the outcome with elapsed milliseconds; the failure
                                    // branch reports "false" in the same way.
                                    AdSdkLogParams().logAdmobInit("true", costTime)

                                    // These preloads run after `initialized` is set, otherwise
                                    // loadRewardAd would return -2 for each slot.
                                    for (ad in ads) {
                                        if (ad.getAdStyle() == 1) {
                                            preloadRewardAd(ad)
                                        }
                                    }
                                } else {
                                    initCallback.invoke(false)

                                    AdSdkLogParams().logAdmobInit("false", System.currentTimeMillis() - start)
                                }
                            }

                            Logger.d(
                                TAG,
                                "Adapter name: $adapterClass, Description: ${status.getDescription()}, Latency: ${status.latency}"
                            )
                            AdLogger.logger?.invoke(
                                "Admob: Adapter name: $adapterClass, Description: ${status.getDescription()}, Latency: ${status.latency}"
                            )
                        }
                    }
            }
        }

    }

    /**
     * fromReload is false, so a slot already loading returns -3 instead of sending a second
     * request.
     */
    override fun preloadRewardAd(adSlot: IAdSlot): AdLoadResult {
        return loadRewardAd(adSlot, false)
    }

    override fun showRewardedAd(activity: AppCompatActivity, slot: IAdSlot, timeout: Int,
        logParams: AdSdkLogParams?,): AdShowResult {

        // Normally the caller's logParams, which may be null, in which case the click logging
        // below is skipped. When the cached ad has expired, or nothing is cached while a load
        // runs, fresh params from AdSlotReporter replace them.
        var log = logParams
        if (adCache[slot]?.isNotExpire() == false || (adCache[slot] == null && preloadingSlots.contains(slot.getSlotId()))) {
            log = AdSlotReporter.createLogParams(slot)
            log.setSlotId(slot)
        }

        when {
            // Click codes: 0 when the slot is cached, 2 when a load is in flight, 1 when neither.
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
            AdLogger.logger?.invoke("Admob(Reward):${slot.getSlotId()}: show with not init")
            // The result is returned at once, and fail(-4) is posted through MainThreadHandler
            // rather than called inline.
            return AdShowResult(log).apply {
                MainThreadHandler.post {
                    fail(-4)
                }
            }
        }

        val ad = adCache[slot]
        val callback = AdShowResult(log)
        if (ad != null && ad.isNotExpire()) {
            ad.show(activity, callback)
            Logger.d(TAG, "admob(Reward) cache is available and show: ${slot.getSlotId()}")
        } else {
            // No usable cached ad: a load with fromReload true is started, so a preload already in
            // flight does not turn it into -3. Its result goes to PreloadAndShowManager together
            // with the timeout and the cache.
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

    /**
     * Checks run in this order: not initialized gives -2, already cached gives 0, loading and not
     * fromReload gives -3. Otherwise the SDK request is sent and the returned record stays
     * incomplete until a callback fills it. For example, a show on a slot that is mid-preload
     * passes fromReload true and sends a second request.
     */
    fun loadRewardAd(slot: IAdSlot, fromReload: Boolean): AdLoadResult {
        val log = AdSlotReporter.get(slot)
        // Logged before the checks, so refused loads are counted too.
        log.logAdLoad()
        if (!initialized || appContext == null) {
            AdLogger.logger?.invoke("Admob(Reward):${slot.getSlotId()}: preload not init")
            // 未初始化
            return AdLoadResult(slot).also { it.code = -2; it.complete() }
        }

        if (adCache.contains(slot)) return AdLoadResult(slot).also { it.code = 0; it.complete() }

        if (!fromReload && preloadingSlots.contains(slot.getSlotId())) {
            Logger.d(TAG, "admob(Reward): ${slot.getSlotId()} is preloading")
            // 正在预加载
            return AdLoadResult(slot).also { it.code = -3; it.complete() }
        }
        // Marked before the request is sent, so any later call sees the slot as loading.
        preloadingSlots.add(slot.getSlotId())

        val requestBuilder = AdRequest.Builder()
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = requestBuilder.build()

        // Returned to the caller right away and completed later by one of the callbacks below.
        val record = AdLoadResult(slot)
        val slotId = slot.getSlotId()
        val startTime = System.currentTimeMillis()
        val context = appContext

        val loadCallback = object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                // The source is the mediation adapter that served the ad.
                val source = ad.responseInfo?.mediationAdapterClassName.orEmpty()
                val cachedAd = CachedRewardAd(ad, source)
                // Stored under the slot so later shows, or PreloadAndShowManager, find it in the
                // cache.
                adCache.put(slot, cachedAd)
                record.code = 0
                record.complete()
                preloadingSlots.remove(slot.getSlotId())

                log.logAdLoadSuccess(System.currentTimeMillis() - startTime)

                Logger.d(TAG, "${source}(Reward): ${slot.getSlotId()} preload load success")
                AdLogger.logger?.invoke("$source: ${slot.getSlotId()}: preload load success")
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // The SDK's error code and message are copied into the record, and code -1 marks
                // the failure.
                record.errorCode = error.code
                record.errorMessage = error.message
                record.code = -1

                record.complete()
                preloadingSlots.remove(slot.getSlotId())

                log.logAdLoadError(error.code, error.message, System.currentTimeMillis() - startTime)

                AdLogger.logger?.invoke("Admob(Reward): ${slot.getSlotId()}: preload error ${error.code} + ${error.message}")
                Logger.d(TAG, "admob(Reward): ${slot.getSlotId()} load onError ${error.code} + ${error.message}")
            }
        }
        // The null check above has already returned -2, so checkNotNull only guards the captured
        // copy.
        RewardedAd.load(checkNotNull(context) { "Context cannot be null." }, slotId, adRequest, loadCallback)
        return record
    }

    /**
     * Mirrors showRewardedAd, but loads through preloadSplashAd, which has no fromReload flag. A
     * show while a splash load is in flight therefore hands a -3 result to PreloadAndShowManager.
     */
    override fun showSplashAd(activity: AppCompatActivity, slot: IAdSlot, timeout: Int,
        logParams: AdSdkLogParams?): AdShowResult {

        var log = logParams
        if (adCache[slot]?.isNotExpire() == false || (adCache[slot] == null && preloadingSlots.contains(slot.getSlotId()))) {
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
            return AdShowResult(log).apply {
                MainThreadHandler.post {
                    fail(-4)
                }
            }
        }

        val ad = adCache[slot]
        val callback = AdShowResult(log)
        if (ad != null && ad.isNotExpire()) {
            ad.show(activity, callback)
            Logger.d(TAG, "admob(Splash) cache is available and show: ${slot.getSlotId()}")
        } else {
            PreloadAndShowManager(
                activity,
                slot,
                callback,
                timeout,
                adCache
            ).onPreloadResult(
                preloadSplashAd(slot)
            )
        }
        return callback
    }

    /**
     * Same check order and codes as loadRewardAd, except a slot already loading always returns -3.
     */
    override fun preloadSplashAd(slot: IAdSlot): AdLoadResult {
        val log = AdSlotReporter.get(slot)
        log.logAdLoad()
        if (!initialized || appContext == null) {
            Logger.d(TAG, "Admob(splash): ${slot.getSlotId()}, preload not init")
            // 未初始化
            return AdLoadResult(slot).also { it.code = -2; it.complete() }
        }

        if (adCache.contains(slot)) {
            Logger.d(TAG, "admob(splash): ${slot.getSlotId()} has cached before")
            return AdLoadResult(slot).also { it.code = 0; it.complete() }
        }
        if (preloadingSlots.contains(slot.getSlotId())) {
            Logger.d(TAG, "admob(splash): ${slot.getSlotId()} is preloading")
            // 正在预加载
            return AdLoadResult(slot).also { it.code = -3; it.complete() }
        }
        preloadingSlots.add(slot.getSlotId())

        val requestBuilder = AdRequest.Builder()
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = requestBuilder.build()

        val record = AdLoadResult(slot)
        // Only the SDK request uses the test id; the cache, preloadingSlots and logs stay keyed by
        // the real slot id.
        val slotId = if (testMode) TEMP_ADMOB_SPLASH_ID else slot.getSlotId()
        val startTime = System.currentTimeMillis()
        val context = appContext

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                val source = ad.responseInfo?.mediationAdapterClassName.orEmpty()
                val cachedAd = CachedAppOpenAd(ad, source)
                adCache.put(slot, cachedAd)
                record.code = 0
                record.complete()
                preloadingSlots.remove(slot.getSlotId())

                log.logAdLoadSuccess(System.currentTimeMillis() - startTime)

                Logger.d(TAG, "${source}(Splash): ${slot.getSlotId()} preload load success")
                AdLogger.logger?.invoke(
                    "$source(Splash): ${slot.getSlotId()}: preload load success"
                )
            }

            // Sets code -1, completes the record and frees the slot, so a later call can retry.
            override fun onAdFailedToLoad(error: LoadAdError) {
                record.code = -1
                record.complete()
                preloadingSlots.remove(slot.getSlotId())

                log.logAdLoadError(error.code, error.message, System.currentTimeMillis() - startTime)

                Logger.d(
                    TAG,
                    "admob(splash): ${slot.getSlotId()} load onError ${error.code} + ${error.message}"
                )
                AdLogger.logger?.invoke(
                    "Admob(Splash): ${slot.getSlotId()}: preload load failed, load onError ${error.code} + ${error.message}"
                )
            }
        }
        AppOpenAd.load(checkNotNull(context) { "Context cannot be null." }, slotId, adRequest, loadCallback)

        return record
    }

    override fun updateConfig(config: AdEngine.Config) {
    }

    companion object {
        private const val TAG = "ad_engine"
        // 测试模式下使用的开屏广告位 id
        private const val TEMP_ADMOB_SPLASH_ID = "ca-app-pub-3940256099942544/3419835294"
    }

}
