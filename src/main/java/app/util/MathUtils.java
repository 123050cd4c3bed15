package app.util;

public final class MathUtils {
    private MathUtils() {
    }

    /** The value the fraction f of the way from start to stop: f 0 gives start, f 1 gives stop. */
    public static float lerp(float start, float stop, float f) {
        return (1.0f - f) * start + f * stop;
    }

    /** The value rounded to the nearest whole number, halves up: 2.5 gives 3. */
    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
