package settings

/** The settings lookup under this name: the settings instance [app.settings.SettingsManager] holds. */
object SettingsProvider {
    @JvmStatic
    fun <T> get(clazz: Class<T>): T = app.settings.SettingsManager.getSettings(clazz)
}
