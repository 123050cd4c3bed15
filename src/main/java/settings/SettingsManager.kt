package settings

/** The settings lookup under this name: the settings instance [app.settings.SettingsManager] holds. */
object SettingsManager {
    @JvmStatic
    fun <T> obtain(clazz: Class<T>): T = app.settings.SettingsManager.getSettings(clazz)
}
