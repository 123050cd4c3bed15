package com.ss.android.business.init

import app.startup.ForegroundInitTask
import com.ss.android.business.sdk.applog.ActivityTrackCallbacks
import com.ss.android.business.sdk.applog.AppLogEventSender
import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.welsato.common.track.EventLogger

/**
 * Start-up task init_applog_task of the task table: hands the app's activities to the app log
 * (their life-cycle states, the moves to and from the background, and the SDK's page sessions),
 * sends the tracked events through the app's sender, which adds the shared fields, and starts the
 * app log, whose device registration the two device-info helpers hand on to those waiting for it.
 */
class InitApplogTask : ForegroundInitTask() {
    override fun run() {
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(ActivityTrackCallbacks())
        EventLogger.sender = AppLogEventSender()
        AppLog.addConfigUpdateListener(AppLogDeviceInfoHelper)
        AppLog.addConfigUpdateListener(com.ss.android.common.utility.applog.AppLogDeviceInfoHelper)
        AppLog.init(BaseApplication.getInstance())
    }
}
