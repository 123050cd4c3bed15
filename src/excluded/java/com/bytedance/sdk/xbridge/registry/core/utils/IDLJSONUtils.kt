/*
 * Converts maps and lists into org.json objects and arrays, recursing through nested lists and
 * maps and turning IDLXDynamic and XBaseModel values into their JSON forms. Values of any other
 * type are dropped.
 */
package com.bytedance.sdk.xbridge.registry.core.utils

import com.bytedance.sdk.xbridge.registry.core.model.idl.IDLXDynamic
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.toPrimitiveOrJSON
import org.json.JSONArray
import org.json.JSONObject

/**
 * Only support map's key is string, values are int/double/long/boolean/string/IDLXDynamic/List/Map/XBaseModel, nested valid.
 *
 */
object IDLJSONUtils {
    @JvmStatic
    fun toJSONObject(source: Map<*, *>): JSONObject {
        val res = JSONObject()
        // A value of unsupported type (Float or Short, for example) maps to null, and org.json's
        // put with null removes the key, so that entry is left out.
        source.entries
            .map { it.key to when(val v = it.value) {
                is Int,
                is Long,
                is String,
                is Boolean,
                is Double -> v
                is List<*> -> toJSONArray(v)
                is Map<*, *> -> toJSONObject(v)
                is IDLXDynamic -> { v.toPrimitiveOrJSON() }
                is XBaseModel -> { v.toJSON() }
                else -> null
            }}.forEach {
                val k = it.first
                // Non-String keys are skipped, so {1 to "a", "b" to 2} becomes {"b":2}.
                if (k != null && k is String) {
                    res.put(k, it.second)
                }
            }
        return res
    }

    @JvmStatic
    fun toJSONArray(source: List<*>): JSONArray {
        val res = JSONArray()
        // Nulls are removed first and unsupported values are skipped later, so indices shift: [1,
        // null, 2.0f, "a"] becomes [1,"a"].
        source.filterNotNull().map {
            when(it) {
                is Int,
                is Long,
                is String,
                is Boolean,
                is Double -> it
                is List<*> -> toJSONArray(it)
                is Map<*, *> -> toJSONObject(it)
                is IDLXDynamic -> { it.toPrimitiveOrJSON() }
                is XBaseModel -> { it.toJSON() }
                else -> null // ignore
            }
        }
            .forEach {
                if (it != null) {
                    res.put(it)
                }
            }
        return res
    }
}
