/*
 * Keeps one IDL method registry per namespace and one cached instance per platform class, and
 * answers method lookups from them. A namespace's registry takes the current context and local
 * flag when it is created, by registerIDLMethod or supplied through registerRegistry. So
 * setContext and setIsLocalXBridge must run before the first registration in a namespace to affect
 * it. Lookups for a namespace with no registry return null.
 */
package com.bytedance.sdk.xbridge.registry.core

import android.view.View
import com.bytedance.sdk.xbridge.protocol.utils.LogUtils
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridgeManager
import java.util.concurrent.ConcurrentHashMap

class RealXBridge {

    companion object {

    }

    val TAG = "RealXBridge"

    /**
     * Platforms are keyed by their concrete class and are built on first request by getPlatform.
     */
    private val platformMap = ConcurrentHashMap<Class<*>, XBridgePlatform>()
    private val idlRegistryMap: ConcurrentHashMap<String, IDLXBridgeRegistry> = ConcurrentHashMap()

    private var context: IBDXBridgeContext? = null

    private var isLocalXBridge = false

    fun findIDLMethodClass(
        platformType: XBridgePlatformType,
        name: String,
        namespace: String = "DEFAULT"
    ): Class<out IDLXBridgeMethod>? {
        if (idlRegistryMap[namespace] == null) return null
        return idlRegistryMap[namespace]?.findMethodClass(platformType, name)
    }

    fun getIDLMethodList(
        platformType: XBridgePlatformType,
        namespace: String = "DEFAULT"
    ): Map<String, Class<out IDLXBridgeMethod>>? {
        if (idlRegistryMap[namespace] == null) return null
        return idlRegistryMap[namespace]?.getMethodList(platformType)
    }

    fun <T : XBridgePlatform> getPlatform(clazz: Class<T>): T? {
        var platform = platformMap[clazz]
        if (platform == null) {
            try {
                // Reflection needs a public no-argument constructor. If it fails, the error is
                // logged, null is returned and nothing is cached, so the next call tries again.
                platform = clazz.newInstance()
                platformMap[clazz] = platform
            } catch (e: Exception) {
                LogUtils.e(TAG, "getPlatform failed, e == ${e.message}")
                platform = null
            }
        }
        return platform as T?
    }

    /**
     * compat xbridge API, use BDXBridge
     */
    fun registerCompatBridge(
        containerView: View,
        bridge: IDLXBridgeMethod,
        platformType: XBridgePlatformType = XBridgePlatformType.ALL
    ) {
        val bdxBridge = BDXBridgeManager.getBDXBridge(containerView)
        // Does nothing when no BDXBridge is bound to the view, or when its context or default
        // handler is null.
        bdxBridge?.bridgeContext?.defaultCallHandler?.registerCompactBridge(bridge, platformType)
    }

    fun registerIDLMethod(
        clazz: Class<out IDLXBridgeMethod>?,
        scope: XBridgePlatformType = XBridgePlatformType.ALL,
        namespace: String = "DEFAULT"
    ) {
        if (clazz == null) return
        if (idlRegistryMap[namespace] == null) {
            // The context and flag are captured here, and later setters do not reach registries
            // that already exist.
            idlRegistryMap[namespace] = IDLXBridgeRegistry(isLocalXBridge, this.context)
        }
        idlRegistryMap[namespace]?.registerMethod(clazz, scope)
    }

    fun registerRegistry(registry: IDLXBridgeRegistry) {
        // The first registry for a namespace wins, and later ones with the same namespace are
        // silently ignored.
        if (idlRegistryMap[registry.namespace] == null) {
            idlRegistryMap[registry.namespace] = registry
        }
    }

    fun setContext(context: IBDXBridgeContext?) {
        this.context = context
    }

    fun setIsLocalXBridge(isLocalXBridge: Boolean) {
        this.isLocalXBridge = isLocalXBridge
    }
}
