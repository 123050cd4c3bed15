package com.ss.android.business.init

import app.startup.ForegroundInitTask
import com.ss.android.common.utility.context.BaseApplication
import com.ss.common.reword.Reword

/**
 * Start-up task init_reword_task of the task table: loads the string override ("reword") layer.
 */
class InitRewordTask : ForegroundInitTask() {
    override fun run() {
        Reword.init(BaseApplication.getInstance())
    }
}
