/*
 * Delegates comparison of nullable values to SolveOrderUtil.compareValuesBy with the given
 * selectors.
 */
package app.comparators

class SelectorComparator<T>(private vararg val selectors: (T) -> Comparable<*>?) : Comparator<T?> {

    override fun compare(a: T?, b: T?): Int {
        return SolveOrderUtil.compareValuesBy(a, b, selectors)
    }
}
