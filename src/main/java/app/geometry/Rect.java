/*
 * Holds an immutable float rectangle whose edge arithmetic yields new Rects or packed longs built
 * by OffsetKt and SizeKt. Equality and hashing both work on the raw edge floats, and toString
 * prints each edge to one decimal place.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;

public final class Rect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public static final class Companion {
    }

    static {
        // Zero has all four edges at 0, so it is empty and sits at the origin.
        Zero = new Rect(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public Rect(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @NotNull
    public final Rect intersect(@NotNull Rect rect2) {
        // The result is not normalised, so disjoint inputs give inverted edges; (0,0,2,2) with
        // (3,3,5,5) yields (3,3,2,2).
        return new Rect(Math.max(this.left, rect2.left), Math.max(this.top, rect2.top), Math.min(this.right, rect2.right), Math.min(this.bottom, rect2.bottom));
    }

    public final boolean overlaps(@NotNull Rect rect2) {
        // The comparisons are strict, so rectangles that only share an edge do not overlap;
        // (0,0,2,2) and (2,0,4,2) return false.
        return !(this.right <= rect2.left) && !(rect2.right <= this.left) && !(this.bottom <= rect2.top) && !(rect2.bottom <= this.top);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Rect) {
                Rect rect2 = (Rect) obj;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Float.hashCode and keeps equals consistent with hashCode.
                if (Float.compare(this.left, rect2.left) != 0 || Float.compare(this.top, rect2.top) != 0 || Float.compare(this.right, rect2.right) != 0 || Float.compare(this.bottom, rect2.bottom) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31 + Float.hashCode(this.bottom);
    }

    public final long getTopLeft() {
        return OffsetKt.packOffset(this.left, this.top);
    }

    public final long getSize() {
        // Width and height are not clamped, so inverted edges give negative sizes.
        return SizeKt.packSize(this.right - this.left, this.bottom - this.top);
    }

    public final long getCenter() {
        float f = this.left;
        float f2 = this.right;
        float f3 = this.top;
        float f4 = this.bottom;
        // Adds half the span to the near edge; left 2 and right 6 give x 4.
        return OffsetKt.packOffset(((f2 - f) / 2.0f) + f, ((f4 - f3) / 2.0f) + f3);
    }

    public final long getBottomCenter() {
        float f = this.left;
        return OffsetKt.packOffset(((this.right - f) / 2.0f) + f, this.bottom);
    }

    @NotNull
    public final Rect translate(float f, float f2) {
        return new Rect(this.left + f, this.top + f2, this.right + f, this.bottom + f2);
    }

    @NotNull
    public final Rect translateBy(long j) {
        // Adds the packed offset's x to both horizontal edges and its y to both vertical edges,
        // which keeps the size unchanged.
        return new Rect(Offset.getX(j) + this.left, Offset.getY(j) + this.top, Offset.getX(j) + this.right, Offset.getY(j) + this.bottom);
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("Rect.fromLTRB(");
        sb.append(FloatFormatKt.format(this.left));
        sb.append(", ");
        sb.append(FloatFormatKt.format(this.top));
        sb.append(", ");
        sb.append(FloatFormatKt.format(this.right));
        sb.append(", ");
        sb.append(FloatFormatKt.format(this.bottom));
        sb.append(')');
        return sb.toString();
    }

    @NotNull
    public static final Rect Zero;

    @NotNull
    public static Rect copy$default(Rect rect2, float f, float f2, float f3, int i) {
        float f4;
        float f5;
        float f6;
        float f7;
        if ((i & 1) != 0) {
            f4 = rect2.left;
        } else {
            f4 = f;
        }
        if ((i & 2) != 0) {
            f5 = rect2.top;
        } else {
            f5 = 0.0f;
        }
        if ((i & 4) != 0) {
            f6 = rect2.right;
        } else {
            f6 = f2;
        }
        if ((i & 8) != 0) {
            f7 = rect2.bottom;
        } else {
            f7 = f3;
        }
        return new Rect(f4, f5, f6, f7);
    }
}
