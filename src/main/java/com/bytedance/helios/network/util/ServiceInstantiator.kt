/*
 * Creates an object from a class name through its no-argument constructor.
 */
package com.bytedance.helios.network.util

import com.bytedance.helios.common.utils.HeliosLogger

object ServiceInstantiator {
    fun createInstance(serviceName: String): Any? {
        // Any failure, such as a missing class, no such constructor, or a constructor that throws,
        // is logged and turns into null.
        return try {
            val clazz = Class.forName(serviceName)
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: Throwable) {
            HeliosLogger.e("Helios:Network-Common", tr = e)
            null
        }
    }

}
