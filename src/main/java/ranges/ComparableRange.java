/*
 * Range over comparable bounds that adds a test of whether one value is less than or equal to
 * another, and an emptiness check.
 */
package ranges;

import org.jetbrains.annotations.NotNull;

public interface ComparableRange<T extends Comparable<? super T>> extends RangeBounds<T> {

    boolean lessThanOrEqual(@NotNull T first, @NotNull T second);

    boolean isEmpty();
}
