/*
 * Immutable double-precision point with value-based equals, hashCode and toString.
 * FullPagePointBounds reads its x and y to build bounding rectangles.
 */
package com.pribelor.business.fullpage.query.view.fullpage;

import org.jetbrains.annotations.NotNull;

public final class HeaderSourcePoint {
    public final double x;
    public final double y;

    public HeaderSourcePoint(double x, double y) {
        super();
        this.x = x;
        this.y = y;
    }

    @Override
    @NotNull
    public final String toString() {
        return "HeaderSourcePoint(x=" + this.x + ", y=" + this.y + ")";
    }

    @Override
    public final int hashCode() {
        // Double.hashCode hashes the bit pattern, consistent with the Double.compare checks in
        // equals.
        int result = Double.hashCode(this.x);
        return result * 31 + Double.hashCode(this.y);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HeaderSourcePoint)) {
            return false;
        } else {
            HeaderSourcePoint other = (HeaderSourcePoint) o;
            // Double.compare makes NaN equal NaN and separates 0.0 from -0.0, unlike ==.
            if (Double.compare(this.x, other.x) != 0) {
                return false;
            } else {
                return Double.compare(this.y, other.y) == 0;
            }
        }
    }
}
