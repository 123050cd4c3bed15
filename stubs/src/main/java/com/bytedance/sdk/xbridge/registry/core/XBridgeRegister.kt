// Stand-in for the XBridge SDK core (no registry serves it): the methods one container may call,
// each by name with the provider that makes it.
package com.bytedance.sdk.xbridge.registry.core

class XBridgeRegister {
    private val providers = LinkedHashMap<String, IDLXBridgeMethodProvider>()

    fun registerMethod(name: String, provider: IDLXBridgeMethodProvider) {
        providers[name] = provider
    }

    fun findIDLMethod(name: String): IDLXBridgeMethodProvider? = providers[name]
}
