/*
 * Holds an immutable rectangle with a separate radius for each corner, stored as packed longs.
 * Equality compares the edges with Float.compare and the corners with CornerRadius.areEqual, while
 * hashing continues Rect's 31-multiplier chain over the corner longs. toString picks the shortest
 * description that fits the corners.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;

public final class RoundRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    public static final class Companion {
    }

    static {
        int i = CornerRadius.flags;
        // Builds a zero-edge, zero-radius rounded rectangle through RoundRectKt.roundRect and does
        // not keep the result.
        RoundRectKt.roundRect(0.0f, 0.0f, 0.0f, 0.0f, CornerRadius.Zero);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RoundRect) {
                RoundRect roundRect = (RoundRect) obj;
                // Edges use Float.compare for NaN and signed-zero consistency; corners go through
                // CornerRadius.areEqual, and any mismatch returns false.
                if (Float.compare(this.left, roundRect.left) != 0 || Float.compare(this.top, roundRect.top) != 0 || Float.compare(this.right, roundRect.right) != 0 || Float.compare(this.bottom, roundRect.bottom) != 0 || !CornerRadius.areEqual(this.topLeft, roundRect.topLeft) || !CornerRadius.areEqual(this.topRight, roundRect.topRight) || !CornerRadius.areEqual(this.bottomRight, roundRect.bottomRight) || !CornerRadius.areEqual(this.bottomLeft, roundRect.bottomLeft)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same 31-multiplier chain as Rect over the edges, then continues it over the
        // four packed corner longs.
        int result = (((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31 + Float.hashCode(this.bottom)) * 31;
        int i = CornerRadius.flags;
        // Hashes the corner longs directly with Long.hashCode, so corners that are equal by their
        // bits hash alike.
        return (((result + Long.hashCode(this.topLeft)) * 31 + Long.hashCode(this.topRight)) * 31 + Long.hashCode(this.bottomRight)) * 31 + Long.hashCode(this.bottomLeft);
    }

    /**
     * The four corner arguments are packed radius longs in clockwise order from top-left, as
     * produced by PackingKt.packFloats in RoundRectKt.roundRect.
     */
    public RoundRect(float f, float f2, float f3, float f4, long j, long j2, long j3, long j4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.topLeft = j;
        this.topRight = j2;
        this.bottomRight = j3;
        this.bottomLeft = j4;
    }

    @NotNull
    public final String toString() {
        long j = this.topLeft;
        long j2 = this.topRight;
        long j3 = this.bottomRight;
        long j4 = this.bottomLeft;
        String format = FloatFormatKt.format(this.left) + ", " + FloatFormatKt.format(this.top) + ", " + FloatFormatKt.format(this.right) + ", " + FloatFormatKt.format(this.bottom);
        // When all four corners are equal, one radius is printed if x equals y (for example
        // radius=4.0); otherwise separate x and y are printed. Corners that differ are each
        // described by CornerRadius.describe.
        if (CornerRadius.areEqual(j, j2) && CornerRadius.areEqual(j2, j3) && CornerRadius.areEqual(j3, j4)) {
            if (CornerRadius.getX(j) == CornerRadius.getY(j)) {
                return "RoundRect(rect=" + format + ", radius=" + FloatFormatKt.format(CornerRadius.getX(j)) + ')';
            }
            return "RoundRect(rect=" + format + ", x=" + FloatFormatKt.format(CornerRadius.getX(j)) + ", y=" + FloatFormatKt.format(CornerRadius.getY(j)) + ')';
        }
        return "RoundRect(rect=" + format + ", topLeft=" + CornerRadius.describe(j) + ", topRight=" + CornerRadius.describe(j2) + ", bottomRight=" + CornerRadius.describe(j3) + ", bottomLeft=" + CornerRadius.describe(j4) + ')';
    }
}
