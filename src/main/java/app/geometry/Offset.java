package app.geometry;

/**
 * A point packed in one long by OffsetKt.packOffset: x's float bits high, y's low.
 */
public final class Offset {
    public static final int Zero = 0;
    /** Both axes NaN: the sentinel that isSpecified / isUnspecified test for. */
    public static final long Unspecified = OffsetKt.packOffset(Float.NaN, Float.NaN);

    private Offset() {
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }
}
