/*
 * Describes one row of the model switcher for ListFeedAdapter's diffing. Rows match by key and are
 * redrawn when any field differs. The holder loads bg as a drawable resource id.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import feed.list.ListFeedAdapter
import ui.spec.ImageSpec
import ui.spec.TextSpec

data class ModelSwitchItemData(
    val icon: ImageSpec,
    val name: TextSpec,
    val isSelected: Boolean,
    val bg: Int,
    val key: UIState.Normal.ModelKeyState,
    val isDisable: Boolean,
    val showCheckedIcon: Boolean,
    val playModelLottieAnimation: Boolean
) : ListFeedAdapter.DiffItem {
    /**
     * Item identity compares the key alone. Content equality uses full equality, so any changed
     * field counts as changed content.
     */
    override fun isSameItem(other: ListFeedAdapter.DiffItem) = this.key == (other as? ModelSwitchItemData)?.key

    override fun hasSameContent(other: ListFeedAdapter.DiffItem) = this == other

    /**
     * Lists every constructor field in declaration order, the same set that the data-class
     * equality compares.
     */
    override fun toString(): String {
        return "ModelSwitchItemData(icon=$icon, name=$name, isSelected=$isSelected, bg=$bg, key=$key, isDisable=$isDisable," +
            " showCheckedIcon=$showCheckedIcon, playModelLottieAnimation=$playModelLottieAnimation)"
    }
}
