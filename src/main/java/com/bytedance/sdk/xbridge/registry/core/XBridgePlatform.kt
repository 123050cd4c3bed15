package com.bytedance.sdk.xbridge.registry.core

/**
 * each platform must implement this abstract class, distinguish android platform and web platform
 */
abstract class XBridgePlatform {

    abstract val type: XBridgePlatformType
    abstract fun createXReadableMap(source: Map<String, Any?>): XReadableMap

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun idlHandle(
        name: String,
        params: Map<String, Any>,
        callback: IDLXBridgeMethod.Callback,
        xBridgeRegister: XBridgeRegister
    ) {
        // An unknown name does nothing here, and the callback is never invoked, so the caller gets
        // no reply.
        val method = xBridgeRegister.findIDLMethod(name)?.provideMethod()
        method?.realHandle(params, callback, type)
    }
}
