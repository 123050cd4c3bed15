// Stand-in for the XBridge SDK core (no registry serves it): a bridge method called by name with the call's data.
package com.bytedance.sdk.xbridge.registry.core

import com.bytedance.sdk.xbridge.registry.core.model.context.XContextProviderFactory

interface IDLXBridgeMethod {
    enum class Access { PUBLIC, PROTECT, PRIVATE, SECURE }

    interface Callback {
        fun invoke(data: Map<String, Any?>)
    }

    val name: String

    /** Private unless the method says otherwise. */
    val access: Access
        get() = Access.PRIVATE

    /** Whether the method also serves the older bridge's calls. */
    enum class Compatibility { Compatible }

    val compatibility: Compatibility
        get() = Compatibility.Compatible

    fun realHandle(params: Map<String, Any?>, callback: Callback, type: XBridgePlatformType)

    /** The container hands the method its context when it registers it. */
    fun setBridgeContext(context: IBDXBridgeContext) {}

    /** The container hands the method the factory of its context providers. */
    fun setProviderFactory(factory: XContextProviderFactory?) {}

    /** The container is gone. */
    fun release() {}
}
