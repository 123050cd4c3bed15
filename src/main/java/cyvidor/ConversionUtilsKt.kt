/*
 * Internal helpers for these tasks: turning maps into JSON, cutting values out of delimited
 * strings, comparing dotted version numbers, building query strings, converting to and from
 * Base64, padding lists and comparing strings while ignoring case. The two map helpers share one
 * rule: any value JSON can't hold is replaced by its class name.
 */
package cyvidor

import android.util.Base64
import java.nio.charset.StandardCharsets
import org.json.JSONObject

/**
 * Any failure during conversion gives an empty string. A nested map that fails to sanitize becomes
 * null.
 */
internal fun Map<*, *>.toJsonString(): String = runCatching {
    mapValues { (_, v) ->
        when (v) {
            null, is List<*>, is String, is Number, is Boolean -> v
            is Map<*, *> -> v.sanitizeToMap()
            else -> v::class.java.simpleName
        }
    }.let { safeDeviceMap -> (safeDeviceMap as Map<Any?, Any?>).let(::JSONObject).toString() }
}.getOrDefault("")

/**
 * If a delimiter is missing, that step keeps the whole current string. For example, "a[12]b" with
 * "[" and "]" gives "12", while "a12b" comes back unchanged.
 */
internal fun String.substringBetween(startDelimiter: String, endDelimiter: String): String =
    substringAfter(startDelimiter, this).let { it.substringBefore(endDelimiter, it) }

/**
 * Returns null unless every element is a non-null T. For example, [1, "x"] read as Int gives null,
 * because one element was dropped and the sizes no longer match.
 */
internal inline fun <reified T : Any> List<*>.mapToTypedOrNull(): List<T>? =
    mapNotNull { if (it is T) it else null }.takeIf { it.size == this.size }

// Values that JSON can't hold are replaced by their class name, nested maps are handled recursively.
internal fun Map<*, *>.sanitizeToMap(): Map<*, *>? = runCatching {
    mapValues { (_, v) ->
        when (v) {
            null, is List<*>, is String, is Number, is Boolean -> v
            is Map<*, *> -> v.sanitizeToMap()
            else -> v::class.java.simpleName
        }
    }
}.getOrNull()

// 0.0.0 lowest  0.0.1  0.1.0  0.1.1  1.0.0  1.0.1  1.1.0  1.1.1 highest
internal fun List<Int>.compareTo(other: List<Int>) = mapIndexed { index, part -> part.compareTo(other[index]) }
    .firstOrNull { it != 0 } ?: 0

/**
 * The return inside map exits the whole function. So " 1.2.3 " gives [1, 2, 3], but "1.2a" gives
 * null.
 */
internal fun String.parseVersionNumbers(): List<Int>? {
    return trim()
        .split('.')
        .map { it.toIntOrNull() ?: return null }
}

/**
 * Decimal text becomes lowercase hex with a 0x prefix, so "255" gives "0xff". Text that doesn't
 * parse as an int is returned unchanged.
 */
internal fun String.hexFromString(): String {
    return runCatching { java.lang.Integer.toString(Integer.parseInt(this), 16) }.map { "0x$it" }
        .getOrDefault(this)
}

internal fun String.extractInt(startDelimiter: String, endDelimiter: String): Int? =
    substringBetween(startDelimiter, endDelimiter).toIntOrNull()

/**
 * Each key is repeated once per value, so {a=[1,2], b=[3]} gives "a=1&a=2&b=3". Keys and values
 * are not URL-encoded.
 */
internal fun Map<String, List<String>>.extractQuery(delimiter: String = "&", separator: String = "="): String {
    return StringBuffer()
        .append(map { entry -> entry.value.joinToString(delimiter) { value -> "${entry.key}$separator$value" } }.joinToString(delimiter))
        .toString()
}

/**
 * Base64.DEFAULT inserts line breaks, so long input produces multi-line text.
 */
@Suppress("SpellCheckingInspection")
internal fun ByteArray.encodeToBase64String(): String = Base64.encode(this, Base64.DEFAULT)
    .toString(StandardCharsets.UTF_8)

/**
 * Pads at the front up to min, so [1,2] with min 4 and pad 0 gives [0,0,1,2]. A list already at
 * least min long is returned as it is.
 */
internal inline fun <reified T> List<T>.padIfLower(min: Int, char: T): List<T> {
    if (this.size >= min) return this
    val padPrefix = MutableList(size = min - this.size) { char }
    return padPrefix + this
}

internal fun List<String>.lowercaseAll(): List<String> =
    this.toList().map { it.lowercase() }

/**
 * Case is ignored only when ignoreCase is true. Otherwise this is a plain contains.
 */
internal fun List<String>.containsIgore(that: String, ignoreCase: Boolean = false): Boolean = if (ignoreCase) this.lowercaseAll()
    .contains(that.lowercase()) else this.contains(that)

internal fun List<String>.equalsIgnore(that: List<String>, ignoreCase: Boolean = false): Boolean = if (ignoreCase) (
    this.lowercaseAll() == that.lowercaseAll()
    ) else (this == that)

@Suppress("SpellCheckingInspection")
internal fun String.decodeFromBase64(): ByteArray = Base64.decode(this.toByteArray(), Base64.DEFAULT)
