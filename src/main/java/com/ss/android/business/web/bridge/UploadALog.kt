/*
 * Requests collection of the app's log files for feedback, with a callback that flushes ALog
 * first.
 */
package com.ss.android.business.web.bridge

import com.ss.android.agilelogger.ALog
import com.ss.android.common.utility.context.BaseApplication
import logging.LogPaths
import logupload.EventLogger

internal fun uploadALog() {
    // The time is read once so both window ends share it; 172800000 ms equals 2 × 24 × 3600 ×
    // 1000.
    val currentTimeMillis = System.currentTimeMillis()
    val logPath = LogPaths.getLogDir(BaseApplication.getInstance()).absolutePath
    // collect the logs of the last two days
    EventLogger.collectLogs(
        logPath,
        currentTimeMillis - 172800000L,
        currentTimeMillis,
        "feedback",
        {
            ALog.flush()
            ALog.forceLogSharding()
        },
        null
    )
}
