package unit

@JvmInline
value class DpOffset(
    @PublishedApi
    internal val packedValue: Long
) {

    // The x offset is stored in the upper 32 bits.
    val x: Dp
        get() {
            // Raw bits are compared because NaN never equals itself as a Float. Reading an
            // unspecified offset throws IllegalStateException.
            check(packedValue != unspecified.packedValue) { "DpOffset is unspecified" }
            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    // The y offset is stored in the lower 32 bits.
    val y: Dp
        get() {
            check(packedValue != unspecified.packedValue) { "DpOffset is unspecified" }
            return Dp(Float.fromBits((packedValue and 0xffffffffL).toInt()))
        }

    override fun toString(): String {
        return if (packedValue != unspecified.packedValue)
            "($x, $y)"
        else "DpOffset.Unspecified"
    }

    companion object {
        val zero: DpOffset = DpOffset(packDpOffset(0f, 0f))

        /**
         * Both halves are NaN. Check for this value before reading x or y.
         */
        val unspecified: DpOffset = DpOffset(packDpOffset(Float.NaN, Float.NaN))
    }
}
