/*
 * Value type for a screenshot bitmap: a scale factor and the resulting output width and height in
 * pixels. equals and hashCode cover all three fields, so equal plans hash alike.
 */
package com.pribelor.business.concurrent_solving.interaction;

import org.jetbrains.annotations.NotNull;

/**
 * 截图输出 bitmap 的缩放比例与输出尺寸。
 */
public final class CyroTorScreenshotBitmapPlan {
    public final float scale;
    public final int outputWidth;
    public final int outputHeight;

    public CyroTorScreenshotBitmapPlan(float scale, int outputWidth, int outputHeight) {
        this.scale = scale;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CyroTorScreenshotBitmapPlan)) return false;
        CyroTorScreenshotBitmapPlan other = (CyroTorScreenshotBitmapPlan) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, in line with
        // Float.hashCode.
        if (Float.compare(scale, other.scale) != 0) return false;
        if (outputWidth != other.outputWidth) return false;
        return outputHeight == other.outputHeight;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(scale);
        result = 31 * result + Integer.hashCode(outputWidth);
        result = 31 * result + Integer.hashCode(outputHeight);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // Output example: a plan of 0.5, 540, 960 prints as CyroTorScreenshotBitmapPlan(scale=0.5,
        // outputWidth=540, outputHeight=960).
        return "CyroTorScreenshotBitmapPlan(scale=" + scale + ", outputWidth=" + outputWidth + ", outputHeight=" + outputHeight + ")";
    }

    public static final class ScreenshotBitmapPlanCompanion {
    }
}
