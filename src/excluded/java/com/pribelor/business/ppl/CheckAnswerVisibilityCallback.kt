/*
 * Fades in the check-answer button on a normal UI state update, but only when the current stage
 * has finished deep thinking in the full style and the answer container is off screen.
 */
package com.pribelor.business.ppl

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R.ViewIds
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.ss.android.ui_standard.changeVisibilityWithAlpha

// 深度思考答案contain不在屏幕内展示check answer view
internal class CheckAnswerVisibilityCallback(private val manager: CopilotStateManager) :
    (UIState.Normal) -> Unit {
    override fun invoke(normalState: UIState.Normal) {
        val templateList = normalState.modelStageStates
        val currentIndex = normalState.currentStageIndex

        // Any other stage type makes the as? cast yield null, so isFullDt is false and nothing
        // changes. The button is only ever shown here, never hidden.
        val stepByStepState = templateList[currentIndex] as? UIState.Normal.ModelStageUIState.StepByStepState.DeepThinkingFinish
        val isFullDt = stepByStepState != null && stepByStepState.style == DeepThinkingLoadingViewHolder.Style.full
        if (!manager.isAnswerContainerInScreen() && isFullDt) {
            manager.copilotInputView.getCachedView<GradientConstraintLayout>(ViewIds.checkAnswerBtn)
                .changeVisibilityWithAlpha(true, 400L)
        }
    }
}
