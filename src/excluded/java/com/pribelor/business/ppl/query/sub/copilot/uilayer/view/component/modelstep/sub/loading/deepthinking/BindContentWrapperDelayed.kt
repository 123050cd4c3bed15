/*
 * Waits 300 ms, then refreshes the title text and the title-time visibility for the given loading
 * state, swaps the old stage view for the new stage, and fades the content wrapper back in.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup
import kotlinx.coroutines.delay

/**
 * 延迟绑定内容和包装器
 */
private suspend fun DeepThinkingLoadingViewHolder.bindContentWrapperDelayed(
    uiState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
    rememberData: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
    oldStageVH: DeepThinkingLoadingView,
    newStage: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading.StageType,
) {
    // Suspends the caller's coroutine, so the holder's views are updated only after this delay.
    delay(300L)
    binding.tvTitle.text = titleForStage(uiState.stage)
    updateTitleTimeVisibility(uiState)
    runSafely({ switchStageView(oldStageVH, newStage) }, null)
    binding.contentWrapper.changeState(
        FadeInOutViewGroup.State.VISIBLE,
        true,
        300L
    )
}
