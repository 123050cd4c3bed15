// Stand-in for the JS-bridge SDK (no registry serves it): the answer of a bridge call, code 1 for
// success, 0 for an error, -3 for wrong params.
package com.bytedance.sdk.bridge.model

import org.json.JSONObject

class BridgeResult(var code: Int, var message: String?, var data: JSONObject?) {

    fun toJSONObject(): JSONObject = JSONObject().apply {
        put("code", code)
        put("msg", message ?: "")
        put("data", data ?: JSONObject())
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createSuccessResult(data: JSONObject? = null, message: String? = null) = BridgeResult(1, message, data)

        @JvmStatic
        @JvmOverloads
        fun createErrorResult(message: String? = null, data: JSONObject? = null) = BridgeResult(0, message, data)

        @JvmStatic
        @JvmOverloads
        fun createParamsErrorResult(message: String? = null) = BridgeResult(-3, message, null)

        @JvmStatic
        @JvmOverloads
        fun toJsonResult(code: Int, message: String? = null, data: JSONObject? = null) = BridgeResult(code, message, data)
    }
}
