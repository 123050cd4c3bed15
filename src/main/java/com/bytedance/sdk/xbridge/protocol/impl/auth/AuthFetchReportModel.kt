/*
 * Carries a permission query outcome and serializes it to JSON for reporting.
 */
package com.bytedance.sdk.xbridge.protocol.impl.auth

import org.json.JSONObject

class AuthFetchReportModel {

    // 权限查询是否成功，为true代表成功，为false代表失败或不可用
    var success: Boolean? = null

    // 相应情形的成功或失败原因码
    var failReason: String? = null

    /**
     * A null field leaves its key out of the result.
     */
    fun toJSONObject():JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("success", success)
        jsonObject.put("failReason", failReason)
        return jsonObject
    }

}
