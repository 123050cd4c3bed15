/*
 * Orders pop items by ascending priority, so lower values sort first.
 */
package com.fenrozo.common.popqueue.base

internal class PriorityComparator : Comparator<PopItem> {
    override fun compare(o1: PopItem, o2: PopItem): Int {
        return o1.priority - o2.priority
    }
}
