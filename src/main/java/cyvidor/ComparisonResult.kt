/*
 * Gives each comparison outcome a fixed integer code and allows lookup of a constant from its
 * code.
 */
package cyvidor

enum class ComparisonResult(val value: Int) {
    False(0),
    True(1),
    OrderedAscending(2),
    OrderedSame(3),
    OrderedDescending(4),
    AnyResult(13),
    Undefined(14),
    NoOp(15);

    companion object Lookup {
        /**
         * Scans all constants in turn and returns null for a code with no constant, such as 5.
         */
        fun fromValue(value: Int) = values().find { it.value == value }
    }
}
