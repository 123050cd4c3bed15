/*
 * Holds one service instance per interface class, each built by reflection from a class name.
 */
package com.bytedance.android.monitorV2

import u5.MonitorLogger
import java.util.concurrent.ConcurrentHashMap

object MonitorServiceRegistry {
    @JvmField
    val services = ConcurrentHashMap<Class<*>, Any?>()

    @JvmStatic
    fun registerService(intClazz: Class<*>, serviceClassName: String) {
        // A missing class or a failed instantiation is swallowed here, leaving the map unchanged.
        runCatching {
            val clazz = Class.forName(serviceClassName)
            if (intClazz.isAssignableFrom(clazz)) {
                val service = clazz.newInstance()
                if (service == null) {
                    val e = Throwable()
                    MonitorLogger.c("MonitorService", "Null monitor service")
                } else {
                    // A later registration for the same interface replaces the earlier instance.
                    services.put(intClazz, service)
                }
            }
        }
    }
}
