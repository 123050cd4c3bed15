/*
 * Schedules native system optimizations at startup as a foreground init task, wrapped in timing
 * markers. run opens a trace section unless the channel is a local test or update build, starts a
 * cold-start performance token, hands the optimizer calls to an IO coroutine and closes both
 * markers in a finally block. The optimizer calls are launched rather than awaited, so the timed
 * span covers only their scheduling.
 */
package com.ss.android.business.init

import android.os.Looper
import com.bytedance.sysoptimizer.ArtOptimizer
import com.bytedance.sysoptimizer.NativeBitmap
import com.bytedance.sysoptimizer.ONativeCryptoCRLOptimizer
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.bytedance.sysoptimizer.fake.name.SmFakeNameHandler
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchTask
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.IAppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import app.settings.SettingsManager
import app.startup.ForegroundInitTask
import trace.InitTaskTracer

class InitSysOptTask : ForegroundInitTask() {

    override fun run() {
        // The same flag gates both the begin and the end of the trace section, so the pair stays
        // balanced.
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getInstance())
        if (!isLocalTest) {
            InitTaskTracer.begin("InitTask", "InitSysOptTask")
        }
        System.currentTimeMillis()
        val perfToken = ColdStartPerformanceTracker.startTask(
            "InitSysOptTask",
            Looper.myLooper() === Looper.getMainLooper()
        )
        try {
            GlobalScope.launchTask(Dispatchers.IO) {
                // The last argument is 512 shifted left by 20, which is 536870912 bytes, or 512
                // MiB.
                NativeBitmap.enable(BaseApplication.getInstance(), 10000, 0.8, (512L shl 20))
                ArtOptimizer.disableDumpOatFileForANR(BaseApplication.getInstance())
                ONativeCryptoCRLOptimizer.fix(BaseApplication.getInstance())
                SmFakeNameHandler.start(BaseApplication.getInstance())
                ReceiverRegisterCrashOptimizer.fix(BaseApplication.getInstance())
                // The settings are read inside the lambda, so each invocation sees the current
                // value rather than one captured during startup.
                ReceiverRegisterCrashOptimizer.setDoRegisterHandlerCallback {
                    // The answer comes from the exception optimization settings
                    SettingsManager.getSettings(IAppSettings::class.java).exceptionOptSettings().receiverRegisterCrashOpt
                }
            }
        } finally {
            ColdStartPerformanceTracker.endTask(perfToken)
            if (!isLocalTest) {
                InitTaskTracer.end("InitTask", "InitSysOptTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }
}
