/*
 * Starts rewarded and splash ads and sends their outcome to a server callback. Each entry point
 * builds an ADFinishWatchReq and, when a slot is given, attaches the placement id, the personal-ad
 * switch and the ad source. It then wraps the request with the caller's callback in a
 * server-callback object that holds the activity weakly. If the build's skip flag is set or there
 * is no network, the callback is driven directly and a no-op result is returned. Otherwise
 * AdEngine shows the ad, and the result's show, reward, end and error events are forwarded to the
 * callback.
 */
package com.ss.commonbusiness.ads.business

import app.core.business.ads.model.AdShowResult
import app.core.business.ads.model.AdWatchResult
import shared.platform.ads.engine.BuildConfig
import logging.Logger
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.common.utility.NetworkUtils
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD
import com.ss.android.business.ad.PersonalAdSettings
import com.ss.commonbusiness.ads.engine.AdEngine
import com.ss.commonbusiness.ads.model.IAdEventListener
import com.ss.commonbusiness.ads.model.IAdShowResult
import com.ss.commonbusiness.ads.model.IAdSlot
import com.ss.commonbusiness.ads.model.IRewardShowResult
import com.ss.commonbusiness.context.BaseActivity
import java.lang.ref.WeakReference

object AdService {

  fun showRewardsAds(
    activity          : AppCompatActivity,
    req               : PB_EI_COMMERCE_AD.ADFinishWatchReq,
    adSlot            : IAdSlot?,
    logParams         : AdLogParams? = null,
    onWatchEnd        : (AdWatchResult) -> Unit,
    showToast         : Boolean = true,
    rewardType        : Int,
  ): IRewardShowResult {
    // The provider is set before the click log so that ad_watch_click carries platform_type.
    logParams?.adProvider(AdBusiness.getAdConfig()?.adProvider ?: "")

    logParams?.logWatchClick(req.bizType)

    // With a null slot the request carries no ext info at all.
    adSlot?.let {
      val extInfo = PB_EI_COMMERCE_AD.ADExtInfo()
      extInfo.aDPlacementIDStr = it.getSlotId()
      extInfo.personalADSwitch = PersonalAdSettings.personalAdAllowed
      // aDSource is null when AdEngine has no info for this slot.
      extInfo.aDSource = AdEngine.getSlotInfo(it)?.get(it)?.getAdSource()
      req.aDExtInfo = extInfo
    }

    // The weak reference keeps a pending ad callback from holding the activity alive.
    val serverCallback = RewardServerCallback(
      WeakReference(activity),
      onWatchEnd,
      req,
      showToast,
      logParams,
      rewardType,
    )

    // The watch events are logged with the page of an activity that tracks its pages.
    val pageInfo = activity as? BaseActivity

    // Skip path: the reward and watch end are reported at once, with null log params and no ad
    // shown.
    if (BuildConfig.SKIP_AD_SHOW) {
      serverCallback.onAdReward(null)
      serverCallback.onWatchEnd(pageInfo)
      return IRewardShowResult.noOp()
    }

    // -5: no network
    if (!NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
      // Returns before AdEngine is asked, passing only the code with null params and error.
      serverCallback.onFinishError(-5, null, null)
      return IRewardShowResult.noOp()
    }

    val result         = AdEngine.showRewardedAd(activity, adSlot, 1)
    // The listener only asks for EVENT_REWARD and hands the result's own log params to the reward
    // callback.
    result.addListener(object : IAdEventListener {
      override fun getEvents() = arrayOf(AdShowResult.EVENT_REWARD)

      override fun onEvent(event: String, code: Int) = serverCallback.onAdReward(result.logParams)
    })

    result.onWatchEnd {
      serverCallback.onWatchEnd(pageInfo)
    }

    result.onAdError { errorCode, params, error ->
      serverCallback.onFinishError(errorCode, params, error)
    }

    // The start time is marked only when the ad actually shows.
    result.onAdShow { serverCallback.markStartTime() }

    return result
  }

  fun showSplashAds(
    activity: AppCompatActivity,
    callback: (AdWatchResult) -> Unit
  ): IAdShowResult {
    val req    = PB_EI_COMMERCE_AD.ADFinishWatchReq()
    // Splash requests use biz type 11 with zero id fields; AdLogParams.adType has no mapping for
    // 11.
    req.bizType   = 11
    req.bizID     = 0
    req.bizIDType = 0
    val logParams = AdLogParams()
    logParams.adProvider(AdBusiness.getAdConfig()?.adProvider ?: "")
    // The splash uses the native ad slot, which may be null, so ext info is then left unset.
    val adSlot = AdBusiness.getNativeAd()

    adSlot?.let {
      val extInfo = PB_EI_COMMERCE_AD.ADExtInfo()
      extInfo.aDPlacementIDStr = it.getSlotId()
      extInfo.personalADSwitch = PersonalAdSettings.personalAdAllowed
      extInfo.aDSource = AdEngine.getSlotInfo(it)?.get(it)?.getAdSource()
      req.aDExtInfo = extInfo
    }

    Logger.d("ad_engine", "showedAd slotId: ${req.aDExtInfo?.aDPlacementIDStr}" +
      " adSource: ${req.aDExtInfo?.aDSource}, personalAdSwitch: ${req.aDExtInfo?.personalADSwitch}")

    val splashCallback = SplashServerCallback(
      WeakReference(activity),
      callback,
      req,
      logParams
    )

    if (BuildConfig.SKIP_AD_SHOW) {
      // Skip path reports a close immediately without showing anything.
      splashCallback.onAdClose()
      return IAdShowResult.noOp()
    }

    // -5: no network
    if (!NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
      // With no network only the error code is set; onAdClose is never called.
      splashCallback.setErrorCode(-5)
      return IAdShowResult.noOp()
    }

    val result = AdEngine.showSplashAd(activity, adSlot, 1)

    result.onWatchEnd {
      splashCallback.onAdClose()
    }

    result.onAdError { errorCode,_,_ ->
      splashCallback.setErrorCode(errorCode)
    }

    result.onAdShow {
      splashCallback.onAdShow()
    }

    return result
  }
}
