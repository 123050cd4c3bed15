// Stand-in for the XBridge SDK core (no registry serves it): what the container hands a bridge
// method: the container's id and the objects it registered by type.
package com.bytedance.sdk.xbridge.registry.core

interface IBDXBridgeContext {
    val containerID: String?

    fun <T> getObject(clazz: Class<T>): T?
}
