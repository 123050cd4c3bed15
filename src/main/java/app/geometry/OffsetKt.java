/*
 * Packs a pair of floats into one long as an offset and provides finiteness checks, sentinel
 * checks and interpolation on packed offsets.
 */
package app.geometry;

import app.util.MathUtils;

public final class OffsetKt {
    public static final long packOffset(float f, float f2) {
        long floatToRawIntBits = Float.floatToRawIntBits(f);
        // X takes the high 32 bits; masking y's bits to 32 stops its sign extension from
        // overwriting x.
        return (floatToRawIntBits << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }

    /**
     * Returns false as soon as either coordinate is infinite or NaN.
     */
    public static final boolean isFinite(long j) {
        float x = Offset.getX(j);
        if (!Float.isInfinite(x) && !Float.isNaN(x)) {
            float y = Offset.getY(j);
            if (!Float.isInfinite(y) && !Float.isNaN(y)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static final boolean isSpecified(long j) {
        return j != Offset.Unspecified;
    }

    public static final boolean isUnspecified(long j) {
        return j == Offset.Unspecified;
    }

    /**
     * Interpolates x and y separately with the same fraction f and repacks the result.
     */
    public static final long lerp(float f, long j, long j2) {
        return packOffset(MathUtils.lerp(Offset.getX(j), Offset.getX(j2), f), MathUtils.lerp(Offset.getY(j), Offset.getY(j2), f));
    }
}
