/*
 * Defers share SDK setup until a device id is available. run only registers a device-id listener.
 * When that listener fires, it initializes ShareManger and then registers a login-state listener
 * that refreshes the invite-cycle summary. The timing and trace spans measure only this
 * registration, not the deferred work.
 */
package com.ss.android.business.init

import android.os.Looper
import androidx.annotation.Keep
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.share.ShareManger
import logging.Logger
import app.membership.MembershipServiceProxy
import app.startup.ForegroundInitTask
import trace.TaskTracer

@Keep
class InitShareTask : ForegroundInitTask() {
  companion object {
    const val TAG = "InitShareTask"
  }

  override fun run() {
    val traceDisabled = ChannelUtils.isTraceDisabled(BaseApplication.appContext)
    if (!traceDisabled) {
      TaskTracer.begin("InitTask", "InitShareTask")
    }
    System.currentTimeMillis()
    val token = ColdStartPerformanceTracker.startTask("InitShareTask", Looper.myLooper() == Looper.getMainLooper())
    try {
      Logger.i(TAG, "init begin")

      // The body runs whenever the callback fires, possibly after run has returned. Each
      // invocation initializes the share SDK and adds one more login listener.
      AppLogDeviceInfoHelper.addListener(object : AppLogDeviceInfoHelper.DeviceIdListener {
        override fun onDeviceIdAvailable(deviceId: String) {
          ShareManger.initShareSdk(BaseApplication.getAppContext())

          Logger.i(TAG, "init finish")
          // The login state value is ignored, so every change refreshes the invite-cycle summary.
          AccountServiceProxy.registerLoginStateChangeListener({ state ->
            Logger.d("InitShareTask", "Login status changes, refreshInviteCycleSummary")
            MembershipServiceProxy.refreshInviteCycleSummary()
          }, true)
        }
      })
    } finally {
      // Closed in finally, so a failed listener registration still ends the timing span.
      ColdStartPerformanceTracker.endTask(token)
      if (!traceDisabled) {
        TaskTracer.end("InitTask", "InitShareTask")
      } else {
        System.currentTimeMillis()
      }
    }
  }
}
