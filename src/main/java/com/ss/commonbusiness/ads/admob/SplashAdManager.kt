/*
 * Shows a splash ad when the app process comes back to the foreground. It does this by observing
 * ProcessLifecycleOwner and, alongside that, registering a receiver for
 * ACTION_CLOSE_SYSTEM_DIALOGS broadcasts. register() and unregister() add and remove both
 * together, so calls to them must be paired. On each ON_START after the first, a splash ad is
 * shown on the top activity, but only if no ad is already showing and the home-page flag has been
 * set.
 */
package com.ss.commonbusiness.ads.admob

import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.bytedance.sysoptimizer.ReceiverRegisterLancet
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.ads.business.AdBusiness
import com.ss.commonbusiness.ads.business.AdService
import logging.Logger
import app.lifecycle3.ActivityStackManager

object SplashAdManager : LifecycleObserver {

  private val launcherBroadcast by lazy { LauncherBroadcast() }
  /**
   * Only the first ON_START is consumed; nothing sets this back to true, so registering again
   * later does not skip another start.
   */
  private var skipNextForeground = true

  /**
   * Stays false until setShouldShowSplashAd is called, so returning to the foreground shows
   * nothing until a caller opts in.
   */
  private var shouldShowSplashAd = false

  fun setShouldShowSplashAd(isHomePage: Boolean) {
    shouldShowSplashAd = isHomePage
  }

  /**
   * Call only after register(): Android's unregisterReceiver throws IllegalArgumentException for a
   * receiver that is not registered.
   */
  fun unregister() {
    ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    val application = BaseApplication.instance()
    val receiver = launcherBroadcast
    ReceiverRegisterLancet.loge(receiver, false)
    application.unregisterReceiver(receiver)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onMoveToForeground() {
    // addObserver replays ON_START when the process is already started, so this skip swallows that
    // replay or the cold-launch start.
    if (skipNextForeground) {
      skipNextForeground = false
      return
    } else {
      Logger.d("ad_engine", "app has moved to foreground")
    }
    if (AdBusiness.isAdShowing()) {
      return
    }
    if (!shouldShowSplashAd) return

    Logger.d("ad_engine", "app has moved to foreground, and show splashAd")
    // A missing top activity, or one that is not an AppCompatActivity, returns silently; the empty
    // lambda ignores the watch result.
    AdService.showSplashAds(ActivityStackManager.getTopActivity() as? AppCompatActivity ?: return) {
    }
  }

  fun register() {
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    val application = BaseApplication.instance()
    val receiver = launcherBroadcast
    val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    // The optimizer's fix runs before any registration attempt.
    if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
      ReceiverRegisterCrashOptimizer.doHWReceiverFix()
    }
    try {
      if (ReceiverRegisterCrashOptimizer.doRegisterHandler()) {
        ReceiverRegisterLancet.initHandler()
        // Passing a handler makes onReceive run on that handler's thread instead of the main
        // thread.
        application.registerReceiver(receiver, filter, null, ReceiverRegisterLancet.sReceiverHandler)
      } else {
        application.registerReceiver(receiver, filter)
      }
    } catch (e: Exception) {
      // fall back to the optimizer's own registration when the fix is enabled
      if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
        throw e
      }
      ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter)
    }
  }
}
