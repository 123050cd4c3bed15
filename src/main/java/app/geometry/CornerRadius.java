package app.geometry;

/**
 * A corner's x and y radii packed in one long by PackingKt.packFloats: x's float bits high, y's low.
 */
public final class CornerRadius {
    public static final int flags = 0;
    public static final long Zero = 0L;

    private CornerRadius() {
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    /** One radius when x and y agree, else both, in FloatFormatKt's one-decimal form. */
    public static String describe(long packed) {
        float x = getX(packed);
        float y = getY(packed);
        if (x == y) {
            return "CornerRadius.circular(" + FloatFormatKt.format(x) + ')';
        }
        return "CornerRadius.elliptical(" + FloatFormatKt.format(x) + ", " + FloatFormatKt.format(y) + ')';
    }
}
