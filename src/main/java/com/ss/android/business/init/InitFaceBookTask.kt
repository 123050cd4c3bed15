/*
 * Starts ConcurrentSolvingStabilityHelper on an IO coroutine in GlobalScope, so run returns
 * without waiting for it. The tracked task time and trace section therefore measure only the
 * launch, not the initialization. Exceptions from the helper are caught and logged inside the
 * coroutine. The outer catch covers only the code that runs synchronously.
 */
package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import app.debug3.DebugSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import app.startup.ForegroundInitTask
import thirdparty.ConcurrentSolvingStabilityHelper
import tracing.TaskTrace

class InitFaceBookTask : ForegroundInitTask() {

    override fun run() {
        val context = BaseApplication.getAppContext()
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(context)
        if (!isLocalTest) {
            TaskTrace.beginSection("InitTask", "InitFaceBookTask")
        }
        val startTime = System.currentTimeMillis()
        val taskId = ColdStartPerformanceTracker
            .startTask("InitFaceBookTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            val tag = "InitFaceBookTask"
            Logger.d(tag, "InitFaceBookTask start")
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // This passes DebugSettings.context rather than the app context read at the
                    // top of run.
                    ConcurrentSolvingStabilityHelper.initialize(DebugSettings.context)
                } catch (e: Exception) {
                    Logger.i(
                        tag, "Failed to auto initialize the Facebook SDK，"
                                + " ex: " + e
                    )
                }
            }
        } catch (ignore: Throwable) {
            Logger.e("InitFaceBookTask", "InitFaceBookTask", ignore)
        } finally {
            // Runs whether launching succeeded or failed, so the tracker entry is always closed.
            ColdStartPerformanceTracker.endTask(taskId)
            if (!isLocalTest) {
                TaskTrace.endSection("InitTask", "InitFaceBookTask")
            } else {
                val cost = System.currentTimeMillis() - startTime
            }
        }
    }

    companion object {
    }
}
