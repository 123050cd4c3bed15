package com.ss.android.business.init

import app.startup.ForegroundInitTask
import com.ss.android.business.tiangong.TianGong

/**
 * Start-up task init_tiangong_task of the task table, after the RPC client: hands TianGong its first
 * config, so that it is ready when the home pop-up and the activity pages fetch their resources.
 */
class InitTianGongTask : ForegroundInitTask() {
    override fun run() {
        TianGong.ensureInitialized()
    }
}
