/*
 * Parses trimmed, case-insensitive true/false/1/0; anything else, including empty, yields null.
 */
package app.parse

object BooleanParser {
    fun parseBoolean(input: String): Boolean? = when (input.trim().lowercase()) {
        "true", "1" -> true
        "false", "0" -> false
        else -> null
    }
}
