package app.services2

import java.util.ServiceLoader

/**
 * Finds the implementations of a service interface that the app registers (META-INF/services),
 * each call loading them afresh; none registered gives an empty list.
 */
class ServiceLocator private constructor() {
    fun <T> resolve(type: Class<T>): List<T> = ServiceLoader.load(type, type.classLoader).toList()

    /** The first registered implementation of [type], or null when none is registered. */
    fun <T> getService(type: Class<T>): T? = resolve(type).firstOrNull()

    object Holder {
        val instance = ServiceLocator()
    }
}
