package com.ss.commonbusiness.ads.pangle

import app.core.ads.engine.AdLogHolder
import app.core.ads.engine.AdSlotReporter
import app.core.ads.engine.api.IAdEngine
import app.core.ads.engine.cache.AdCache
import app.core.ads.engine.model.AdLoadResult
import app.core.ads.engine.model.AdShowHandle
import app.core.ads.engine.model.AdShowResult
import app.core.ads.engine.model.AdSlot2
import app.core.ads.engine.model.LoadResult
import app.core.ads.engine.model.RewardAdHandle
import app.core.ads.engine.pangle.PangleCachedAd
import app.core.common.runtime.task.executor.AppExecutors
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

class PangleEngine : IAdEngine {

    //init status
// 1 unInited
    // 2 initing
    // 3 inited
    // 4 failed
    private var initStatus = 1
    /**
     * Holds code IDs whose load is still running. An ID is added just before the SDK request and
     * removed on error or once the video is cached.
     */
    private val adCache = AdCache()
    private val preloadingSlots = mutableListOf<String>()
    private var appContext: Context? = null

    fun init(
        context: Context,
        ads: List<AdSlot2>,
        config: AdEngine.Config,
        callback: (Boolean) -> Unit
    ) {
        // Init runs only from state 1. A failed init (4) is never retried, and a second call while
        // initializing (2) is ignored.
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
                // Set to 3 before the preload loop because loadAd rejects every slot with code -2
                // until the state is 3.
                initStatus = 3
                // init finish  preload slot
                for (ad in ads) {
                    preload(ad)
                }
                callback(true)
                Logger.d("ad_engine", "pangle init success")
                AdLogHolder.callback?.invoke("Pangle: init success")
            }

            override fun fail(code: Int, message: String?) {
                initStatus = 4
                callback(false)
                Logger.d("ad_engine", "pangle init failed: $code - $message")
                AdLogHolder.callback?.invoke("Pangle: init fail: $code - $message")
            }
        })
    }

    /**
     * Only non-null fields are pushed, so a null leaves the SDK's current privacy value in place.
     */
    override fun updatePrivacyConfig(config: AdEngine.Config) {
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

    override fun preload(adSlot: AdSlot2): AdLoadResult {
        return loadAd(adSlot, false)
    }

    override fun getCache(): AdCache {
        return adCache
    }

    override fun showRewardedAd(
        activity: AppCompatActivity,
        slot: AdSlot2,
        rewardExpire: Int,
        sdkLogParams: AdSdkLogParams?
    ): AdShowHandle {
        var newSdkLogParams = sdkLogParams
        if ((adCache.get(slot)?.isAvailable() == false) || (adCache.get(slot) == null && preloadingSlots.contains(
                slot.codeId
            ))
        ) {
            // cached ad is unusable or the slot is still loading: report with fresh slot params
            newSdkLogParams = AdSlotReporter.createSlotReportParams(slot).apply { slotId = slot }
        }

        // business click area: 0 cached, 2 loading, 1 needs load
        when {
            adCache.isCached(slot) -> newSdkLogParams?.logAdBusinessClick(0)
            preloadingSlots.contains(slot.codeId) -> newSdkLogParams?.logAdBusinessClick(
                2
            )
            else -> newSdkLogParams?.logAdBusinessClick(1)
        }
        // When not initialized, completion with -4 is posted instead of run inline, so it arrives
        // after the handle is returned.
        if (initStatus != 3) {
            AdLogHolder.callback?.invoke("Pangle:${slot.codeId}: show with not init")
            return RewardAdHandle(newSdkLogParams).apply {
                AppExecutors.post {
                    complete(-4)
                }
            }
        }

        // take removes the entry from the cache, so an unavailable ad is dropped here and the
        // forced load below replaces it.
        val cachedAd = adCache.take(slot)
        val handle = RewardAdHandle(newSdkLogParams)
        if (cachedAd != null && cachedAd.isAvailable()) {
            cachedAd.show(activity, handle)
            Logger.d("ad_engine", "cache is available and show: ${slot.codeId}")
            return handle
        }

        // forcePreload=true starts a new request even if a preload for the same codeId is still
        // running.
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
     * Result codes: 0 already cached or newly cached, -1 SDK load error, -2 not initialized or no
     * context, -3 a preload for this codeId is already running.
     */
    private fun loadAd(slot: AdSlot2, forcePreload: Boolean): AdLoadResult {
        val slotReportParams = AdSlotReporter.getSlotReportParams(slot)?.apply { slotId = slot }
        slotReportParams?.logAdLoad()
        val ctx = appContext
        if (initStatus != 3 || ctx == null) {
            AdLogHolder.callback?.invoke("Pangle:${slot.codeId}: preload with not init")
            return LoadResult(slot).apply {
                code = -2
                finish()
            }
        }

        if (adCache.isCached(slot)) {
            return LoadResult(slot).apply {
                code = 0
                finish()
            }
        }

        // 未强制加载时，预加载中则不触发
        if (!forcePreload && preloadingSlots.contains(slot.codeId)) {
            Logger.d("ad_engine", "${slot.codeId} is preloading")
            return LoadResult(slot).apply {
                code = -3
                finish()
            }
        }
        preloadingSlots.add(slot.codeId)
        val request = AdSlot.Builder()
            .setCodeId(slot.codeId)
            .build()

        val result = LoadResult(slot)
        // The ad is kept from onRewardVideoAdLoad but is put in the cache only in
        // onRewardVideoCached, after its video has been cached.
        var rewardedAd: TTRewardVideoAd? = null
        TTAdSdk.getAdManager().createAdNative(ctx).loadRewardVideoAd(request, object : TTAdNative.RewardVideoAdListener {
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                rewardedAd = ad
                Logger.d("ad_engine", "${slot.codeId} onRewardVideoAdLoad")
                AdLogHolder.callback?.invoke("Pangle:${slot.codeId}: preload success")
            }

            override fun onError(code: Int, message: String?) {
                result.code = -1
                result.finish()
                preloadingSlots.remove(slot.codeId)
                Logger.d("ad_engine", "${slot.codeId} load onError $code : $message")
                AdLogHolder.callback?.invoke("Pangle:${slot.codeId}: preload error: $code - $message")
                slotReportParams?.logAdLoadError(code, message)

            }

            override fun onRewardVideoCached() {
                AdLogHolder.callback?.invoke("Pangle:${slot.codeId}: preload cache success")
                rewardedAd?.also {
                    adCache.put(slot, PangleCachedAd(it, slot))
                }
                result.code = 0
                result.finish()
                preloadingSlots.remove(slot.codeId)
                slotReportParams?.logAdLoadSuccess()
            }
        })
        return result
    }

    override fun showAd(
        activity: AppCompatActivity,
        slot: AdSlot2,
        rewardExpire: Int,
        sdkLogParams: AdSdkLogParams?
    ): AdShowResult {
        TODO("Not yet implemented")
    }

    override fun load(adSlot: AdSlot2): AdLoadResult {
        TODO("Not yet implemented")
    }
}
