/*
 * Represents a width:height ratio reduced to lowest terms. Instances come from a shared cache
 * keyed by the reduced text form, so equal ratios obtained through of() share one object, and
 * ordering compares the ratio's float value.
 */
package com.welsato.common.camera.sdk;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class AspectRatio implements Comparable {
    public static final HashMap<String, AspectRatio> cache = new HashMap<>(16);
    public final int widthRatio;
    public final int heightRatio;

    /**
     * Divides both values by their greatest common divisor, found with Euclid's algorithm; for
     * example, of(1920, 1080) finds 120, reduces to 16:9 and returns the cached instance for key
     * 16:9.
     */
    @NonNull
    public static AspectRatio of(int x, int y) {
        // greatest common divisor of x and y
        int a = x;
        int remainder;
        for (int b = y; b != 0; b = remainder) {
            remainder = a % b;
            a = b;
        }

        x = x / a;
        y = y / a;
        String key = x + ":" + y;
        AspectRatio ratio = cache.get(key);
        if (ratio == null) {
            ratio = new AspectRatio(x, y);
            cache.put(key, ratio);
        }

        return ratio;
    }

    public AspectRatio(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public final float toFloat() {
        return (float)widthRatio / (float)heightRatio;
    }

    @Override
    public final int compareTo(@NonNull Object other) {
        AspectRatio ratio = (AspectRatio) other;
        // Equal ratios compare as 0; otherwise the sign of the float difference decides, so
        // unequal ratios whose float values are equal return -1.
        return equals(ratio) ? 0 : toFloat() - ratio.toFloat() > 0.0F ? 1 : -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else if (!(other instanceof AspectRatio)) {
            return false;
        } else {
            return this.widthRatio == ((AspectRatio)other).widthRatio && this.heightRatio == ((AspectRatio)other).heightRatio;
        }
    }

    @Override
    public final int hashCode() {
        int height = this.heightRatio;
        int width = this.widthRatio;
        // Rotates width by 16 bits and XORs in height, which stays consistent with equals; 16:9
        // gives 1048576 ^ 9 = 1048585.
        return height ^ (width << 16 | width >>> 16);
    }

    @Override
    public final String toString() {
        return this.widthRatio + ":" + this.heightRatio;
    }
}
