/*
 * Closed float interval from start to endInclusive. It is empty when start exceeds the end or when
 * either bound is NaN, because the comparison in isEmpty then fails.
 */
package ranges;

import org.jetbrains.annotations.NotNull;

public final class FloatRange implements ComparableRange {

    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public final boolean lessThanOrEqual(Comparable first, Comparable second) {
        // Both arguments are cast to Number, so an argument that is not a Number throws
        // ClassCastException.
        return ((Number) first).floatValue() <= ((Number) second).floatValue();
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = false;
        if (o instanceof FloatRange) {
            // Two empty ranges are equal whatever their bounds; for example, 2..1 equals 5..0.
            // Otherwise both bounds must compare equal with ==.
            if (!isEmpty() || !((FloatRange) o).isEmpty()) {
                float start = this.start;
                FloatRange other = (FloatRange) o;
                if ((start == other.start ? 1 : 0) == 0 || (endInclusive == other.endInclusive ? 1 : 0) == 0) {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    @Override
    public final Comparable getEndInclusive() {
        return endInclusive;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, since all empty ranges are equal.
        return isEmpty() ? -1 : Float.hashCode(start) * 31 + Float.hashCode(endInclusive);
    }

    @Override
    public final boolean isEmpty() {
        return !(start <= endInclusive);
    }

    @Override
    public final Comparable getStart() {
        return start;
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints the bounds joined by two dots, for example 1.0..2.5.
        return start + ".." + endInclusive;
    }
}
