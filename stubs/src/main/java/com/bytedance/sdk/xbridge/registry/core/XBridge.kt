// Stand-in for the XBridge SDK's global registry (no registry serves it): the entry the app calls,
// handing each registration to the SDK's own RealXBridge.
package com.bytedance.sdk.xbridge.registry.core

import android.view.View

object XBridge {
    private val realXBridge = RealXBridge()

    /** Registers an IDL method class that every container's pages may call by its name. */
    @JvmStatic
    fun registerIDLMethod(clazz: Class<out IDLXBridgeMethod>) {
        realXBridge.registerIDLMethod(clazz)
    }

    /** The IDL method classes [platformType] may call, by name; null before any registration. */
    @JvmStatic
    fun getIDLMethodList(platformType: XBridgePlatformType): Map<String, Class<out IDLXBridgeMethod>>? =
        realXBridge.getIDLMethodList(platformType)

    /** Registers [bridge] on the bridge of the container shown by [containerView]. */
    @JvmStatic
    fun registerCompatBridge(containerView: View, bridge: IDLXBridgeMethod) {
        realXBridge.registerCompatBridge(containerView, bridge)
    }
}
