/*
 * Declares the ad service contract: initialisation, then a preload, readiness check and show step
 * for both rewarded and general ads, plus cache clearing. AdServiceDelegate resolves this type
 * through ServiceProvider.
 */
package com.ss.android.components_api.ad_api

import androidx.fragment.app.FragmentActivity

import com.bytedance.news.common.service.manager.IService

import ads.AdConfig
import ads.AdInitConfig
import app.callbacks2.CompleteListener
import app.callbacks2.TaskCallback

interface IAdService : IService {
    fun init(config: AdInitConfig)
    fun isInitialized(): Boolean

    fun preloadRewarded(config: AdConfig, callback: CompleteListener?)
    fun isRewardedReady(config: AdConfig): Boolean
    fun showRewarded(
        activity: FragmentActivity,
        config: AdConfig,
        callback: TaskCallback?
    )

    fun preloadAd(config: AdConfig, callback: CompleteListener?)
    fun isAdReady(config: AdConfig): Boolean
    fun showAd(
        activity: FragmentActivity,
        config: AdConfig,
        callback: TaskCallback?
    )

    /**
     * type is the same Int ad type that AdConfig carries; AdmobServiceImpl treats 1 as rewarded.
     */
    fun invalidateAdCache(type: Int)
    fun clearRewarded()
}
