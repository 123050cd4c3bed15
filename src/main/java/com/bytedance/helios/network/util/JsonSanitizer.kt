/*
 * Builds a new Gson tree from an input tree and never mutates the input. Outside the offline
 * environment, each leaf (primitive or JSON null) becomes an empty-string primitive while keys
 * stay in place. In the offline environment, leaves are returned as the original instances.
 * Objects are rebuilt key by key through recursive calls that carry a depth counter. Anything
 * reached at depth 16 or deeper is cut to an empty string.
 */
package com.bytedance.helios.network.util

import com.bytedance.helios.network.NetworkComponent
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

/**
 * 数据清理: 递归地复制 JSON 结构，在非离线环境中将叶子值替换为空字符串，深度达到 16 时截断。
 */
object JsonSanitizer {
    val parser = JsonParser()

    /**
     * Callers normally pass depth 0 for the root. Each nested value is visited with depth + 1, so
     * a value under 16 levels of objects is truncated.
     */
    fun sanitizeJson(element: JsonElement, depth: Int): JsonElement {
        // This check runs before the offline test, so truncation also happens in the offline
        // environment.
        if (depth >= 16) return JsonPrimitive("")
        return when (element) {
            is JsonArray -> { //对于每个JsonArray，它遍历所有元素，检查它们是否是JsonObject，如果是，则递归地对其进行清理
                val newArray = JsonArray()
                val newObject = JsonObject()
                element.asJsonArray.forEach { innerElement ->
                    if(innerElement is JsonObject){
                        val jsonObject = innerElement.asJsonObject
                        jsonObject.entrySet().forEach { (key, value) ->
                            val newElement = sanitizeJson(value, depth + 1)
                            newObject.add(key,newElement)
                        }

                    }

                }
                newArray.add(newObject) //作为新 JsonArray 的一个 JsonObject 元素。
                newArray
            }
            is JsonObject -> { //对于JsonObject，它遍历所有的键值对，并递归地清理值
                // A fresh object is built so the caller's tree is left untouched. Key order
                // follows the source object's entrySet.
                val newObject = JsonObject()
                element.asJsonObject.entrySet().forEach { (key, value) ->
                    // 递归地对每个值进行清理
                    val newElement = sanitizeJson(value, depth + 1)
                     //将清理过的键值对添加到新的JsonObject中
                    newObject.add(key, newElement)
                }
                newObject
            }
            else -> { //对于其他所有类型的 JsonElement，它检查是否在离线环境中运行，如果不是，则替换为空字符串。
                // The environment is queried again for every leaf rather than once per call.
                if (!NetworkComponent.isOffLineEnv()) {
                    JsonPrimitive("")// 如果不在离线环境中，则返回一个空字符串
                } else {
                    element // 在离线环境中，返回原始数据
                }
            }
        }

    }
}
