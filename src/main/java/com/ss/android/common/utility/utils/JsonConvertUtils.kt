/*
 * Converts org.json trees into plain Kotlin collections: objects become HashMaps and arrays become
 * Lists. toList and toMap call each other for nested values, so any depth of nesting is flattened
 * into collections. Each body runs inside ExtensionUtils.runSafely, whose return value is ignored,
 * so the collection is returned as filled so far.
 */
package com.ss.android.common.utility.utils

import com.ss.android.common.utility.extension.ExtensionUtils
import org.json.JSONArray
import org.json.JSONObject

@Suppress("UNUSED")
object JsonConvertUtils {
    /**
     * Null input gives null; a JSONObject equal to JSONObject.NULL gives an empty map rather than
     * null.
     */
    fun jsonToMap(json: JSONObject?): HashMap<String, Any?>? {
        if (json == null) return null
        var retMap = HashMap<String, Any?>()
        ExtensionUtils.runSafely(logTag = null, runExp = {
            if (!JSONObject.NULL.equals(json)) {
                retMap = toMap(json)
            }
        })
        return retMap
    }

    fun toList(array: JSONArray): List<Any?> {
        val list: MutableList<Any?> = ArrayList()
        ExtensionUtils.runSafely(logTag = null, runExp = {
            for (i in 0 until array.length()) {
                // Leaf values such as strings, numbers, booleans and JSONObject.NULL are added
                // unchanged.
                var value = array[i]
                if (value is JSONArray) {
                    value = toList(value)
                } else if (value is JSONObject) {
                    value = toMap(value)
                }
                list.add(value)
            }
        })
        return list
    }

    private fun toMap(objectJs: JSONObject): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        ExtensionUtils.runSafely(logTag = null, runExp = {
            val keysItr = objectJs.keys()
            while (keysItr.hasNext()) {
                val key = keysItr.next()
                var value = objectJs[key]
                if (value is JSONArray) {
                    value = toList(value)
                } else if (value is JSONObject) {
                    value = toMap(value)
                }
                map[key] = value
            }
        })
        return map
    }
}

typealias JsonConverUtils = JsonConvertUtils
