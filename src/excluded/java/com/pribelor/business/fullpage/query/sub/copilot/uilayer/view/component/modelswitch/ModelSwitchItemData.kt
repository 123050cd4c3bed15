/*
 * Holds everything a model-switch row needs, and gives ListFeedAdapter its two diff checks.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch

import androidx.annotation.DrawableRes
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import feed.list.ListFeedAdapter
import ui.spec.ImageSpec
import ui.spec.TextSpec

/**
 * 模型切换的item
 */
data class ModelSwitchItemData(
    val icon: ImageSpec,
    val name: TextSpec.PlainText,
    val isSelected: Boolean,
    @DrawableRes val bg: Int,
    val key: UIState.Normal.ModelType,
    val isDisable: Boolean,
    val showCheckedIcon: Boolean,
    val playModelLottieAnimation: Boolean
) : ListFeedAdapter.DiffItem {
    /**
     * Data-class equality, so it is true only when every field matches.
     */
    override fun isSameItem(other: ListFeedAdapter.DiffItem): Boolean {
        return this == other
    }

    /**
     * True when both keys match, and false when the other item is not a ModelSwitchItemData.
     */
    override fun hasSameContent(other: ListFeedAdapter.DiffItem): Boolean {
        return key == (other as? ModelSwitchItemData)?.key
    }
}
