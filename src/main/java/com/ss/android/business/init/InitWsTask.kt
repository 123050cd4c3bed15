/*
 * Opens the push service's WebSocket channel during cold start, wrapped in the same timing and
 * trace span as the other init tasks.
 */
package com.ss.android.business.init

import android.os.Looper
import app.servicelocator.ServiceLocator
import app.startup.ForegroundInitTask
import trace.TraceHelper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.push.IPushService

class InitWsTask : ForegroundInitTask() {
    override fun run() {
        // Trace begin and end both depend on this one value, so they stay paired; local test or
        // update channels get no trace.
        val isLTU = ChannelUtils.isLocalTestOrUpdate(BaseApplication.appContext)
        if (!isLTU) {
            TraceHelper.begin("InitTask", "InitWsTask")
        }

        val start = System.currentTimeMillis()
        val taskData =
            ColdStartPerformanceTracker.startTask("InitWsTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            // Runs synchronously, so the tracked span covers the whole call; loadFirst supplies
            // the first IPushService found for that path.
            ServiceLocator.loadFirst(
                IPushService::class.java, "com/ss/android/service/push/IPushService"
            ).initWsChannel(BaseApplication.getAppContext())
        } finally {
            // Runs even if initWsChannel throws, so the task is closed before the exception
            // propagates.
            ColdStartPerformanceTracker.endTask(taskData)
            if (!isLTU) {
                TraceHelper.end("InitTask", "InitWsTask")
            } else {
                val end = System.currentTimeMillis()
            }
        }
    }
}
