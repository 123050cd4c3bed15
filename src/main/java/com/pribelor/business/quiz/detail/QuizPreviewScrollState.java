/*
 * An immutable value holder for a quiz preview's scroll measurements, start time and report flag.
 * equals, hashCode and toString cover all six fields. Two states are equal only when every field
 * matches, and hashCode mixes those same fields, so a state can serve as a hash key or be compared
 * to detect a change.
 */
package com.pribelor.business.quiz.detail;

import org.jetbrains.annotations.NotNull;

public final class QuizPreviewScrollState {
    public final int deviceHeight;
    public final int contentHeight;
    public final int contentOffsetY;
    public final boolean shouldReport;
    public final long previewStartedAtMilliseconds;
    public final int contentViewRatio;

    /**
     * The parameter order differs from everywhere else. shouldReport comes last here but first in
     * equals, hashCode and toString, and the start time comes before the ratio here.
     */
    public QuizPreviewScrollState(int deviceHeight, int contentHeight, int contentOffsetY, long previewStartedAtMilliseconds, int contentViewRatio, boolean shouldReport) {
        this.shouldReport = shouldReport;
        this.deviceHeight = deviceHeight;
        this.contentHeight = contentHeight;
        this.contentOffsetY = contentOffsetY;
        this.contentViewRatio = contentViewRatio;
        this.previewStartedAtMilliseconds = previewStartedAtMilliseconds;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QuizPreviewScrollState)) {
            return false;
        }
        QuizPreviewScrollState other = (QuizPreviewScrollState) object;
        // The order of these checks does not change the result, because any single mismatching
        // field makes the states unequal.
        if (this.shouldReport != other.shouldReport) {
            return false;
        }
        if (this.deviceHeight != other.deviceHeight) {
            return false;
        }
        if (this.contentHeight != other.contentHeight) {
            return false;
        }
        if (this.contentOffsetY != other.contentOffsetY) {
            return false;
        }
        if (this.contentViewRatio != other.contentViewRatio) {
            return false;
        }
        return this.previewStartedAtMilliseconds == other.previewStartedAtMilliseconds;
    }

    @Override
    public final int hashCode() {
        int reportHash;
        if (this.shouldReport) {
            reportHash = 1;
        } else {
            reportHash = 0;
        }
        // This is the usual multiply-by-31 chain, in the order shouldReport, deviceHeight,
        // contentHeight, contentOffsetY, contentViewRatio, with the long added last.
        // Integer.hashCode returns the int itself. For example, with shouldReport true,
        // deviceHeight 2 and every other field 0, the chain is 1*31+2 = 33, then 1023, 31713,
        // 983103 and 30476193, and the long adds 0. Overflow wraps without error.
        int result = ((((((((reportHash * 31) + Integer.hashCode(this.deviceHeight)) * 31) + Integer.hashCode(this.contentHeight)) * 31) + Integer.hashCode(this.contentOffsetY)) * 31) + Integer.hashCode(this.contentViewRatio)) * 31;
        // Long.hashCode folds the high and low 32 bits together with XOR, so the start time
        // affects the hash through both halves.
        return Long.hashCode(this.previewStartedAtMilliseconds) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        int deviceHeight = this.deviceHeight;
        int contentHeight = this.contentHeight;
        final int contentOffsetY = this.contentOffsetY;
        final int contentViewRatio = this.contentViewRatio;
        final long previewStartedAtMilliseconds = this.previewStartedAtMilliseconds;
        // The fields print in the same order equals checks them, not in constructor order.
        return "QuizPreviewScrollState(shouldReport=" + this.shouldReport + ", deviceHeight=" + deviceHeight + ", contentHeight=" + contentHeight + ", contentOffsetY=" + contentOffsetY + ", contentViewRatio=" + contentViewRatio + ", previewStartedAtMilliseconds=" + previewStartedAtMilliseconds + ")";
    }
}
