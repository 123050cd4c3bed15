/*
 * Immutable record of one clarity measurement: a score, a cost in milliseconds, and a width and
 * height. It is meant to be compared by value.
 */
package com.ss.android.business.takephoto.performance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CameraPerformanceClarity {
    public final double score;
    public final long costMs;
    public final int width;
    public final int height;

    public CameraPerformanceClarity(double score, long costMs, int width, int height) {
        this.score = score;
        this.costMs = costMs;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CameraPerformanceClarity) {
                CameraPerformanceClarity clarity = (CameraPerformanceClarity) other;
                // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from
                // -0.0. This matches Double.hashCode in hashCode.
                if (Double.compare(this.score, clarity.score) == 0) {
                    if (this.costMs == clarity.costMs) {
                        if (this.width == clarity.width) {
                            if (this.height == clarity.height) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31, in the same order that equals compares
        // them, so equal objects always get equal hashes.
        int result = Double.hashCode(this.score);
        result = result * 31 + Long.hashCode(this.costMs);
        result = result * 31 + Integer.hashCode(this.width);
        return result * 31 + Integer.hashCode(this.height);
    }

    @Override
    @NotNull
    public final String toString() {
        return "CameraPerformanceClarity(score=" + this.score + ", costMs=" + this.costMs + ", width=" + this.width + ", height=" + this.height + ')';
    }
}
