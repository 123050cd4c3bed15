package app.edu.biz.common.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Reads JSON with one shared Gson. A null, blank or malformed text gives null.
 */
object GsonUtil {
    private val gson = Gson()

    fun fromJson(json: String?, type: Type): Any? =
        if (json.isNullOrBlank()) null else runCatching { gson.fromJson<Any>(json, type) }.getOrNull()

    fun <T> fromJson(json: String?, clazz: Class<T>): T? =
        if (json.isNullOrBlank()) null else runCatching { gson.fromJson(json, clazz) }.getOrNull()
}
