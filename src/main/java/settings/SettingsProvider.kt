package settings

import app.settings.SettingsManager

/** The settings instance of [clazz], from [SettingsManager]. */
object SettingsProvider {
    fun <T> get(clazz: Class<T>): T = SettingsManager.getSettings(clazz)
}
