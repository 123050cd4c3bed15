package service

import app.settings.SettingsManager

/** The settings instance of [clazz], from [SettingsManager]. */
object ServiceManager {
    fun <T> getService(clazz: Class<T>): T = SettingsManager.getSettings(clazz)

    fun <T> get(clazz: Class<T>): T = SettingsManager.getSettings(clazz)
}
