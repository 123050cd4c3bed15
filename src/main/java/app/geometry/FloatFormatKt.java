package app.geometry;

import org.jetbrains.annotations.NotNull;

/**
 * Formats a float rounded to 1 digit after the decimal point.
 */
public final class FloatFormatKt {
    @NotNull
    public static final String format(float f) {
        // The digit count is fixed at 1, so pow is always 10.
        int coerceAtLeast = Math.max(1, 0);
        float pow = (float) Math.pow(10.0d, coerceAtLeast);
        float f3 = f * pow;
        int i = (int) f3;
        // Rounds half away from zero on the scaled value. For example, 2.36 becomes 23.6, then 24, then 2.4,
        // and 2.34 becomes 2.3.
        float rounded = (f3 - i >= 0.5f ? i + 1 : f3 - i <= -0.5f ? i - 1 : i) / pow;
        return coerceAtLeast > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }
}
