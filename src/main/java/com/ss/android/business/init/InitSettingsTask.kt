package com.ss.android.business.init

import app.startup.ForegroundInitTask
import app.settings.SettingsManager
import app.settings.SettingsSyncTask
import com.ss.android.common.utility.utils.ThreadManager

/**
 * Start-up task init_settings_task of the task table: loads the settings, then asks the server
 * for the current ones off the main thread.
 */
class InitSettingsTask : ForegroundInitTask() {
    override fun run() {
        SettingsManager.initialize()
        ThreadManager.backgroundExecutor.value.execute(SettingsSyncTask())
    }
}
