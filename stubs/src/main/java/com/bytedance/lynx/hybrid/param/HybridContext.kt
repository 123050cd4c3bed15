// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.param

import com.bytedance.lynx.hybrid.f_2
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * What one hybrid container carries: its id ([a]), business name ([e]), global props ([h]), init
 * params ([g]) and the objects registered for it by type.
 */
open class HybridContext {
    @JvmField
    var a: String = UUID.randomUUID().toString()

    /** The business name of the container. */
    @JvmField
    var e: String = ""

    /** Global props the page reads. */
    @JvmField
    var h: MutableMap<String, Any?> = LinkedHashMap()

    /** The init params the kit view is built with. */
    @JvmField
    var g: f_2? = null

    private val services = ConcurrentHashMap<Class<*>, Any>()

    /** The object registered for [type], or null. */
    fun <T> a(type: Class<T>): T? = type.cast(services[type])

    /** Registers [value] for [type], replacing an earlier one. */
    fun <T : Any> h(type: Class<T>, value: T) {
        services[type] = value
    }
}
