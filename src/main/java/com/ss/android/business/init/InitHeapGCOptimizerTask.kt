/*
 * Optionally expands the heap during startup. run checks the heapGcOptimizer flag in the
 * exception-optimization settings and, when it is set, launches HeapGCOptimizer.heapExpand on the
 * IO dispatcher in GlobalScope. Tracking and trace markers wrap only the check and the launch.
 */
package com.ss.android.business.init

import android.os.Looper
import app.settings.SettingsManager
import app.startup.ForegroundInitTask
import com.bytedance.sysoptimizer.HeapGCOptimizer
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.IAppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import tracing.InitTaskTrace

class InitHeapGCOptimizerTask : ForegroundInitTask() {

    override fun run() {
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())
        if (!isLocalTest) {
            InitTaskTrace.begin("InitTask", "InitHeapGCOptimizerTask")
        }

        val startTime = System.currentTimeMillis()
        val task = ColdStartPerformanceTracker.startTask(
            "InitHeapGCOptimizerTask",
            Looper.myLooper() == Looper.getMainLooper()
        )
        try {
            // When the flag is false, nothing is launched and the task only records its tracking
            // and trace markers.
            if (SettingsManager.getSettings(IAppSettings::class.java).exceptionOptSettings().heapGcOptimizer) {
                // The coroutine is only launched here. The finally block below can end the tracked
                // task before heapExpand has finished, and GlobalScope ties the work to no
                // caller's lifetime.
                ExtensionUtils.launchSafely(GlobalScope, Dispatchers.IO) {
                    HeapGCOptimizer.heapExpand(BaseApplication.getAppContext(), 50, false)
                }
            }
        } finally {
            ColdStartPerformanceTracker.endTask(task)
            if (!isLocalTest) {
                InitTaskTrace.end("InitTask", "InitHeapGCOptimizerTask")
            } else {
                val endTime = System.currentTimeMillis()
            }
        }
    }

}
