/*
 * Contract for an ad engine that owns an ad cache, is initialised with a context, ad slots and
 * config, and then preloads and shows splash and rewarded ads per slot. Preloads return an
 * IAdPreloadResult on which success and error handlers are registered, and shows return a
 * cancellable result or null.
 */
package com.ss.commonbusiness.ads.engine

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.core.business.ads.cache.AdCache
import com.ss.commonbusiness.ads.model.AdSdkLogParams
import com.ss.commonbusiness.ads.model.IAdPreloadResult
import com.ss.commonbusiness.ads.model.IAdShowResult
import com.ss.commonbusiness.ads.model.IAdSlot
import com.ss.commonbusiness.ads.model.IRewardShowResult

interface IEngine {

    val adCache: AdCache

    /**
     * Reports success through the initSuccess lambda rather than by a return value.
     */
    fun init(
        context: Context,
        adSlots: List<IAdSlot>,
        config: AdEngine.Config,
        initSuccess: (Boolean) -> Unit
    )

    fun updateConfig(config: AdEngine.Config)

    fun preloadSplashAd(adSlot: IAdSlot): IAdPreloadResult

    fun preloadRewardAd(adSlot: IAdSlot): IAdPreloadResult

    /**
     * The nullable return lets an implementation show nothing; IAdShowResult.noOp gives a
     * do-nothing result where a non-null one is wanted.
     */
    fun showSplashAd(
        activity: AppCompatActivity,
        slot: IAdSlot,
        strategy: Int,
        adSdkLogParams: AdSdkLogParams?
    ): IAdShowResult?

    fun showRewardedAd(
        activity: AppCompatActivity,
        slot: IAdSlot,
        strategy: Int,
        adSdkLogParams: AdSdkLogParams?
    ): IRewardShowResult?
}
