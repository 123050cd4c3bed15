/*
 * Enumerates condition operators keyed by integer code, and fromCode does a linear search over all
 * constants, returning null when no constant carries the given code.
 */
package cyvidor

enum class ConditionOperator(val code: Int) {
    IsEqualTo(0x01),
    ContainedIn(0x03),
    StartsWith(0x04),
    EndsWith(0x05),
    Contains(0x06),
    OrderedCompareTo(0x07),
    Matches(0x08),
    Reserved1(0xFE),
    Reserved2(0xFF),
    ;

    companion object {
        fun fromCode(code: Int): ConditionOperator? {
            return values().firstOrNull { it.code == code }
        }
    }
}
