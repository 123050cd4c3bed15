package app.geometry;

/**
 * A size packed in one long by SizeKt.packSize: width's float bits high, height's low.
 */
public final class Size {
    public static final int Zero = 0;

    private Size() {
    }

    public static float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }
}
