/*
 * Exposes a range's non-null start and inclusive end as comparable values.
 */
package ranges;

import org.jetbrains.annotations.NotNull;

public interface RangeBounds<T extends Comparable<? super T>> {

    @NotNull
    T getEndInclusive();

    @NotNull
    T getStart();
}
