package app.geometry;

/**
 * Packs two floats into one long, holding their exact bits rather than a converted number.
 */
public final class PackingKt {
    /**
     * Packs the raw bits of both floats into one long, the first one in the high 32 bits.
     */
    public static final long packFloats(float f, float f2) {
        int i = CornerRadius.flags;
        // The mask stops a negative second float from sign-extending over the first. Example: (1f,
        // 2f) gives 0x3F80000040000000.
        return (Float.floatToRawIntBits(f2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32);
    }
}
