/*
 * Switches the shown stage by removing the old stage's content layout from the holder's content
 * wrapper and then showing the new stage's layout from the holder's stage map, skipping the second
 * step when no entry exists.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.extension.setVisible

/**
 * 移除上一个阶段的视图，并展示新阶段的视图。
 */
internal class ContentWrapperRemoveAction(
    private val oldStageVH: DeepThinkingLoadingView?,
    private val holder: DeepThinkingLoadingViewHolder,
    private val newStage: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType
) : (() -> Unit) {
    override fun invoke() {
        holder.binding.contentWrapper.removeView(
            oldStageVH?.contentLayout
        )
        holder.stageViewHolders[newStage]?.contentLayout?.setVisible(true)
    }
}
