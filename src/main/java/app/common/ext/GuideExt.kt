package app.common.ext

import com.ss.android.common.utility.GsonUtils
import org.json.JSONObject

fun booleanToString(value: Boolean): String = if (value) "1" else "0"

/** [value] as JSON, or null where it can't be written. */
fun toJsonObject(value: Any): JSONObject? = runCatching { JSONObject(GsonUtils.toJson(value)) }.getOrNull()

fun JSONObject.toHashMap(): HashMap<String, Any?> = HashMap<String, Any?>().also { map -> keys().forEach { map[it] = opt(it) } }
