package com.ss.android.business.init

import android.os.Looper
import com.bytedance.platform.godzilla.common.Logger
import com.bytedance.platform.godzilla.plugin.StartType
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.business.sdk.npth.NpthInitializer
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.IAppSettings
import app.crash2.AssistContextNpeHandler
import app.crash2.ForegroundServiceCrashHandler
import app.crash2.InsetsAnimationCrashHandler
import app.crash2.ReflectiveMemberFinder
import crash.ResourceCrashHandler
import crash.WebViewCrashHandler
import npthconfig.NpthConfig
import settings.SettingsProvider
import app.startup.ForegroundInitTask
import trace.TraceLogger

class InitNpthTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitNpthTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask("InitNpthTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            initNpthGodzilla()
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isDebugChannel) {
                TraceLogger.endSection("InitTask", "InitNpthTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    companion object {
        @JvmStatic
        fun initNpthGodzilla() {
            NpthInitializer.init(BaseApplication.getInstance())
            NpthConfig.debuggable = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
            val builder = dp.a_2.a_3(BaseApplication.getInstance())
            builder.a(ep.a_2())
            builder.a(np.h_2())
            builder.a(ip.b_2())
            builder.a(pp.c_2())
            builder.a(ip.a_2())
            builder.a(jp.b_2())
            builder.a(np.f_2())
            builder.a(pp.b_2())
            builder.a(ip.c_2(BaseApplication.getInstance()))
            builder.a(pp.a_2())
            builder.a(np.a_2())
            builder.a(np.d_2())
            // The app's own crash handlers are added after the library-provided ones.
            builder.a(InsetsAnimationCrashHandler())
            builder.a(AssistContextNpeHandler())
            builder.a(ForegroundServiceCrashHandler())
            builder.a(WebViewCrashHandler())
            builder.a(ResourceCrashHandler())
            val memberFinder = ReflectiveMemberFinder()
            val godzilla = dp.a_2(builder.a, builder.b, memberFinder)
            // only the first instance is kept
            synchronized(dp.a_2::class.java) {
                if (dp.a_2.c == null) {
                    dp.a_2.c = godzilla
                } else {
                    // A later call keeps the existing instance. The instance built above is
                    // dropped, and the starts below act on the first one.
                    Logger.a()
                }
            }
            val godzillaInstance = dp.a_2.c
            // Startup happens in two phases on the same instance: IMMEDIATE first, then
            // REGISTER_EXCEPTION.
            godzillaInstance.a(StartType.IMMEDIATE)
            if (dp.a_2.c == null) {
                throw RuntimeException("Godzilla.init() method must be called first")
            }
            dp.a_2.c.a(StartType.REGISTER_EXCEPTION)
            // Memory optimization is applied only when the exception settings enable it. The
            // debug-channel flag is passed along to it.
            if (SettingsProvider.obtain(IAppSettings::class.java).exceptionOptSettings().memoryOptimization) {
                com.bytedance.platform.godzilla.memopt.a_2.b()
                com.bytedance.platform.godzilla.memopt.a_2.a(ChannelUtils.isDebugChannel(BaseApplication.getInstance()))
            }
        }
    }
}
