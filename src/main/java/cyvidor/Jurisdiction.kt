/*
 * Jurisdiction values plus a parser that maps text to one of them.
 */
package cyvidor

enum class Jurisdiction {
    us,
    nonUs,
    migrated;

    companion object {
        fun parse(value: String): Jurisdiction? {
            // Matching ignores case, so "US" gives us and "NONUS" gives nonUs, while any other
            // text returns null.
            return when (value.lowercase()) {
                "us".lowercase() -> us
                "nonUs".lowercase() -> nonUs
                "migrated".lowercase() -> migrated
                else -> null
            }
        }
    }
}
