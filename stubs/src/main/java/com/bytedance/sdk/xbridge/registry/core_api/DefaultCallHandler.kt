// Stand-in for the XBridge SDK (no registry serves it): a container's handler of bridge calls by
// name. The methods registered on the container come first, then the IDL methods registered for
// every container (XBridge.registerIDLMethod), each made afresh for its call.
package com.bytedance.sdk.xbridge.registry.core_api

import com.bytedance.sdk.xbridge.registry.core.IBDXBridgeContext
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.utils.XBridgeRegisterBuilder
import java.util.concurrent.ConcurrentHashMap

class DefaultCallHandler {
    private val compatBridges = ConcurrentHashMap<String, Pair<IDLXBridgeMethod, XBridgePlatformType>>()
    private var bridgeContext: IBDXBridgeContext? = null

    fun setBridgeContext(context: IBDXBridgeContext) {
        bridgeContext = context
    }

    fun registerCompactBridge(bridge: IDLXBridgeMethod, platformType: XBridgePlatformType) {
        bridgeContext?.let { bridge.setBridgeContext(it) }
        compatBridges[bridge.name] = bridge to platformType
    }

    /** Runs the method [name] for a page on [platform]; a name nothing serves is answered with code -2. */
    fun handle(name: String, params: Map<String, Any?>, platform: XBridgePlatformType, callback: IDLXBridgeMethod.Callback) {
        val method = compatBridges[name]?.takeIf { it.second == XBridgePlatformType.ALL || it.second == platform }?.first
            ?: XBridgeRegisterBuilder.build(null, platform).findIDLMethod(name)?.provideMethod()
                ?.also { method -> bridgeContext?.let { method.setBridgeContext(it) } }
        if (method == null) {
            callback.invoke(mapOf("code" to -2, "msg" to "no bridge method $name"))
            return
        }
        method.realHandle(params, callback, platform)
    }
}
