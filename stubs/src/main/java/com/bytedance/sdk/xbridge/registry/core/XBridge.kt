// Stand-in for the XBridge SDK's global registry (no registry serves it): the bridge method
// classes registered for every container.
package com.bytedance.sdk.xbridge.registry.core

object XBridge {
    private val methods = LinkedHashSet<Class<out IDLXBridgeMethod>>()

    /** The registered method classes, in the order they came. */
    val registeredMethods: List<Class<out IDLXBridgeMethod>>
        get() = synchronized(methods) { methods.toList() }

    @JvmStatic
    fun registerIDLMethod(clazz: Class<out IDLXBridgeMethod>) {
        synchronized(methods) { methods.add(clazz) }
    }
}
