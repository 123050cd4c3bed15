/*
 * Immutable shortcut entry for list diffing; both the identity and content checks use full
 * data-class equality, so any field change counts as a different item.
 */
package com.pribelor.business.concurrent_solving.result

import com.welsato.h.model_comm.proto.Model_Common
import feed.list.ListFeedAdapter

// 追问快捷输入模型
data class CyroTorShortcut(
    val displayText: String,
    val key: String,
    val icon: Model_Common.Image?,
    val messageText: String
) : ListFeedAdapter.DiffItem {

    override fun isSameItem(other: ListFeedAdapter.DiffItem): Boolean {
        return this == other
    }

    override fun hasSameContent(other: ListFeedAdapter.DiffItem): Boolean {
        return this == other
    }
}
