/*
 * Maps each key type to its string value.
 */
package cyvidor

enum class KeyType(val value: String) {
    CONFIG("CONFIG"),
    GECKO("GECKO");
    companion object {
        /**
         * Matches regardless of case and throws NoSuchElementException when nothing matches.
         */
        fun fromValue(value: String): KeyType =
            values().first { it.value.equals(value, ignoreCase = true) }
    }
}
