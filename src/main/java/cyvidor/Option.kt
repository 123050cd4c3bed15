package cyvidor

import java.util.EnumSet

/**
 * Options of a [Comparison], packed as bits in the low byte of its encoded Int.
 */
enum class Option(val bit: Int) {
    CaseInsensitive(0x01),
    HashConversion(0x02);

    companion object {
        /**
         * Bits that name no option are ignored.
         */
        fun fromBitmask(mask: Int): EnumSet<Option> =
            EnumSet.noneOf(Option::class.java).apply { values().filterTo(this) { mask and it.bit != 0 } }
    }
}
