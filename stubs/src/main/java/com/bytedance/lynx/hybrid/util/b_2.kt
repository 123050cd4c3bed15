// Stand-in for the Lynx hybrid container SDK's JSON converter (outside SDK, no registry serves it):
// turns a JSON object into the engine's map form that events to a Lynx page carry.
package com.bytedance.lynx.hybrid.util

import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap
import org.json.JSONArray
import org.json.JSONObject

object b_2 {
    @JvmStatic
    fun b(json: JSONObject): JavaOnlyMap =
        JavaOnlyMap().also { map -> json.keys().forEach { key -> map[key] = convert(json.opt(key)) } }

    private fun convert(value: Any?): Any? = when (value) {
        is JSONObject -> b(value)
        is JSONArray -> JavaOnlyArray().also { array -> (0 until value.length()).forEach { array.add(convert(value.opt(it))) } }
        JSONObject.NULL -> null
        else -> value
    }
}
