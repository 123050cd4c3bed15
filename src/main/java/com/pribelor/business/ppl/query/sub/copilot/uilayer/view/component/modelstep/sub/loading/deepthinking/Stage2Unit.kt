/*
 * Diff item for the stage-2 list: one text unit, its index and the size of the list it belongs to.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import feed.list.ListFeedAdapter

data class Stage2Unit(
    val index: Int,
    val data: String,
    val totalSize: Int
) : ListFeedAdapter.DiffItem {
    override fun isSameItem(that: ListFeedAdapter.DiffItem): Boolean {
        val thatItem = that as? Stage2Unit
        // Two units are the same item when their text matches and both are last or both are not.
        // Index 2 of 3 and index 2 of 4 with equal text count as different items.
        if (thatItem == null || data != thatItem.data) return false
        val thisIsLast = index == totalSize - 1
        val thatIsLast = thatItem.index == (thatItem.totalSize - 1)
        return thisIsLast == thatIsLast
    }

    override fun hasSameContent(that: ListFeedAdapter.DiffItem): Boolean {
        // Content compares only the index. A non-Stage2Unit gives false.
        return index == (that as? Stage2Unit)?.index ?: return false
    }
}
