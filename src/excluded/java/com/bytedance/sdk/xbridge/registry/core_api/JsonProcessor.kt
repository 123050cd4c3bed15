/*
 * Parses bridge call data held as a JSONObject for the web and SDUI platforms, delegating field
 * handling to a WebPlatformDataProcessor that shares this object's context. The platform passed at
 * construction selects the reported platform type, and errors come back as JSON objects.
 */
package com.bytedance.sdk.xbridge.registry.core_api

import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import com.bytedance.sdk.xbridge.registry.core.IBDXBridgeContext
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core_api.processor.WebPlatformDataProcessor
import org.json.JSONObject

/**
 * 基于JSONObject的数据解析类，提供基于JSONObject的数据解析能力
 */
class JsonProcessor @JvmOverloads constructor(
    bridge: IDLXBridgeMethod,
    data: JSONObject,
    val platForm: BridgeCall.PlatForm = BridgeCall.PlatForm.Web // 默认采用web平台
) : BaseProcessor<JSONObject>(bridge, data) {

    /**
     * Every assignment is forwarded to the processor, so the processor always sees the latest
     * context.
     */
    var context : IBDXBridgeContext? = null
        set(value) {
            field = value
            processor.setContext(value)
        }

    /**
     * When this is built, context is still null, so the processor starts with a null context until
     * context is assigned.
     */
    override val processor: WebPlatformDataProcessor =
        WebPlatformDataProcessor().apply {
            this.setContext(context)
        }

    override fun getPlatformType(): XBridgePlatformType {
        // Only SDUI maps to SDUI; Web, and any other platform value, reports WEB.
        return if (platForm == BridgeCall.PlatForm.SDUI) {
            XBridgePlatformType.SDUI
        } else {
            XBridgePlatformType.WEB
        }
    }

    /**
     * For example, code 1 and message "bad" give {"code":1,"msg":"bad"}.
     */
    override fun onError(code: Int, message: String): JSONObject {
        return JSONObject().apply {
            put("code", code)
            put("msg", message)
        }
    }

}
