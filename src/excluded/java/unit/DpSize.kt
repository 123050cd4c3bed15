/*
 * Packs a width and height as two Float bit patterns in one Long, with NaN in both halves marking
 * the unspecified size.
 */
package unit

@JvmInline
value class DpSize(
    @PublishedApi
    internal val packedValue: Long
) {

    override fun toString(): String {
        // The check comes before reading width and height, since both getters throw on the
        // unspecified value.
        return if (packedValue != unspecified.packedValue)
            "$width x $height"
        else "DpSize.Unspecified"
    }

    // The height is stored in the lower 32 bits.
    val height: Dp
        get() {
            // Compares raw Long bits, so only the exact packed NaN pattern counts as unspecified;
            // other NaN patterns pass.
            check(packedValue != unspecified.packedValue) { "DpSize is unspecified" }
            return Dp(Float.fromBits((packedValue and 0xffffffffL).toInt()))
        }

    // The width is stored in the upper 32 bits.
    val width: Dp
        get() {
            check(packedValue != unspecified.packedValue) { "DpSize is unspecified" }
            // shr 32 moves the upper half down, and toInt keeps just those 32 bits.
            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    companion object {
        val zero: DpSize = DpSize(packDpSize(0f, 0f))

        val unspecified: DpSize = DpSize(packDpSize(Float.NaN, Float.NaN))
    }
}
