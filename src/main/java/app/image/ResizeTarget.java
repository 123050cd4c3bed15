/*
 * Target width and height, plus a scale and a fixed ratio of 0.6666667. Only width and height
 * count in equals, hashCode and toString.
 */
package app.image;

import com.facebook.common.internal.Preconditions;

public final class ResizeTarget {
    public final float ratio;
    public final int width;
    public final int height;
    public final float scale;

    public ResizeTarget(int width, int height) {
        // The two-argument constructor supplies 2048 as the scale.
        this(2048.0f, width, height);
    }

    public ResizeTarget(float scale, int width, int height) {
        // Both dimensions must be positive. Otherwise checkArgument throws
        // IllegalArgumentException before any field is set.
        Preconditions.checkArgument(width > 0);
        Preconditions.checkArgument(height > 0);
        this.width = width;
        this.height = height;
        this.scale = scale;
        ratio = 0.6666667f;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResizeTarget)) {
            return false;
        }
        ResizeTarget other = (ResizeTarget) obj;
        if (width != other.width || height != other.height) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return ((width + 31) * 31) + height;
    }

    @Override
    public final String toString() {
        // Example: width 640 and height 480 print as 640x480.
        return String.format(null, "%dx%d", new Object[]{width, height});
    }
}
