/*
 * Finds where a point, given as a fraction of the image height, lands vertically inside a
 * container. The image is scaled to cover the container, taking the larger of the width and height
 * ratios, and centered. For example, a 100x200 image in a 300x300 container gives scale max(3,
 * 1.5) = 3 and scaled height 600. The offset is (300-600)/2 = -150, and ratio 0.5 maps to -150 +
 * 200*0.5*3 = 150, the container's middle.
 */
package com.ss.android.business.intelligence.splash;

import ranges.RangeUtils;

public final class SplashLayoutUtil {
    public static final int NONE = 0;

    public static float computeImageOffset(float imageWidth, float imageHeight, float containerWidth, float containerHeight, float ratio) {
        // Non-positive or non-finite sizes become 1 only for computing the scale, which keeps the
        // division finite.
        float width = (imageWidth <= 0.0f || !Float.isFinite(imageWidth)) ? 1.0f : imageWidth;
        float height = (imageHeight <= 0.0f || !Float.isFinite(imageHeight)) ? 1.0f : imageHeight;
        float safeContainerWidth = (containerWidth <= 0.0f || !Float.isFinite(containerWidth)) ? 1.0f : containerWidth;
        float safeContainerHeight = (containerHeight <= 0.0f || !Float.isFinite(containerHeight)) ? 1.0f : containerHeight;
        float scale = Math.max(safeContainerWidth / width, safeContainerHeight / height);
        // The raw imageHeight is used here, not the guarded copy; an invalid height takes the
        // fallback branch below.
        float scaledHeight = (Float.isFinite(scale) && scale > 0.0f ? scale : 1.0f) * imageHeight;
        float offset = (containerHeight - scaledHeight) / 2;
        // The ratio is clamped to the range 0 to 1, so the result stays between the top and bottom
        // of the scaled image.
        float clampedRatio = RangeUtils.clamp(ratio, 0.0f, 1.0f);
        float result;
        if (imageHeight > 0.0f && Float.isFinite(imageHeight)) {
            float factor = scaledHeight / imageHeight;
            // If the factor cannot be trusted, it falls back to 1, meaning the image is treated as
            // unscaled.
            if (!Float.isFinite(factor) || factor <= 0.0f) {
                factor = 1.0f;
            }
            result = offset + imageHeight * clampedRatio * factor;
        } else {
            // With no usable image height, the ratio is applied straight to the container height.
            result = containerHeight * clampedRatio;
        }
        return result;
    }
}
