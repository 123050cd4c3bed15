/*
 * Singleton comparator that orders ascending through compareTo. Its reversed method returns the
 * shared ReverseOrderComparator instance.
 */
package app.comparators

class NaturalOrderComparator private constructor() : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
       return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator.reverseOrder
    companion object {
        val naturalOrder = NaturalOrderComparator()
    }

}
