/*
 * Pairs one chat-stage model entry with its selection flag for list diffing. isSameItem uses full
 * data-class equality, so toggling isSelected gives a different item.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch2.popup

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import feed.list.ListFeedAdapter

data class ModelChangeItemData(
    val data: UIState.Normal.ChatStage.Item,
    val isSelected: Boolean,
) : ListFeedAdapter.DiffItem {
    override fun isSameItem(other: ListFeedAdapter.DiffItem): Boolean {
        return this == other
    }

    override fun hasSameContent(other: ListFeedAdapter.DiffItem): Boolean {
        // If other is another DiffItem type, the safe cast gives null, so the result is false
        // unless this modelType is also null.
        if (data.modelType != (other as? ModelChangeItemData)?.data?.modelType) {
            return false
        }
        return true
    }
}
