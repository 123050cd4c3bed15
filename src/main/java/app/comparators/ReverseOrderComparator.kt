/*
 * Singleton comparator that orders descending by calling b.compareTo(a). Its reversed method
 * returns the shared natural-order instance.
 */
package app.comparators

class ReverseOrderComparator private constructor() : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

     override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator.naturalOrder

    companion object {
        val reverseOrder = ReverseOrderComparator()
    }
}
