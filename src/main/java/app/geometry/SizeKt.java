/*
 * Packs width and height into one long and finds the centre offset of a packed size.
 */
package app.geometry;

public final class SizeKt {
    public static final long center(long j) {
        // A 10 by 6 size gives the offset (5, 3).
        return OffsetKt.packOffset(Size.getWidth(j) / 2.0f, Size.getHeight(j) / 2.0f);
    }

    public static final long packSize(float f, float f2) {
        long floatToRawIntBits = Float.floatToRawIntBits(f);
        // Uses the same high-x, low-y bit layout as OffsetKt.packOffset.
        return (floatToRawIntBits << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }
}
