/*
 * One stage-2 list item holding a text, its index and the list size at creation, compared during
 * the feed adapter's diffing.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import feed.list.ListFeedAdapter.DiffItem

internal data class Stage2Unit(
    val index: Int,
    val data: String,
    val totalSize: Int,
) : DiffItem {
    override fun isSameItem(other: DiffItem): Boolean {
        // Two items are the same when their data is equal and both are last or both are not last.
        // For example, index 2 of 3 matches index 4 of 5 with equal data, but index 1 of 3 does
        // not.
        return (other is Stage2Unit) && data == other.data && ((index == totalSize - 1) == (other.index == other.totalSize - 1))
    }

    override fun hasSameContent(other: DiffItem): Boolean {
        // Content counts as unchanged whenever the index matches, whatever the text.
        return (other is Stage2Unit) && index == other.index
    }
}
