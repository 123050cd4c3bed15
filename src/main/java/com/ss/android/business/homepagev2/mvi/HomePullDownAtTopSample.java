/*
 * Immutable value pair that records one pull-down sample at the top of the home page: a size in dp
 * and a duration in milliseconds. Two samples are equal only when both fields match. hashCode
 * mixes the same two fields, so the sample can act as a map key or a set element, and toString
 * prints both values.
 */
package com.ss.android.business.homepagev2.mvi;

import org.jetbrains.annotations.NotNull;

public final class HomePullDownAtTopSample {
    public final int durationMs;
    public final float sizeDp;

    /**
     * Note the argument order: the size comes first and the duration second, the reverse of the
     * field declarations.
     */
    public HomePullDownAtTopSample(float sizeDp, int durationMs) {
        this.sizeDp = sizeDp;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof HomePullDownAtTopSample)) {
                return false;
            }
            HomePullDownAtTopSample other = (HomePullDownAtTopSample) o;
            // Float.compare treats NaN as equal to itself and tells 0.0f from -0.0f, which matches
            // the Float.hashCode used in hashCode.
            if (Float.compare(this.sizeDp, other.sizeDp) != 0) {
                return false;
            }
            if (this.durationMs != other.durationMs) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.sizeDp);
        // For example, sizeDp 0.0f hashes to 0, so with durationMs 300 the result is 0*31+300 =
        // 300.
        result = (result * 31) + Integer.hashCode(this.durationMs);
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        return "HomePullDownAtTopSample(sizeDp=" + this.sizeDp + ", durationMs=" + this.durationMs + ")";
    }
}
