/*
 * Serializes a permission source and its package entries to JSON, nesting each entry's own object
 * in a packages array.
 */
package com.bytedance.sdk.xbridge.protocol.impl.auth

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class AuthPackageMessageModel {

    // 权限来源
    var source:String? = null

    // 包列表
    var packages: ArrayList<AuthPackageReportModel>? = null

    fun toJSONObject():JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("source", source)
        val jsonArray = JSONArray()
        // When packages is null the array stays empty, so the packages key is still written.
        packages?.forEach {
            jsonArray.put(it.toJSONObject())
        }
        jsonObject.put("packages", jsonArray)
        return jsonObject
    }

}
