/*
 * Mixes two ARGB colors channel by channel, alpha included, by a fraction.
 */
package com.ss.android.common.utility.ui;

import android.graphics.Color;

public final class ColorUtils {
    public static final int DEFAULT_VALUE = 0;

    // This function takes two colors ("from" and "to") and a ratio as input parameters.
    public static int blendColors(float fraction, int from, int to) {
        int fromRed = Color.red(from);
        int fromGreen = Color.green(from);
        int fromBlue = Color.blue(from);
        int fromAlpha = Color.alpha(from);
        int toRed = Color.red(to);
        int toGreen = Color.green(to);
        int toBlue = Color.blue(to);
        int toAlpha = Color.alpha(to);
        // Each channel is from + fraction * (to - from), truncated toward zero by the int cast:
        // fraction 0.5 from red 255 to red 0 gives 127.5, stored as 127. Fraction 0 returns from's
        // channels and 1 returns to's.
        return Color.argb(
                (int) ((float) fromAlpha + fraction * ((float) toAlpha - fromAlpha)),
                (int) ((float) fromRed + fraction * ((float) toRed - fromRed)),
                (int) ((float) fromGreen + fraction * ((float) toGreen - fromGreen)),
                (int) ((float) fromBlue + fraction * ((float) toBlue - fromBlue)));
    }
}
