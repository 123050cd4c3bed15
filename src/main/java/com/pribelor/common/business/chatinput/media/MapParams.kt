/*
 * Reads loosely typed map values: Int reads truncate numbers and parse other values as text,
 * giving null on failure.
 */
package com.pribelor.common.business.chatinput.media

object MapParams {
    fun readInt(key: String, params: Map<String, Any?>): Int? {
        return when (val value = params[key]) {
            is Number -> value.toInt()
            null -> null
            else -> value.toString().toIntOrNull()
        }
    }

    fun readString(key: String, params: Map<String, Any?>): String {
        // Null values and the literal text "null" both come back as an empty string.
        return params[key]?.toString().orEmpty().takeIf { it != "null" }.orEmpty()
    }
}
