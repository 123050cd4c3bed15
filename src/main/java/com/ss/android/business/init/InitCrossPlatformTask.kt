/*
 * Initializes the Spark bridge service as a foreground startup task. It records cold-start timing
 * and, when ChannelUtils.isLocalTestOrUpdate returns false, a trace section.
 */
package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import spark.bridge.SparkServiceDelegate
import app.startup.ForegroundInitTask
import trace.SectionTracer

internal class InitCrossPlatformTask : ForegroundInitTask() {
    override fun run() {
        val isInternalBuild = ChannelUtils.isLocalTestOrUpdate(BaseApplication.instance)
        if (!isInternalBuild) {
            SectionTracer.begin("InitTask", "InitCrossPlatformTask")
        }
        System.currentTimeMillis()
        // The token records whether the task ran on the main looper; endTask needs this same token
        // to close the measurement.
        val token = ColdStartPerformanceTracker.startTask(
            "InitCrossPlatformTask",
            Looper.myLooper() == Looper.getMainLooper(),
        )
        // The finally block ends the tracker token and trace section even if
        // SparkServiceDelegate.init throws.
        try {
            SparkServiceDelegate.init()
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isInternalBuild) {
                SectionTracer.end("InitTask", "InitCrossPlatformTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }
}
