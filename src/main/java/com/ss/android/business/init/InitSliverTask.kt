/*
 * Starts the Sliver sampler on the main thread and registers a crash info callback for selected
 * crash types with Npth. initSliver returns early unless the remote setting enables it or the
 * build is debuggable. It then builds the config and hands it to startSliver. startSliver holds a
 * class-level lock and sets a static flag, so the start sequence runs at most once per process.
 */
package com.ss.android.business.init

import android.content.Context
import android.os.Looper
import androidx.annotation.Keep
import com.bytedance.crash.CrashType
import com.bytedance.crash.Npth
import com.bytedance.sliver.Sliver
import com.bytedance.sliver.b_2
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.IAppSettings
import app.debug3.DebugSettings
import app.settings.SettingsManager
import app.startup.ForegroundInitTask
import trace.TraceLogger

@Keep
class InitSliverTask : ForegroundInitTask() {

  private fun initSliver() {
    // In prod env, this method only be called when sliver settings config open
    // In debug env, this method will always be called
    val sliverSettings =
      SettingsManager.getSettings(IAppSettings::class.java).sliverSettings()

    // Runs when either condition holds: the setting is on, or the build is debuggable.
    if (!sliverSettings.sliverEnable && !DebugSettings.isDebuggable) {
      return
    }

    val sliverConfig = b_2.e_2().apply {
      a = DebugSettings.isDebuggable
      // capacity
      val capacity = sliverSettings.bufferSize
      // Buffer size is capped at 50000. For example, 80000 becomes 50000 while 20000 stays 20000.
      // Values below the cap, including negative ones, pass through unchanged.
      if (capacity > 50000) {
        c = 50000
      } else {
        c = capacity
      }
      b = sliverSettings.samplingMs
      // register callbacks
      g = true
      d = false
      f = false
      e = false
    }
    startSliver(BaseApplication.appContext, sliverConfig)
  }

  private fun startSliver(context: Context, sliverConfig: b_2.e_2) {
    synchronized(b_2::class.java) {
      // The flag is set before Sliver.init, so a false result from init is never retried. If
      // applicationContext is null, the flag stays unset and a later call can try again.
      if (!b_2.d_4 && context.applicationContext != null) {
        b_2.d_4 = true
        // init receives the negation of a, so debuggable builds pass false. The start call takes
        // the main thread, b as the sampling interval and c as the capped capacity.
        if (Sliver.init(!sliverConfig.a)) {
          Sliver.start(Looper.getMainLooper().thread, sliverConfig.b, sliverConfig.c, Sliver.Mode.RING)
          val callback = b_2.b
          // The callback gets the application context before b() is called and before any
          // registration.
          callback.a = context.applicationContext
          callback.b()
          if (sliverConfig.d)
            Npth.registerCrashInfoCallback(callback, CrashType.LAUNCH)
          if (sliverConfig.e)
            Npth.registerCrashInfoCallback(callback, CrashType.JAVA)
          if (sliverConfig.f)
            Npth.registerCrashInfoCallback(callback, CrashType.NATIVE)
          if (sliverConfig.g)
            Npth.registerCrashInfoCallback(callback, CrashType.ANR)
        }
      }
    }
  }

  override fun run() {
    // Tracing is skipped whenever ChannelUtils.isLocalTestOrUpdate returns true.
    val traceDisabled = ChannelUtils.isLocalTestOrUpdate(BaseApplication.appContext)
    if (!traceDisabled) {
      TraceLogger.begin("InitTask", "InitSliverTask")
    }
    System.currentTimeMillis()
    val token = ColdStartPerformanceTracker.startTask("InitSliverTask", Looper.myLooper() == Looper.getMainLooper())
    try {
      initSliver()
    } finally {
      ColdStartPerformanceTracker.endTask(token)
      if (!traceDisabled) {
        TraceLogger.end("InitTask", "InitSliverTask")
      } else {
        System.currentTimeMillis()
      }
    }
  }
}
