package app.comparators

/**
 * Base of the order helpers: compares two values (by each selector in turn), nulls first.
 */
open class SolveOrderUtil {
    companion object {
        @JvmStatic
        fun <T> compareValuesBy(a: T?, b: T?, selectors: Array<out (T) -> Comparable<*>?>): Int {
            for (selector in selectors) {
                @Suppress("UNCHECKED_CAST")
                val diff = compareValues(selector(a as T) as Comparable<Any>?, selector(b as T) as Comparable<Any>?)
                if (diff != 0) return diff
            }
            return 0
        }

        /** Orders false before true. */
        @JvmStatic
        fun compareFlags(a: Boolean, b: Boolean): Int = a.compareTo(b)

        @JvmStatic
        fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
    }
}
