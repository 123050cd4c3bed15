/*
 * Extends SolveOrderUtil with static helpers that return the largest of several Ints, or the
 * greater of two Comparables. On a tie, the first Comparable is returned.
 */
package app.comparators

open class MathUtils : SolveOrderUtil() {


    companion object {
        @JvmStatic
        fun maxOfInts(a: Int, vararg b: Int): Int {
            var i = a
            for (k in b) {
                i  = maxOf(i, k)
            }
            return i
        }

        @JvmStatic
        fun <T : Comparable<in T>> maxOfComparable(a: T, b: T): T {
            return if (a < b) b else a
        }

    }
}
