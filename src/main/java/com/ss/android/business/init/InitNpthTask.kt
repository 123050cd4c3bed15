/*
 * Starts crash protection during cold start. NpthNetworkManager and NpthConfig are set up first,
 * then a fixed list of handlers is added to a Godzilla builder, the resulting instance is
 * installed, and it is started in two phases. Godzilla.instance is shared across the process and
 * the first installed instance wins, so both start calls go to that installed one rather than
 * necessarily the one built here. Memory optimisation starts last, and only when a remote setting
 * enables it.
 */
package com.ss.android.business.init

import android.os.Looper
import com.bytedance.platform.godzilla.Godzilla
import com.bytedance.platform.godzilla.common.Logger
import com.bytedance.platform.godzilla.memopt.MemoryOptimizer
import com.bytedance.platform.godzilla.plugin.StartType
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.business.sdk.npth.NpthNetworkManager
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
import app.settings.SettingsManager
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
            NpthNetworkManager.init(BaseApplication.getInstance())
            // The debuggable flag follows isDebugChannel, the same check run uses to decide
            // whether to skip tracing.
            NpthConfig.debuggable = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
            val builder = Godzilla.Builder(BaseApplication.getInstance())
            builder.add(ep.a_2())
            builder.add(np.h_2())
            builder.add(ip.b_2())
            builder.add(pp.c_2())
            builder.add(ip.a_2())
            builder.add(jp.b_2())
            builder.add(np.f_2())
            builder.add(pp.b_2())
            builder.add(ip.c_2(BaseApplication.getInstance()))
            builder.add(pp.a_2())
            builder.add(np.a_2())
            builder.add(np.d_2())
            builder.add(InsetsAnimationCrashHandler())
            builder.add(AssistContextNpeHandler())
            builder.add(ForegroundServiceCrashHandler())
            builder.add(WebViewCrashHandler())
            builder.add(ResourceCrashHandler())
            val memberFinder = ReflectiveMemberFinder()
            // The instance is constructed directly from the builder's application and collected
            // parts plus this member finder.
            val godzilla = Godzilla(builder.application, builder.parts, memberFinder)
            // only the first instance is kept
            synchronized(Godzilla::class.java) {
                if (Godzilla.instance == null) {
                    Godzilla.instance = godzilla
                } else {
                    // A second call reaches this branch. Its newly built instance is dropped after
                    // Logger.a(), and the existing instance is started again below.
                    Logger.a()
                }
            }
            val godzillaInstance = Godzilla.instance
            // The IMMEDIATE start comes before REGISTER_EXCEPTION, and both calls go to the shared
            // instance.
            godzillaInstance.start(StartType.IMMEDIATE)
            if (Godzilla.instance == null) {
                throw RuntimeException("Godzilla.init() method must be called first")
            }
            Godzilla.instance.start(StartType.REGISTER_EXCEPTION)
            // For example, with memoryOptimization false neither MemoryOptimizer call runs. With
            // true, the optimizer is started first and its debug flag is then set from the
            // debug-channel check.
            if (SettingsManager.getSettings(IAppSettings::class.java).exceptionOptSettings().memoryOptimization) {
                MemoryOptimizer.start()
                MemoryOptimizer.setDebug(ChannelUtils.isDebugChannel(BaseApplication.getInstance()))
            }
        }
    }
}
