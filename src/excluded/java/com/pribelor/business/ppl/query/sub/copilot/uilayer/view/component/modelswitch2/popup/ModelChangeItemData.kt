/*
 * Pairs one model's state with whether that row is selected, as the item that
 * ModelChangeItemAdapter lists and ModelChangeItemVH binds.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch2.popup

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import feed.list.ListFeedAdapter.DiffItem

data class ModelChangeItemData(val data: UIState.Normal.ModelSwitch.CopilotNormalState, val isSelected: Boolean) : DiffItem {

    override fun isSameItem(other: DiffItem): Boolean {
        return this == other
    }

    override fun hasSameContent(other: DiffItem): Boolean {
        // A safe cast is used, so an item of another type never matches.
        return this.data.modelKey == (other as? ModelChangeItemData)?.data?.modelKey
    }

}
