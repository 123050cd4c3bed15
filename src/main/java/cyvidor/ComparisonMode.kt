/*
 * Maps integer wire codes to equality modes; fromCode returns null for any unmatched code.
 */
package cyvidor

enum class ComparisonMode(val code: Int) {
    Equal(0x00),
    NotEqual(0x01);

    companion object {
        fun fromCode(code: Int) = values().firstOrNull { it.code == code }
    }
}
