package app.util

import org.json.JSONObject

object JsonUtils {
    fun putString(key: String, value: String?, json: JSONObject) {
        json.put(key, value)
    }

    fun putLong(value: Long, key: String, json: JSONObject) {
        json.put(key, value)
    }
}
