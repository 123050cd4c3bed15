package com.ss.android.business.web.bridge

import com.common.alog.callback.ALogUploadObserver
import com.ss.android.agilelogger.ALog

/**
 * Flushes ALog to its files before the logs are uploaded.
 */
object LogFlusher : ALogUploadObserver {

    override fun flushLog() {
        ALog.flush()
        ALog.forceLogSharding()
    }
}
