// Stand-in for the XBridge SDK core (no registry serves it): a bridge method called by name with the call's data.
package com.bytedance.sdk.xbridge.registry.core

interface IDLXBridgeMethod {
    enum class Access { PUBLIC, PROTECT, PRIVATE, SECURE }

    interface Callback {
        fun invoke(data: Map<String, Any?>)
    }

    val name: String

    val access: Access

    fun realHandle(params: Map<String, Any?>, callback: Callback, type: XBridgePlatformType)

    /** The container hands the method its context when it registers it. */
    fun setBridgeContext(context: IBDXBridgeContext) {}

    /** The container is gone. */
    fun release() {}
}
