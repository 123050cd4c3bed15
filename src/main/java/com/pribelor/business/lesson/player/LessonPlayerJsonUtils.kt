/*
 * Small Gson helpers for reading bridge JSON. Every helper returns null instead of throwing. A
 * parse error or a top-level value that is not an object gives a null object, and a missing,
 * JSON-null or unconvertible field gives a null value.
 */
package com.pribelor.business.lesson.player

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser

val BRIDGE_METHOD_NAMES: Set<String> = setOf(
    "requestRecordPermission",
    "onLessonCompleted",
    "showLessonRating"
)

fun parseJsonObjectOrNull(raw: String): JsonObject? {
    return runCatching { JsonParser.parseString(raw).asJsonObject }.getOrNull()
}

/**
 * Returns a value only for non-blank string primitives. Numbers and booleans are not coerced, so a
 * value of 5 gives null.
 */
fun JsonObject.getStringOrNull(key: String): String? {
    return runCatching {
        get(key)
            ?.takeUnless { it is JsonNull }
            ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }
            ?.asString
            ?.takeIf { it.isNotBlank() }
    }.getOrNull()
}

/**
 * Has no type check, so Gson's own primitive conversion applies. Arrays and objects throw and come
 * back as null.
 */
fun JsonObject.getBooleanOrNull(key: String): Boolean? {
    return runCatching {
        get(key)
            ?.takeUnless { it is JsonNull }
            ?.asBoolean
    }.getOrNull()
}

fun JsonObject.getIntOrNull(key: String): Int? {
    return runCatching {
        get(key)
            ?.takeUnless { it is JsonNull }
            ?.asInt
    }.getOrNull()
}
