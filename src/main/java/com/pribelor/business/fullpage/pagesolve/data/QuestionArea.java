/*
 * Immutable rectangle of four float edges with value-based equals, hashCode and toString.
 * createMockPage fills it with fractions of the page between 0 and 1.
 */
package com.pribelor.business.fullpage.pagesolve.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuestionArea {
    public final float bottom;

    public final float left;

    public final float right;

    public final float top;

    /**
     * Arguments come in the order left, top, right, bottom, which differs from the field
     * declaration order.
     */
    public QuestionArea(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int hashCode() {
        // Uses the 31-multiplier hash over the four edges, in constructor order.
        return (((((Float.hashCode(this.left) * 31) + Float.hashCode(this.top)) * 31) + Float.hashCode(this.right)) * 31) + Float.hashCode(this.bottom);
    }

    @NotNull
    public String toString() {
        return "QuestionArea(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionArea)) {
            return false;
        }
        QuestionArea questionArea = (QuestionArea) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==. This
        // keeps equals consistent with Float.hashCode.
        return Float.compare(this.left, questionArea.left) == 0 && Float.compare(this.top, questionArea.top) == 0 && Float.compare(this.right, questionArea.right) == 0 && Float.compare(this.bottom, questionArea.bottom) == 0;
    }
}
