/*
 * Exposes a fixed set of membership, equity and config LiveData values to Lynx pages under string
 * keys, and registers LynxShareDataService as the web bridge handler for "refresh_data".
 * initGlobalDataProvider builds the key-to-LiveData map and wraps it in a provider tied to the app
 * lifecycle owner. That provider calls back with keys to refresh. run wraps the setup in
 * cold-start timing and optional trace spans, and closes both in finally even if setup throws.
 */
package com.ss.android.business.init

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.lynx.share.AbstractLifecycleLynxShareDataProvider
import com.ss.android.service.lynx.share.LifecycleLynxShareDataProvider
import com.ss.android.service.lynx.share.LynxShareDataService
import app.business.BusinessHandler
import com.ss.android.service.web.api.WebDelegate
import com.ss.common.ehiaccount.provider.EquityProvider
import app.membership.MembershipServiceProxy
import app.startup.ForegroundInitTask
import trace.TaskTracer
import zenravio.ZenraVioServiceProxy

class InitShareDataProviderTask : ForegroundInitTask() {

  private fun initGlobalDataProvider() {
    // The cast throws ClassCastException if LynxShareDataService is not a BusinessHandler, which
    // stops setup before the provider exists.
    WebDelegate.addBusinessHandler("refresh_data", LynxShareDataService as BusinessHandler)
    val lifecycleOwner = AppLifecycleOwner.instance
    // "adSwitch" is a new LiveData that starts at false and is referenced nowhere else here.
    // "trialConfig" maps a null pair to "". "closeShowPoints" uses !!, so a null LiveData throws
    // NullPointerException at this point.
    val dataMap = mapOf(
      "userEquity" to EquityProvider.equityLiveData,
      "plusSwitch" to MembershipServiceProxy.subscribeFuncOpenLiveData,
      "inviteCycle" to MembershipServiceProxy.inviteCycleSummaryRespStringData,
      "adSwitch" to MutableLiveData<Boolean>(false),
      "plusConfig" to MembershipServiceProxy.subscribeConfigStringLiveData,
      "getZenraVio" to ZenraVioServiceProxy.INSTANCE.getTutorConfResStringLiveData(),
      "trialConfig" to MembershipServiceProxy.plusTrialLiveData.map { it?.first ?: "" },
      "closeShowPoints" to MembershipServiceProxy.closeShowPointsLiveData!!
    )
    // The refresh callback gets a list of keys and acts only on "userEquity" and "inviteCycle".
    // Other keys are ignored, and a repeated key triggers the refresh again. The second,
    // three-argument callback does nothing.
    val provider: AbstractLifecycleLynxShareDataProvider = LifecycleLynxShareDataProvider(lifecycleOwner, dataMap, { list ->
      list.forEach {
        if (it == "userEquity") {
          EquityProvider.refreshEquity(false, 3)
        } else if (it == "inviteCycle") {
          MembershipServiceProxy.refreshInviteCycleSummary()
        }
      }
    }, { _, _, _ ->

    })
    // Adding the provider as an observer of its own owner's lifecycle is what delivers lifecycle
    // callbacks to it.
    provider.lifecycleOwner.lifecycle.addObserver(provider)
  }

  override fun run() {
    // The flag is read once, so the begin and end trace calls in finally stay paired. The token
    // from startTask must reach endTask, which is why it is closed in finally.
    val traceDisabled = ChannelUtils.isTraceDisabled(BaseApplication.appContext)
    if (!traceDisabled) {
      TaskTracer.begin("InitTask", "InitShareDataProviderTask")
    }
    System.currentTimeMillis()
    val token = ColdStartPerformanceTracker.startTask(
      "InitShareDataProviderTask",
      Looper.myLooper() == Looper.getMainLooper()
    )
    try {
      initGlobalDataProvider()
    } finally {
      ColdStartPerformanceTracker.endTask(token)
      if (!traceDisabled) {
        TaskTracer.end("InitTask", "InitShareDataProviderTask")
      } else {
        System.currentTimeMillis()
      }
    }
  }
}
