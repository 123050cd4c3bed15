/*
 * Scales a width and height to a thumbnail size that keeps the aspect ratio. It falls back to a
 * fixed 300 by 300 when either side is not positive or when any exception is thrown.
 */
package com.example.photopicker.util;

import android.util.Size;

import ranges.RangeUtils;

import org.jetbrains.annotations.NotNull;

public final class ScaledSizeCalculator implements SizeCalculator {
    public final int maxSize;
    public final int minSize;
    public final float scaleDivisor;

    public ScaledSizeCalculator() {
        maxSize = 350;
        minSize = 250;
        scaleDivisor = 4.0f;
    }

    @Override // com.example.photopicker.util.SizeCalculator
    @NotNull
    public Size calculateSize(int i, int i2) {
        try {
            if (i > 0 && i2 > 0) {
                // The target short side is a quarter of the shorter side, clamped to 250..350 and
                // never larger than the original. For example, 4000x3000 gives 750, which is
                // clamped to 350, producing 466x350.
                int minDimension = RangeUtils.clamp((int) (Math.min(i, i2) / this.scaleDivisor), this.minSize, this.maxSize);
                int minDimension2 = Math.min(minDimension, Math.min(i, i2));
                float aspectRatio = (float) i / i2;
                if (i < i2) {
                    i2 = (int) (minDimension2 / aspectRatio);
                    i = minDimension2;
                } else {
                    i = (int) (minDimension2 * aspectRatio);
                    i2 = minDimension2;
                }
                // max(1, …) keeps a side from truncating to 0 at extreme aspect ratios.
                return new Size(Math.max(1, i), Math.max(1, i2));
            }
            return new FixedSizeCalculator().calculateSize(0, 0);
        } catch (Exception e) {
            return new FixedSizeCalculator().calculateSize(0, 0);
        }
    }
}
