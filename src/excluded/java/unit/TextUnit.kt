/*
 * Holds a text size value and its unit type in one Long, decoding the type through the types
 * table.
 */
package unit

@JvmInline
value class TextUnit(
    @PublishedApi
    internal val packedValue: Long
) {

    // Bits 32-39 hold the index of the unit type, the lower 32 bits hold the value.
    val type: TextUnitType
        get() = types[((packedValue and 0xff00000000L) ushr 32).toInt()]

    val value: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * Unknown types print "Invalid", and unspecified prints no value.
     */
    override fun toString(): String {
        return when (type) {
            TextUnitType(0L) -> "Unspecified"
            TextUnitType(4294967296L) -> "${value}.sp"
            TextUnitType(8589934592L) -> "${value}.em"
            else -> "Invalid"
        }
    }

    companion object {
        /**
         * Order matters, because the packed index picks the entry. An index above 2 throws when
         * type is read.
         */
        internal val types: Array<TextUnitType> =
            arrayOf(TextUnitType(0L), TextUnitType(4294967296L), TextUnitType(8589934592L))

        val unspecified: TextUnit = TextUnit(Float.NaN, TextUnitType(0L))
    }
}
