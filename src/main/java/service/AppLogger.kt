package service

import app.settings.SettingsManager

/** The settings instance of [clazz], from [SettingsManager]. */
object AppLogger {
    fun <T> getService(clazz: Class<T>): T = SettingsManager.getSettings(clazz)
}
