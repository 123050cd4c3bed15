/*
 * Immutable width and height pair with value equality and ordering by pixel area.
 */
package com.welsato.common.camera.sdk;

import androidx.annotation.NonNull;

public final class CameraSize implements Comparable {
    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final int compareTo(@NonNull Object other) {
        CameraSize otherSize = (CameraSize)other;
        // Returns the area difference, so 1920x1080 against 1280x720 gives 2073600 - 921600 =
        // 1152000; different sizes with equal area, such as 1080x1920 and 1920x1080, compare as 0
        // although they are not equal.
        return width * height - otherSize.width * otherSize.height;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if ((Object)this == other) {
            return true;
        } else if (!(other instanceof CameraSize)) {
            return false;
        } else {
            return this.width == ((CameraSize)other).width && this.height == ((CameraSize)other).height;
        }
    }

    @Override
    public final int hashCode() {
        int h = this.height;
        int w = this.width;
        // Uses the same mixing as AspectRatio: width rotated by 16 bits, XORed with height.
        return h ^ (w << 16 | w >>> 16);
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
