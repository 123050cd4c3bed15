package com.pribelor.business.fullpage.shortcut.checkanswer

import com.welsato.h.question.proto.PB_QUESTION
import feed.list.ListFeedAdapter

/**
 * Wraps one solve model with its selection flag for the list. isSameItem uses full data-class
 * equality, comparing model and flag together, while hasSameContent compares only the model keys.
 */
data class CheckAnswerItemData(val data: PB_QUESTION.SolveModel, val isSelected: Boolean) : ListFeedAdapter.DiffItem {
    override fun isSameItem(other: ListFeedAdapter.DiffItem): Boolean {
        return this == other
    }

    override fun hasSameContent(other: ListFeedAdapter.DiffItem): Boolean {
        return data.modelKey == (other as? CheckAnswerItemData)?.data?.modelKey
    }
}
