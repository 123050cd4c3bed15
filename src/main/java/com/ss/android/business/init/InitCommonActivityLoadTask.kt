package com.ss.android.business.init

import app.startup.ForegroundInitTask
import com.ss.android.business.profile.ProfileActivityManager

/**
 * Start-up task init_common_activity_task of the task table, after the app log: loads the common
 * activity config; the stored one stays until the answer replaces it.
 */
class InitCommonActivityLoadTask : ForegroundInitTask() {
    override fun run() {
        ProfileActivityManager.refresh(false)
    }
}
