/*
 * Moves each copilot UI state into the query result view model. The emitted value is cast to
 * UIState. Depending on the current model's stage, emit either resets or marks the copilot loading
 * state in viewModelScope. Once that stage is finished or in error, it sends the model guide and
 * tool guide checks. It then switches models to BlockedStage where the copilot side shows
 * AfterFakeLoadingInit but the PPL side is still in DefaultLoadingStage. Last, it stores the state
 * in innerUiState, so any stage rewrite lands before the new uiState.
 */
package com.pribelor.business.ppl.query.viewmodel

import androidx.lifecycle.viewModelScope
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.handler.ModelGuideHelper
import com.pribelor.business.ppl.tooltips.CopilotToolsGuideHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/**
 * The type parameter is generic only in its signature: emit casts every value to UIState, so this
 * collector must be attached to a flow of UIState.
 */
internal class CopilotUIStateCollector<T>(
    private val viewModel: QueryResultViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val uiState = value as UIState
        when {
            // A loading state takes precedence, because when runs only its first matching branch.
            // When isLoadingState is true, the stage check below is skipped even if it would also
            // match.
            QueryResultViewModel.isLoadingState(uiState) -> {
                // The reset is launched rather than awaited, so it may run after the innerUiState
                // write at the end of emit.
                viewModel.viewModelScope.launch {
                    viewModel.resetCopilotLoadingState()
                }
            }
            // The stage is looked up by currentModelKey, and a missing entry gives null, which
            // counts as false. For example, a FakeLoadingState stage launches nothing, while
            // InvisibleLoading or AfterFakeLoadingInit mark loading as started.
            uiState is UIState.Normal && when (val stage = uiState.modelStages[uiState.currentModelKey]) {
                null -> false
                UIState.Normal.ModelStageUIState.Loading.InvisibleLoading,
                UIState.Normal.ModelStageUIState.StepByStepState.TerminalModelStageStateInstance,
                UIState.Normal.ModelStageUIState.Error,
                is UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState -> true
                // 初始态中只有 AfterFakeLoadingInit 需要处理
                is UIState.Normal.ModelStageUIState.InitState ->
                    stage is UIState.Normal.ModelStageUIState.InitState.AfterFakeLoadingInit
                is UIState.Normal.ModelStageUIState.Loading.LoadingStateWithItems,
                is UIState.Normal.ModelStageUIState.Loading.FakeLoadingState,
                is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading -> false
                is UIState.Normal.ModelStageUIState.StepByStepState.DeepThinkingFinish -> true
            } -> {
                viewModel.viewModelScope.launch {
                    viewModel.markCopilotLoadingStarted()
                }
            }
        }
        // 当前模型进入完成态时，检查是否展示模型引导和工具引导。
        val showCopilotToolGuide = uiState is UIState.Normal &&
            uiState.modelStages[uiState.currentModelKey].let { stage ->
                stage == UIState.Normal.ModelStageUIState.StepByStepState.TerminalModelStageStateInstance ||
                    stage is UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState ||
                    stage == UIState.Normal.ModelStageUIState.Error ||
                    stage is UIState.Normal.ModelStageUIState.StepByStepState.DeepThinkingFinish
            }
        // The check is repeated on every emission whose stage is finished, so both guide actions
        // are sent again each time such a state is emitted.
        if (showCopilotToolGuide) {
            viewModel.handleAction(UIAction.CheckShowModelGuideAction(ModelGuideHelper.CheckScene.LOADING_FINISH))
            viewModel.handleAction(UIAction.CheckShowCopilotToolGuideAction(CopilotToolsGuideHelper.CheckScene.LOADING_FINISH))
        }
        // The PPL stages are read from the public uiState, but the rewrite below starts from
        // innerUiState's modelStageState.
        val pplUiState = viewModel.uiState.value
        val normalUiState = uiState as? UIState.Normal
        val pplStages = pplUiState.modelStageState.allModelStages
        if (normalUiState != null) {
            val recoveredStages = mutableListOf<UIState.Normal.ModelKeyState>()
            // copilot 侧为 AfterFakeLoadingInit、PPL 侧仍为 DefaultLoadingStage 的模型，改为 BlockedStage。
            pplStages.filter { (_, stage) ->
                stage is ModelStageState.ModelStage.LoadingStage.DefaultLoadingStage
            }.forEach { (modelKeyState, pplStage) ->
                val copilotStage = normalUiState.modelStages[modelKeyState]
                // Example: if model A is AfterFakeLoadingInit on the copilot side and
                // DefaultLoadingStage on the PPL side, it is recovered. If model B is still
                // loading on the copilot side, it is left as it is.
                val needRecover = copilotStage is UIState.Normal.ModelStageUIState.InitState.AfterFakeLoadingInit &&
                    pplStage is ModelStageState.ModelStage.LoadingStage.DefaultLoadingStage
                if (needRecover) {
                    recoveredStages.add(modelKeyState)
                }
            }

            if (recoveredStages.isNotEmpty()) {
                // All recovered keys are folded into one modelStageState through withStage, so
                // they are written in a single update.
                var recoveredModelStageState = viewModel.innerUiState.value.modelStageState
                recoveredStages.forEach { modelKeyState ->
                    recoveredModelStageState = recoveredModelStageState.withStage(
                        stageState = modelKeyState,
                        modelStage = ModelStageState.ModelStage.PendingStage.BlockedStage,
                    )
                }

                viewModel.innerUiState.update { oldState ->
                    oldState.copy(
                        modelStageState = recoveredModelStageState,
                    )
                }
            }
        }

        // This runs for every emission, including non-Normal states, and always after any
        // BlockedStage rewrite.
        viewModel.innerUiState.update { oldState ->
            oldState.copy(
                uiState = uiState,
            )
        }
    }
}
