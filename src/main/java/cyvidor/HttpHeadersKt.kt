/*
 * Helpers for HTTP header maps: cookie parsing, merging header keys case-insensitively, and
 * splitting strings into key/value pairs or first word and remainder.
 */
package cyvidor

import java.util.TreeMap

/**
 * Returns null when there is no exactly "Cookie" key; values for a repeated cookie name are
 * appended in the order met.
 */
fun Map<String, List<String>>.parseCookies(): Map<String, List<String>>? {
    return this["Cookie"]?.fold(linkedMapOf<String, List<String>>()) { acc, cookieString ->
        cookieString.split(' ').forEach {
            it.splitPair(delimiter = '=', trimmed = true)?.let { (k, v) ->
                acc[k] = (acc[k] ?: listOf()).plus(v)
            }
        }
        acc
    }
}

fun Map<String, List<String>>.combineHeaders(): Map<String, List<String>> {
    val headers = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)
    // For keys that differ only by case, the later entry's values go before the earlier ones.
    forEach { entry ->
        headers[entry.key] = entry.value.plus(headers[entry.key] ?: listOf())
    }
    return headers
}

fun Map<String, String>.toMultiValueMap(): Map<String, List<String>> =
    TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).also { headers ->
        forEach { (key, value) ->
            headers[key] = (headers[key] ?: listOf()).plus(value)
        }
    }

/**
 * Returns null for an empty string or more than one delimiter: "a=b" gives (a, b), "a" gives (a,
 * noValue), "a=b=c" gives null.
 */
fun String.splitPair(delimiter: Char, trimmed: Boolean, noValue: String = ""): Pair<String, String>? {
    if (isEmpty()) return null
    val segments = this.split(delimiter)
    if (segments.size > 2) return null

    val key = segments.first()
    val value = if (segments.size == 2) segments.last() else noValue

    return if (trimmed) key.trim() to value.trim() else key to value
}

fun Int.nullIfEqual(initVal: Int = -1): Int? = if (this == initVal) null else this

/**
 * Returns the text after the first space, so "Bearer xyz" gives "xyz"; no space or null gives an
 * empty string.
 */
fun String?.parseValue():String{
    return this?.split(' ', limit = 2)?.let {
        if (it.size == 2) it.last() else ""
    } ?: ""
}

/**
 * Returns the text before the first space, or the whole string without one; null gives an empty
 * string.
 */
fun String?.parseName():String{
    return this?.split(' ', limit = 2)?.let {
        it.first()
    } ?: ""
}
