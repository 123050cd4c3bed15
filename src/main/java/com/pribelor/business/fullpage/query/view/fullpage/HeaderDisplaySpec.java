/*
 * Immutable value holding fixed header display sizes: two ratios, three inset and spacing values,
 * and an animation duration. Its equals, hashCode and toString are value-based over all six
 * fields.
 */
package com.pribelor.business.fullpage.query.view.fullpage;

import org.jetbrains.annotations.NotNull;

public final class HeaderDisplaySpec {
    public final float containerRatio;
    public final float contentRatio;
    public final float contentHorizontalInsetDp;
    public final float labelToBoxTopDp;
    public final float boxBelowLabelDp;
    public final long defaultAnimDurationMs;

    /**
     * Delegates with 0. Because the int constructor ignores its argument, every instance from
     * either constructor holds the same six values and equals every other instance.
     */
    public HeaderDisplaySpec() {
        this(0);
    }

    // 参数未使用，各字段均取固定默认值
    public HeaderDisplaySpec(int mask) {
        super();
        this.containerRatio = 3.2232144F;
        this.contentRatio = 2.0F;
        this.contentHorizontalInsetDp = 30.0F;
        this.labelToBoxTopDp = 4.0F;
        this.boxBelowLabelDp = 2.0F;
        this.defaultAnimDurationMs = 220L;
    }

    @Override
    @NotNull
    public final String toString() {
        return "HeaderDisplaySpec(containerRatio=" + this.containerRatio + ", contentRatio=" + this.contentRatio + ", contentHorizontalInsetDp=" + this.contentHorizontalInsetDp + ", labelToBoxTopDp=" + this.labelToBoxTopDp + ", boxBelowLabelDp=" + this.boxBelowLabelDp + ", defaultAnimDurationMs=" + this.defaultAnimDurationMs + ")";
    }

    /**
     * Folds the fields in declaration order as result * 31 + next. Float.hashCode hashes the
     * float's bit pattern, which matches how Float.compare behaves in equals.
     */
    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.containerRatio);
        result = result * 31 + Float.hashCode(this.contentRatio);
        result = result * 31 + Float.hashCode(this.contentHorizontalInsetDp);
        result = result * 31 + Float.hashCode(this.labelToBoxTopDp);
        result = result * 31 + Float.hashCode(this.boxBelowLabelDp);
        return result * 31 + Long.hashCode(this.defaultAnimDurationMs);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HeaderDisplaySpec)) {
            return false;
        } else {
            HeaderDisplaySpec other = (HeaderDisplaySpec) o;
            // Uses Float.compare rather than == so that NaN equals NaN and 0.0 differs from -0.0,
            // keeping equals consistent with hashCode.
            if (Float.compare(this.containerRatio, other.containerRatio) != 0) {
                return false;
            } else if (Float.compare(this.contentRatio, other.contentRatio) != 0) {
                return false;
            } else if (Float.compare(this.contentHorizontalInsetDp, other.contentHorizontalInsetDp) != 0) {
                return false;
            } else if (Float.compare(this.labelToBoxTopDp, other.labelToBoxTopDp) != 0) {
                return false;
            } else if (Float.compare(this.boxBelowLabelDp, other.boxBelowLabelDp) != 0) {
                return false;
            } else {
                // The long duration has no NaN or signed zero, so plain == is enough.
                return this.defaultAnimDurationMs == other.defaultAnimDurationMs;
            }
        }
    }
}
