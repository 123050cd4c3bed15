package com.ss.android.business.init

import app.startup.ForegroundInitTask
import com.ss.android.common.applog.AppLog

/**
 * Start-up task init_teldalix_task of the task table: hands every app log event on to Teldalix.
 */
class InitTeldalixTask : ForegroundInitTask() {
    override fun run() {
        AppLog.addGlobalEventCallback(TeldalixEventForwarder())
    }
}
