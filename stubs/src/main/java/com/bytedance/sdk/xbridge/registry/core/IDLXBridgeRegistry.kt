// Stand-in for the XBridge SDK core (no registry serves it): the IDL method classes of one
// namespace, by platform and by method name.
package com.bytedance.sdk.xbridge.registry.core

class IDLXBridgeRegistry(
    @Suppress("UNUSED_PARAMETER") isLocalXBridge: Boolean,
    @Suppress("UNUSED_PARAMETER") context: IBDXBridgeContext?,
    val namespace: String = "DEFAULT"
) {
    private val methods = HashMap<XBridgePlatformType, LinkedHashMap<String, Class<out IDLXBridgeMethod>>>()

    /** Registers [clazz] under its method's name for [scope]; a later class of that name replaces it. */
    fun registerMethod(clazz: Class<out IDLXBridgeMethod>, scope: XBridgePlatformType) {
        val name = clazz.newInstance().name
        synchronized(methods) { methods.getOrPut(scope) { LinkedHashMap() }[name] = clazz }
    }

    /** The classes [platformType] may call: those of all platforms, then its own. */
    fun getMethodList(platformType: XBridgePlatformType): Map<String, Class<out IDLXBridgeMethod>> =
        synchronized(methods) {
            LinkedHashMap(methods[XBridgePlatformType.ALL].orEmpty()).apply {
                if (platformType != XBridgePlatformType.ALL) putAll(methods[platformType].orEmpty())
            }
        }

    fun findMethodClass(platformType: XBridgePlatformType, name: String): Class<out IDLXBridgeMethod>? =
        getMethodList(platformType)[name]
}
