/*
 * Describes one history row for the diffing list adapter.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import feed.list.ListFeedAdapter

internal data class TutorChatHistoryListItem(
    val key: String,
    val kind: TutorChatHistoryListItemKind,
    val title: String = "",
    val textRes: Int = 0,
    val parentChatId: String = "",
    val selected: Boolean = false,
) : ListFeedAdapter.DiffItem {
    /**
     * Identity is the key alone, so a changed title or selection counts as an update to the same
     * row.
     */
    override fun isSameItem(item: ListFeedAdapter.DiffItem) =
        item is TutorChatHistoryListItem && key == item.key
    /**
     * Content uses data-class equality over every field, including the selected flag.
     */
    override fun hasSameContent(item: ListFeedAdapter.DiffItem) = this == item
}
