/*
 * Describes one package by channel and version and serializes both into a JSON object, which
 * AuthPackageMessageModel nests as one packages entry.
 */
package com.bytedance.sdk.xbridge.protocol.impl.auth

import org.json.JSONObject

class AuthPackageReportModel {
    // 包名
    var channel:String? = null

    // 版本
    var version:String? = null

    fun toJSONObject():JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("channel", channel)
        jsonObject.put("version", version)
        return jsonObject
    }

}
