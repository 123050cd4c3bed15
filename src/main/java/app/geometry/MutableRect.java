/*
 * Holds a mutable float rectangle that can be narrowed to given bounds, tested for emptiness and
 * printed with one decimal per edge through FloatFormatKt.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;

/**
 * Lightweight float-based rectangle.
 */
public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    public final boolean isEmpty() {
        // Edges that are equal count as empty, so a rectangle with zero width or zero height is
        // empty.
        return this.left >= this.right || this.top >= this.bottom;
    }

    /**
     * Keeps the larger left and top and the smaller right and bottom, so the rectangle shrinks to
     * its overlap with the given bounds; for example, left 0 and right 10 with f 2 and f3 8 become
     * 2 and 8.
     */
    public final void expandToInclude(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    @Override
    @NotNull
    public final String toString() {
        float f = this.left;
        float f2 = this.top;
        float f3 = this.right;
        float f4 = this.bottom;
        return "MutableRect(" + FloatFormatKt.format(f) + ", " + FloatFormatKt.format(f2) + ", " +
                FloatFormatKt.format(f3) + ", " + FloatFormatKt.format(f4) + ")";
    }
}
