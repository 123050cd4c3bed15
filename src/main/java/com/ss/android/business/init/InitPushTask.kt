package com.ss.android.business.init

import app.startup.ForegroundInitTask
import push.service.PushServiceDelegate

/**
 * Start-up task init_push_task of the task table: starts the push service.
 */
class InitPushTask : ForegroundInitTask() {
    override fun run() {
        PushServiceDelegate.initPush()
    }
}
