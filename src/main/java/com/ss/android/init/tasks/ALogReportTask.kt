/*
 * Uploads recent ALog data as a foreground startup task. run wraps reportRecentAlog in a
 * cold-start tracker span, and adds a TaskTrace section unless ChannelUtils reports a local test
 * or update channel. The finally block closes both, so a throw from the upload still ends the span
 * and the trace. reportRecentAlog is static and fills ALogModelHolder.model on first use before
 * reading its hour limit.
 */
package com.ss.android.init.tasks

import alog.ALogModelHolder
import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.dallaren.android.SlardarMonitorDelegator
import com.dallaren.android.log.ALogModel
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import logging.Logger
import app.startup.ForegroundInitTask
import trace.TaskTrace

class ALogReportTask : ForegroundInitTask() {

    override fun run() {
        // Read once, so that the TaskTrace begin and end calls are both decided by the same value
        // and always stay paired.
        val boolean = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())
        if (!boolean) {
            TaskTrace.begin("InitTask", "ALogReportTask")
        }
        System.currentTimeMillis()
        val trackerSpan = ColdStartPerformanceTracker.startTask(
            "ALogReportTask",
            Looper.myLooper() == Looper.getMainLooper(),
        )
        try {
            reportRecentAlog()
        } finally {
            ColdStartPerformanceTracker.endTask(trackerSpan)
            if (!boolean) {
                TaskTrace.end("InitTask", "ALogReportTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportRecentAlog() {
            Logger.d("mPaaSInit", "ALogReportTask start")

            // the model is created lazily with its default limits
            if (ALogModelHolder.model == null) {
                ALogModelHolder.model = ALogModel()
            }
            val model = ALogModelHolder.model!!
            SlardarMonitorDelegator.uploadRecentAlog(6, "homepage", model.uploadCustomExceptionLimitHour)
            Logger.d("mPaaSInit", "ALogReportTask end")
        }
    }
}
