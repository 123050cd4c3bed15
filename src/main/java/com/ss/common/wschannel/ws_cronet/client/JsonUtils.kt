/*
 * Helpers that return null instead of empty strings or exceptions when reading optional JSONObject
 * fields.
 */
package com.ss.common.wschannel.ws_cronet.client

import org.json.JSONObject

class JsonUtils {
    companion object {
        /**
         * Returns null when the key is missing, empty or not valid JSON; for example, a value of
         * "{\"b\":1}" yields {"b":1}.
         */
        fun parseJsonObject(key: String, jsonObject: JSONObject): JSONObject? {
            val jsonString = jsonObject.optString(key)
            if (jsonString.isNullOrEmpty()) return null

            return try {
                JSONObject(jsonString)
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * A JSON null value comes back from optString as the text "null", which is not empty.
         */
        fun optNonEmptyString(key: String, obj: JSONObject): String? {
            if (obj.has(key)) {
                val value = obj.optString(key)
                if (value.isNotEmpty()) return value
            }

            return null
        }
    }
}
