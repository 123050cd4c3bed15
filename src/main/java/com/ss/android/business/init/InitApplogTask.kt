package com.ss.android.business.init

import app.startup.ForegroundInitTask
import com.ss.android.business.sdk.applog.ActivityTrackCallbacks
import com.ss.android.business.sdk.applog.AppLogEventSender
import com.ss.android.common.utility.context.BaseApplication
import com.welsato.common.track.EventLogger

/**
 * Start-up task init_applog_task of the task table: hands the app's activities to the app log
 * (their life-cycle states, the moves to and from the background, and the SDK's page sessions)
 * and sends the tracked events through the app's sender, which adds the shared fields.
 */
class InitApplogTask : ForegroundInitTask() {
    override fun run() {
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(ActivityTrackCallbacks())
        EventLogger.sender = AppLogEventSender()
    }
}
