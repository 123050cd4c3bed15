package app.services2

import java.util.ServiceLoader

/**
 * Finds the implementations of a service interface: the one registered at run time, then those
 * the app lists (META-INF/services), each call loading them afresh; none gives an empty list.
 */
class ServiceLocator private constructor() {
    private val registered = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>()

    /** Serves [service] for [type] ahead of the registered implementations. */
    fun <T : Any> register(type: Class<T>, service: T) {
        registered[type] = service
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(type: Class<T>): List<T> =
        listOfNotNull(registered[type] as T?) + ServiceLoader.load(type, type.classLoader).toList()

    /** The first registered implementation of [type], or null when none is registered. */
    fun <T> getService(type: Class<T>): T? = resolve(type).firstOrNull()

    object Holder {
        val instance = ServiceLocator()
    }
}
