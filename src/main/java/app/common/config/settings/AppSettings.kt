package app.common.config.settings

import app.settings.SettingsManager
import com.ss.android.infrastructure.settings.IAppSettings

/** The app settings the tickets entries read. */
class AppSettings private constructor() {
    /** The tickets page's web address from the settings; none means the app's own tickets page. */
    fun ticketsUrl(): String? = SettingsManager.getSettings(IAppSettings::class.java).commonSetting().ticketsUrl

    companion object {
        val instance = AppSettings()
    }
}
