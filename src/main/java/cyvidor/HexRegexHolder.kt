/*
 * Holds one lazily compiled regex matching hex digits, exposed under two names.
 */
package cyvidor

import kotlin.text.Regex

object HexRegexHolder {
    private val hexRegexLazy = lazy {
        Regex("""[0-9a-fA-F]+""")
    }

    val hexRegex: Regex
        get() = hexRegexLazy.value

    val hexRegexValue: Regex
        get() = hexRegexLazy.value
}
