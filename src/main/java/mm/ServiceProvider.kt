package mm

import service.registry.ServiceManager
import kotlin.reflect.KClass

/**
 * Kotlin callers' way into ServiceManager: the instance registered for an interface (or made by its
 * `__ServiceProxy`), null when there is none. The delegates import it under several packages
 * (`services.`, `service.`, `servicemanager.`) and under three names for the one lookup.
 */
object ServiceProvider {
    @JvmStatic
    fun <T : Any> getService(clazz: KClass<T>): T? = ServiceManager.getService(clazz.java)

    @JvmStatic
    fun <T : Any> ensureService(clazz: KClass<T>): T? = getService(clazz)

    @JvmStatic
    fun <T : Any> fetchAnswer(clazz: KClass<T>): T? = getService(clazz)
}
