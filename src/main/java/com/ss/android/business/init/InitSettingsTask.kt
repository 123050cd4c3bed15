package com.ss.android.business.init

import app.startup.ForegroundInitTask
import app.settings.SettingsManager

/**
 * Start-up task init_settings_task of the task table: loads the settings.
 */
class InitSettingsTask : ForegroundInitTask() {
    override fun run() {
        SettingsManager.initialize()
    }
}
