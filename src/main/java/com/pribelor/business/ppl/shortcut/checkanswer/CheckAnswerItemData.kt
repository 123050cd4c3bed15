/*
 * Wraps one solve model and its selection flag as a diffable list row. Rows count as the same item
 * only when both the model and the flag are equal, while content equality compares model keys
 * alone.
 */
package com.pribelor.business.ppl.shortcut.checkanswer

import com.welsato.h.question.proto.PB_QUESTION
import feed.list.ListFeedAdapter

data class CheckAnswerItemData(
    val data: PB_QUESTION.SolveModel,
    val isSelected: Boolean
) : ListFeedAdapter.DiffItem {
    override fun isSameItem(otherItem: ListFeedAdapter.DiffItem): Boolean {
        return this == otherItem
    }

    override fun hasSameContent(otherItem: ListFeedAdapter.DiffItem): Boolean {
        val otherKey = (otherItem as? CheckAnswerItemData)?.data?.modelKey
        return this.data.modelKey == otherKey
    }
}
