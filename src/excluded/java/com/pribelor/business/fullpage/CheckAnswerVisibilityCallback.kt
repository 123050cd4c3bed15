/*
 * Fades in the check-answer button over 400 ms when it is invoked with a normal UI state whose
 * current stage is a full-style deep-thinking finish and the answer container is off screen; it
 * finds the button through the manager's copilot input view.
 */
package com.pribelor.business.fullpage

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.ss.android.ui_standard.changeVisibilityWithAlpha
import com.renvenia.android.h.intelligence.R

private class CheckAnswerVisibilityCallback(
    private val manager: CopilotStateManager
) : (UIState.Normal) -> Unit {
    override fun invoke(uiState: UIState.Normal) {
        val currentStage = uiState.stageStates[uiState.currentStageIndex]
        val isDeepThinkingFullPage =
            currentStage is UIState.Normal.ModelStageUIState.Loading.DeepThinkingFinish && currentStage.style == DeepThinkingLoadingViewHolder.Style.full
        // Both conditions must hold to show the button, and this callback never hides it, so a
        // button already shown stays visible whatever the later states are.
        if (!manager.isAnswerContainerInScreen() && isDeepThinkingFullPage) {
            val checkAnswerBtn =
                manager.copilotInputView.findCachedViewById(R.id.checkAnswerBtn) as GradientConstraintLayout
            checkAnswerBtn.changeVisibilityWithAlpha(true, 400L)
        }
    }
}
