/*
 * Immutable value for a rectangle's four float edges, with value-based equals, hashCode and
 * toString, plus a shared int constant DEFAULT_VALUE of 0.
 */
package com.pribelor.business.fullpage.query.view.fullpage;

import org.jetbrains.annotations.NotNull;

public final class HeaderSourceBounds {
    public static final int DEFAULT_VALUE = 0;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    /**
     * Stores the edges as given with no ordering check, so left may exceed right and top may
     * exceed bottom.
     */
    public HeaderSourceBounds(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    @NotNull
    public final String toString() {
        return "HeaderSourceBounds(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }

    @Override
    public final int hashCode() {
        // The hash folds left, top, right and bottom as result * 31 + next, in the same order
        // equals compares them.
        int result = Float.hashCode(this.left);
        result = result * 31 + Float.hashCode(this.top);
        result = result * 31 + Float.hashCode(this.right);
        return result * 31 + Float.hashCode(this.bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HeaderSourceBounds)) {
            return false;
        } else {
            HeaderSourceBounds other = (HeaderSourceBounds) o;
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
            // Float.hashCode.
            if (Float.compare(this.left, other.left) != 0) {
                return false;
            } else if (Float.compare(this.top, other.top) != 0) {
                return false;
            } else if (Float.compare(this.right, other.right) != 0) {
                return false;
            } else {
                return Float.compare(this.bottom, other.bottom) == 0;
            }
        }
    }

    public static final class HeaderSourceBoundsHolder {
    }
}
