package cyvidor

import java.util.EnumSet

/**
 * Options of a [Comparison], packed as bits in the low byte of its encoded Int. The built-in rule
 * program sets 0x02 on its plain host, scheme and method lists, so 0x02 is CaseInsensitive.
 */
enum class Option(val bit: Int) {
    HashConversion(0x01),
    CaseInsensitive(0x02);

    companion object {
        /**
         * Bits that name no option are ignored.
         */
        fun fromBitmask(mask: Int): EnumSet<Option> =
            EnumSet.noneOf(Option::class.java).apply { values().filterTo(this) { mask and it.bit != 0 } }
    }
}
