package com.ss.android.business.init

import alogconfig.AlogConfig
import app.startup.ForegroundInitTask
import com.ss.android.agilelogger.ALog
import com.ss.android.common.utility.context.BaseApplication
import logging.LogPaths
import loginit.LogInitState

/**
 * Start-up task init_alog_task of the task table (every process): points the app log at its
 * directory, where the log reports and the debug panel look for its files, and marks the log as
 * set up, so that the logger stops holding its debug output back.
 */
class InitAlogTask : ForegroundInitTask() {
    override fun run() {
        ALog.sConfig.logDirPath = LogPaths.getLogDir(BaseApplication.getInstance()).path
        AlogConfig.isInitialized = true
        LogInitState.initialized = true
    }
}
