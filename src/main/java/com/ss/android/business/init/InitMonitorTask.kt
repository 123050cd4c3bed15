/*
 * Configures and starts the APM monitor during cold start, then posts a network event and
 * continues device-related setup. initApmMonitor fills a main builder and two nested ones, a trace
 * builder and a leak builder fed from remote settings. It builds the config and hands it, with the
 * application, to the APM delegate. A check against the application then decides between two
 * paths: register a DeviceIdCallback listener so setup continues later, or call
 * ApmInitializer.initMonitor right away.
 */
package com.ss.android.business.init

import android.os.Looper
import app.belrotro.ApmInitializer
import app.belrotro.DefaultPlugin
import app.belrotro.DeviceIdCallback
import com.bytedance.apm.internal.ApmDelegate
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import org.greenrobot.eventbus.EventBus
import network.NetApi
import network.NetInitEvent
import app.settings.SettingsManager
import app.startup.ForegroundInitTask
import trace.TraceLogger

class InitMonitorTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitMonitorTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask("InitMonitorTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            initApmMonitor()
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isDebugChannel) {
                TraceLogger.endSection("InitTask", "InitMonitorTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    companion object {
        @JvmStatic
        fun initApmMonitor() {
            val application = BaseApplication.getInstance()
            val builder = d7.b_2.a_2()
            builder.a = 1000
            builder.g = 1
            builder.h = 30000L
            builder.c = true
            builder.d = 1000L
            // full FPS tracer
            builder.e = true
            // activity FPS
            builder.f = true
            builder.b = 20000000L
            val traceBuilder = n7.c_2.a_2()
            traceBuilder.b = true
            traceBuilder.a = true
            traceBuilder.c = 10000L
            builder.k = traceBuilder.a()
            // activityLeakOpt is read as a map keyed by strings, and each lookup below is cast
            // directly. A missing key or a value of another type therefore throws and stops the
            // rest of initApmMonitor, while run's finally still closes the timing.
            val options = SettingsManager.getSettings(IAppSettings::class.java).exceptionOptSettings().activityLeakOpt
            val leakBuilder = d7.a_2.a_3()
            leakBuilder.a = options["activity_leak_detect_gc_switch"] as Boolean
            leakBuilder.c = true
            // The wait time arrives as a string and is parsed to a Long. For example, "5000"
            // becomes 5000L, while a non-numeric string throws NumberFormatException.
            leakBuilder.b = (options["activity_leak_detect_wait_time_ms"] as String).toLong()
            leakBuilder.d = options["activity_leak_unbind_switch"] as Boolean
            leakBuilder.e = DefaultPlugin()
            builder.j = d7.a_2(leakBuilder)
            // This flag comes from isDebuggable, which is a different check from the
            // isDebugChannel used for tracing in run.
            builder.i = ChannelUtils.isDebuggable(BaseApplication.getInstance())
            val apmConfig = d7.b_2(builder)
            ApmDelegate.c_2.a.a(application, apmConfig)
            // The event is posted only when NetApi.enabled is true. Because it is a plain post
            // rather than a sticky one, subscribers registered afterwards do not receive it.
            if (NetApi.enabled) {
                EventBus.getDefault().post(NetInitEvent())
            }
            if (com.bytedance.frameworks.baselib.network.http.util.g_2.b(application)) {
                AppLogDeviceInfoHelper.addListener(DeviceIdCallback(application))
            } else {
                ApmInitializer.initMonitor(application)
            }
        }
    }
}
