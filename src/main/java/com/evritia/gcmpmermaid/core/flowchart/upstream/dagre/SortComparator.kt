/*
 * Compares entries by ascending sortKey and throws a NullPointerException if either key is null.
 * Ties are broken by the order field, ascending normally and descending when biasRight is true.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import kotlin.jvm.functions.Function2

internal class SortComparator(private val biasRight: Boolean) : Function2<FormulaRuntime.Entry, FormulaRuntime.Entry, Int> {

    override fun invoke(
        entryV: FormulaRuntime.Entry,
        entryW: FormulaRuntime.Entry
    ): Int = if (entryV.sortKey!! < entryW.sortKey!!) {
        -1
    } else if (entryV.sortKey!! > entryW.sortKey!!) {
        1
    } else {
        // Equal keys keep the original order, reversed when biased to the right
        if (biasRight) {
            // For example, tied entries with order 2 and 5 give 5 - 2 = 3, so the entry with the
            // later order sorts first.
            entryW.order - entryV.order
        } else {
            entryV.order - entryW.order
        }
    }

}
