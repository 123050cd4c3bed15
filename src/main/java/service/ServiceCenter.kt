package service

import app.servicelocator.ServiceLocator
import app.settings.SettingsManager

/** Settings from [SettingsManager], services from [ServiceLocator]. */
object ServiceCenter {
    fun <T> get(clazz: Class<T>): T = SettingsManager.getSettings(clazz)

    fun <T> getService(clazz: Class<T>, interfaceName: String): T = ServiceLocator.getService(clazz, interfaceName)
}
