package locator

import app.settings.SettingsManager

/** The music list's lookup of the app's settings by their interface. */
object ServiceLocator {
    fun <T> get(clazz: Class<T>): T = SettingsManager.getSettings(clazz)
}
