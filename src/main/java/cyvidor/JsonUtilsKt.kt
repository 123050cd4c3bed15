/*
 * Converts org.json objects and arrays into plain Kotlin maps and lists, unwrapping nested values
 * recursively and turning JSONObject.NULL into null. The string helpers are strict and throw
 * JSONException on any non-string value. The parser is lenient and falls back to an empty object.
 */
package cyvidor

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence()
    .associateWith { unwrapJsonValue(get(it)) }

// -------- JSON helpers ----------

private fun unwrapJsonValue(value: Any?): Any? = when (value) {
    JSONObject.NULL -> null
    is JSONObject -> value.toMap()
    is JSONArray -> value.toList()
    else -> value
}

internal fun JSONArray.toList(): List<Any?> = (0 until length()).map {
    get(it).let(::unwrapJsonValue)
}

/**
 * Only drops entries whose key is null; null values are kept, so {null→1, "a"→null} becomes
 * {"a"→null}.
 */
internal fun <K, V> Map<K?, V?>.copyNonNullKeys(): Map<K, V?> =
    filterKeys { it != null }.mapKeys { (k, _) -> k!! }

private fun asString(value: Any?): String =
    (value as? String) ?: throw JSONException("JSON document doesn't match the data expected by the caller")

private fun JSONArray.toStringList(): List<String> = (0 until length()).map {
    asString(get(it))
}

/**
 * A lone string becomes a one-element list, so "x" and ["x"] both map to listOf("x"); a number or
 * object throws.
 */
private fun Any?.toStringListOrSingle(): List<String> = when (this) {
    is JSONArray -> toStringList()
    is String -> listOf(this)
    else -> throw JSONException("JSON document doesn't match the data expected by the caller")
}

internal fun JSONObject.toStringMap(): Map<String, String> = keys().asSequence()
    .associateWith { key -> asString(get(key)) }

internal fun JSONObject.toStringListMap(): Map<String, List<String>> = keys().asSequence()
    .associateWith { key -> get(key).toStringListOrSingle() }

/**
 * Any failure while parsing, malformed text included, yields an empty JSONObject instead of an
 * exception.
 */
internal fun String.parseJsonObject(): JSONObject = runCatching { JSONObject(this) }.getOrDefault(JSONObject())
