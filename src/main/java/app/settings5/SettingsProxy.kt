/*
 * Reads settings through a SettingsService that is looked up lazily from ServiceLocator and cached
 * in a volatile field. getSetting returns the supplied default when no service is available.
 */
package app.settings5

import app.services2.ServiceLocator
import com.bytedance.pumbaa.common.interfaces.SettingsService

object SettingsProxy {
    @JvmField
    @Volatile
    var settingsService: SettingsService? = null

    @JvmStatic
    fun getSetting(path: String?, tClass: Class<*>, default: Any?): Any? {
        // 获取服务实现
        val service = settingsService ?: run {
            ServiceLocator.Holder.instance.getService(
                SettingsService::class.java
            ).apply {
                settingsService = this
            }
        }
        return if (service != null) service.getValue(
            path, tClass, default
        ) else default
    }
}
