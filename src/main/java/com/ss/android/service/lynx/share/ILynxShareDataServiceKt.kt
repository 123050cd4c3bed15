/*
 * Converts shared Lynx data between maps, JSON text and typed objects through GsonUtils.
 * toJsonObject flattens map values into a JSONObject. The two toPb overloads parse JSON, built
 * from a map or given as a string, into the requested class.
 */
package com.ss.android.service.lynx.share

import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.runOrDefault
import org.json.JSONObject

fun Map<String, Any?>.toJsonObject(): JSONObject {
    val mutableMap = mutableMapOf<String, Any?>()
    this.forEach { (key, value) ->
        val valueMayBeNull = if (value == null || value is String) {
            value
        } else {
            GsonUtils.toJson(value)
        }
        mutableMap[key] = valueMayBeNull
    }
    return JSONObject(mutableMap)
}

/**
 * key-value 统一存储为 pb 实体
 */
fun <P> HashMap<*, *>.toPb(classOfP: Class<P>): P {
    // The map is serialized by JSONObject and then parsed; a null from runOrDefault goes back to
    // the caller through the unchecked cast to P.
    val result = runOrDefault({ GsonUtils.fromJsonOrNull(JSONObject(this).toString(), classOfP) }, null)
    return result as P
}

/**
 * json 字符串解析为 pb 实体
 */
fun <P> String.toPb(classOfP: Class<P>): P {
    // Same as the map overload, but parses this string directly.
    val result = runOrDefault({ GsonUtils.fromJsonOrNull(this, classOfP) }, null)
    return result as P
}
