package text

import app.resstring.ResourceStringProvider
import logging.Logger
import strings.DataProvider
import strings.OriginDataProvider

/**
 * A [DataProvider] that attempts to resolve plural strings from a [ResourceStringProvider]
 * (typically [ResourceStringProvider]) and falls back to the original [DataProvider] when unavailable.
 */
class StringDataProvider(
    originDataProvider: OriginDataProvider,
    cachedProvider: ResourceStringProvider?,
) {

    @JvmField
    val originProvider: DataProvider = originDataProvider

    @JvmField
    val cachedProvider: ResourceStringProvider? = cachedProvider

    @JvmField
    val TAG = "StringDataProvider"

    /**
     * Resolves a plural string for the given count.
     *
     * @param countId The id of the plural format string. The format is
     *   `{num, plural, one {...} other {...}}`.
     * @param qty The quantity to determine which plural form to use.
     * @return The plural string.
     */
    fun formatPlural(countId: Int, qty: Int): CharSequence {
        val cachedProvider = cachedProvider

        val icuMessage = if (cachedProvider != null && cachedProvider.hasString(countId)) {
            cachedProvider.getString(countId, "")
        } else {
            null
        }

        val message = icuMessage?.let { icu ->
            when {
                // Only messages using exactly the "{num, plural, " prefix are parsed; any other
                // cached format falls back to originProvider.
                icu.startsWith("{num, plural, ") && icu.endsWith("}") -> {
                    try {
                        // For "{num, plural, one {Song} other {Songs}}" the body becomes "one
                        // {Song} other {Songs}".
                        val body = icu
                            .substringAfter("{num, plural, ")
                            .substringBeforeLast("}")

                        val oneMessage = extractPluralBranch(body, "one {")
                        val otherMessage = extractPluralBranch(body, "other {")

                        // A missing or empty other branch discards the cached string entirely. A
                        // qty of 1 uses the one branch only when it is non-empty. Every other qty,
                        // including 0, uses the other branch.
                        when {
                            otherMessage.isNullOrEmpty() -> null
                            oneMessage.isNullOrEmpty() || qty != 1 -> otherMessage
                            else -> oneMessage
                        }
                    } catch (e: Exception) {
                        Logger.instance.e(TAG, "parsePlural: $e, value=$icu")
                        null
                    }
                }

                else -> null
            }
        }

        // A null message covers a cache miss, an unrecognised format and a failed parse.
        return message ?: originProvider.formatPlural(countId, qty)
    }

    companion object {
        /**
         * Extracts the message for a plural [marker] like `one {` or `other {` from the plural body.
         *
         * Example body: `"one {Song} other {Songs}"`.
         */
        @JvmStatic
        fun extractPluralBranch(body: String, marker: String): String? {
            val startIndex = body.indexOf(marker)
            if (startIndex < 0) return null

            // A branch ends at the first "}" after its marker, so branch text cannot itself
            // contain "}".
            val endIndex = body.indexOf("}", startIndex)
            if (endIndex < 0) return null

            return body.substring(startIndex + marker.length, endIndex)
        }
    }
}
