package com.ss.android.business.init

import app.startup.ForegroundInitTask
import appholder.AppHolder
import com.ss.android.common.utility.context.BaseApplication

/**
 * Start-up task init_event_bus of the task table: hands the event bus the application it reads
 * when it drops an event that its receiver cannot take.
 */
class InitEventBusTask : ForegroundInitTask() {
    override fun run() {
        AppHolder.application = BaseApplication.getInstance()
    }
}
