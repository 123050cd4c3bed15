/*
 * Scales a pixel size; returns 0 when the size or the scale is not positive.
 */
package com.pribelor.business.concurrent_solving.interaction;

public final class ScaleUtils {
    public static final int DEFAULT = 0;

    public static int scaleDimension(float scale, int value) {
        if (value <= 0 || scale <= 0f) return 0;
        // Example: 3 × 0.2 floors to 0, which is raised to 1.
        int out = (int) Math.floor(value * scale);
        return out < 1 ? 1 : out;
    }
}
