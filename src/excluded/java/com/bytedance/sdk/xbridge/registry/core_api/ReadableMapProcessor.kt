/*
 * Parses Lynx bridge call data held as a ReadableMap, delegating field handling to a
 * LynxPlatformDataProcessor that shares this object's context, and builds errors as maps.
 */
package com.bytedance.sdk.xbridge.registry.core_api

import com.bytedance.sdk.xbridge.registry.core.IBDXBridgeContext
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core_api.processor.LynxPlatformDataProcessor
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.react.bridge.ReadableMap

/**
 * 基于XReadableMap数据解析器,基于XBridge标准数据
 */
class ReadableMapProcessor(
    bridge: IDLXBridgeMethod,
    data: ReadableMap
) : BaseProcessor<ReadableMap>(bridge, data) {

    /**
     * Each assignment is passed on to the processor as well.
     */
    var context: IBDXBridgeContext? = null
        set(value) {
            field = value
            processor.setContext(value)
        }
    /**
     * Set up with the context value at construction time, which is still null.
     */
    override val processor: LynxPlatformDataProcessor =
        LynxPlatformDataProcessor().apply {
            this.setContext(context)
        }

    override fun getPlatformType(): XBridgePlatformType {
        return XBridgePlatformType.LYNX
    }

    /**
     * Builds a two-entry map with the same "code" and "msg" keys used on the JSON side.
     */
    override fun onError(code: Int, message: String): ReadableMap {
        return JavaOnlyMap.from(hashMapOf<String, Any>("code" to code, "msg" to message))
    }
}
