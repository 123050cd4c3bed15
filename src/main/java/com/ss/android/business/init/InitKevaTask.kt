/*
 * Initializes Keva at startup, then sets Logger's reporting switch from the exception-optimization
 * settings. Both steps run inside cold-start tracking and, outside local test channels, trace
 * markers that are ended in finally. KevaInitializer.initialize is called first, so the settings
 * read and the Logger update happen only after it returns.
 */
package com.ss.android.business.init

import android.os.Looper
import app.settings.SettingsManager
import app.startup.ForegroundInitTask
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.kv.KevaInitializer
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.IAppSettings
import logging.Logger
import tracing.InitTaskTrace

class InitKevaTask : ForegroundInitTask() {

    override fun run() {
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())
        if (!isLocalTest) {
            InitTaskTrace.begin("InitTask", "InitKevaTask")
        }

        val startTime = System.currentTimeMillis()
        val task = ColdStartPerformanceTracker.startTask(
            "InitKevaTask",
            Looper.myLooper() == Looper.getMainLooper()
        )
        try {
            // If initialize throws, the settings read and the Logger update are skipped, but the
            // finally block still ends tracking and the trace.
            KevaInitializer.initialize(BaseApplication.getAppContext())
            // The setting is read once here and applied to Logger. Later changes to it are not
            // picked up by this task.
            val enabled = SettingsManager.getSettings(IAppSettings::class.java)
                .exceptionOptSettings()
                .enableReportToSlardar
            Logger.setEnableReportToSlardar(enabled)
        } finally {
            ColdStartPerformanceTracker.endTask(task)
            if (!isLocalTest) {
                InitTaskTrace.end("InitTask", "InitKevaTask")
            } else {
                val endTime = System.currentTimeMillis()
            }
        }
    }

}
