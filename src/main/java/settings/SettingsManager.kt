package settings

/** The settings instance of [clazz], from [app.settings.SettingsManager]. */
object SettingsManager {
    fun <T> obtain(clazz: Class<T>): T = app.settings.SettingsManager.getSettings(clazz)
}
