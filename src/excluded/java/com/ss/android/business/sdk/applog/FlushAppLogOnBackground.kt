package com.ss.android.business.sdk.applog

import com.ss.android.common.applog.AppLog

// Flushes AppLog; a failure is reported through the controller.
internal fun flushAppLogOnBackground(controller: StartupAppLogOptController) {
    // Catches every Throwable, so a flush failure never reaches the caller.
    try {
        AppLog.flush()
    } catch (e: Throwable) {
        controller.logError("flush on background failed: ${e.message}", e)
    }
}
