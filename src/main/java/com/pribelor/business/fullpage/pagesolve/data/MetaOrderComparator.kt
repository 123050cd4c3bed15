/*
 * Orders items by their PageQuestionMeta index, ascending. Every item must be a PageQuestionMeta,
 * or the cast throws ClassCastException.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal class MetaOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as PageQuestionMeta).index, (b as PageQuestionMeta).index)
}
