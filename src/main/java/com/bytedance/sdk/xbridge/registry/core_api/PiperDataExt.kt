/*
 * Helpers for PiperData: a recursive check for PiperData values inside maps, and conversions to a
 * string and a JSONObject.
 */
package com.bytedance.sdk.xbridge.registry.core_api

import com.zenlafen.react.bridge.PiperData
import org.json.JSONObject

/**
 * 是否包含piperdata类型的数据
 */
internal fun Map<*, *>.containsPiperData(): Boolean {
    var b = false
    // Checks values only, keys are ignored, and stops at the first match; an empty map gives
    // false.
    for ((_, v) in this) {
        if (v is PiperData) {
            b = true
            break
        } else if (v is Map<*, *> && v.containsPiperData()) {
            b = true
            break
        }
    }
    return b
}

/**
 * 将PiperData转换为字符串（当前实现均返回空字符串）
 */
internal fun PiperData.stringify(): String {
    return when (dataType) {
        PiperData.DataType.String.ordinal -> {
            ""
        }

        PiperData.DataType.Map.ordinal -> {
            ""
        }

        else -> {
            ""
        }
    }
}

/**
 * 将PiperData转换为JSONObject（当前实现均返回空的JSONObject）
 */
internal fun PiperData.toJSONObject(): JSONObject {
    return try {
        when (dataType) {
            PiperData.DataType.String.ordinal -> {
                JSONObject()
            }

            PiperData.DataType.Map.ordinal -> {
                JSONObject()
            }

            else -> {
                JSONObject()
            }
        }
    } catch (error: Exception) {
        JSONObject()
    }
}
