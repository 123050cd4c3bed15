/*
 * Handles each Copilot UI state it receives and applies the effects to the shared
 * QueryResultViewModel. A loading state resets Copilot state. Otherwise, a settled stage for the
 * current model shows the Copilot guide. Finished stages also run the model and tool guide checks.
 * Any model whose UI is idle while its stage is still FakeLoading is moved to
 * AfterFakeLoading.Init. Finally the emitted state is stored as pageState in innerUiState. The
 * reset and guide calls run in coroutines launched in viewModelScope, so they can finish after
 * emit returns.
 */
package com.pribelor.business.fullpage.query.viewmodel

import androidx.lifecycle.viewModelScope
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.handler.ModelGuideHelper
import com.pribelor.business.fullpage.tooltips.CopilotToolsGuideHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Copilot状态收集器
 * 用于收集Copilot状态并更新UI引导状态
 */
internal class CopilotStateCollector<T>(
    private val viewModel: QueryResultViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Whatever T is, each emitted value must be a UIState, or this cast throws
        // ClassCastException.
        val uiState = value as UIState

        // 处理引导显示逻辑
        if (viewModel.isLoading(uiState)) {
            // When this loading branch is taken, the else-if below is skipped, so the Copilot
            // guide is never shown for the same emission.
            viewModel.viewModelScope.launch {
                resetCopilotState(viewModel)
            }
        } else if (uiState is UIState.Normal && uiState.modelStates[uiState.currentModel]?.let {
                when (it) {
                    is UIState.Normal.ModelStageUIState.Loading.FakeLoadingState,
                    is UIState.Normal.ModelStageUIState.Loading.VisibleLoading,
                    is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
                    is UIState.Normal.ModelStageUIState.InitState.NormalInit -> false

                    // Settled or idle stages count as ready for the Copilot guide, and
                    // InvisibleLoading counts too. Visible, fake and deep-thinking loading, and
                    // NormalInit, do not.
                    UIState.Normal.ModelStageUIState.Loading.InvisibleLoading,
                    UIState.Normal.ModelStageUIState.Result.Error,
                    UIState.Normal.ModelStageUIState.NothingState,
                    is UIState.Normal.ModelStageUIState.Result.StepByStepState,
                    is UIState.Normal.ModelStageUIState.Result.DeepThinkingFinish,
                    is UIState.Normal.ModelStageUIState.InitState.IdleUIState -> true
                }
            } == true
        ) {
            viewModel.viewModelScope.launch {
                showCopilotGuide(viewModel)
            }
        }
        // Tab guides need a finished outcome: a step-by-step or deep-thinking result, an error, or
        // NothingState. Every InitState and every loading stage gives false. For example,
        // IdleUIState shows the Copilot guide above but not these tab guides.
        val isShowTabGuide = uiState is UIState.Normal && uiState.modelStates[uiState.currentModel]?.let {
            when (it) {
                is UIState.Normal.ModelStageUIState.Result.StepByStepState,
                UIState.Normal.ModelStageUIState.NothingState,
                UIState.Normal.ModelStageUIState.Result.Error,
                is UIState.Normal.ModelStageUIState.Result.DeepThinkingFinish-> true

                is UIState.Normal.ModelStageUIState.Loading.FakeLoadingState,
                is UIState.Normal.ModelStageUIState.InitState,
                is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
                UIState.Normal.ModelStageUIState.Loading.InvisibleLoading,
                is UIState.Normal.ModelStageUIState.Loading.VisibleLoading -> false
            }
        } == true

        if (isShowTabGuide) {
            // Both checks use the LOADING_FINISH scene. The model guide is sent first, then the
            // Copilot tool guide.
            viewModel.handleAction(UIAction.CheckShowModelGuideAction(ModelGuideHelper.CheckScene.LOADING_FINISH))
            viewModel.handleAction(UIAction.CheckShowCopilotToolGuideAction(CopilotToolsGuideHelper.CheckScene.LOADING_FINISH))
        }

        // tab 的 UI 已处于 Idle 而阶段仍停在 fake loading 时，把该阶段重置为 fake loading 之后的初始阶段
        viewModel.uiState.value.let { state ->
            (uiState as? UIState.Normal)?.let {
                val stages = state.modelStageState.allModelStage
                val allowInitFakeLoading =
                    mutableListOf<UIState.Normal.ModelType>()
                // Holds only the models whose current stage is Query.FakeLoading. The when has no
                // else branch, so every other stage is skipped.
                val tempMap = mutableMapOf<UIState.Normal.ModelType, ModelStageState.ModelStage>()
                stages.forEach { entry ->
                    when (entry.value) {
                        is ModelStageState.ModelStage.Query.FakeLoading -> {
                            tempMap[entry.key] = entry.value
                        }
                    }
                }
                // A model qualifies only when the emitted state shows its UI as IdleUIState. A
                // model absent from modelStates gives false and keeps its stage.
                tempMap.forEach tempMap@{ (modelType, stage) ->
                    val normalUiInitState =
                        it.modelStates[modelType] is UIState.Normal.ModelStageUIState.InitState.IdleUIState
                    val stageInFake =
                        stage is ModelStageState.ModelStage.Query.FakeLoading
                    if (normalUiInitState && stageInFake) {
                        allowInitFakeLoading.add(modelType)
                    }
                }
                if (allowInitFakeLoading.isNotEmpty()) {
                    // All qualifying models are folded into one ModelStageState through withStage,
                    // so innerUiState is updated once. For example, two idle models still in
                    // FakeLoading give two withStage calls and a single update.
                    var newStageState = viewModel.innerUiState.value.modelStageState
                    allowInitFakeLoading.forEach { type ->
                        newStageState = newStageState.withStage(
                            type,
                            ModelStageState.ModelStage.AfterFakeLoading.Init
                        )
                    }
                    viewModel.innerUiState.update {
                        it.copy(
                            modelStageState = newStageState
                        )
                    }
                }
            }
        }

        // Runs on every emission, whichever branches ran above. It comes after the stage fix-up,
        // so both changes are in place once pageState changes.
        viewModel.innerUiState.update { state ->
            state.copy(
                pageState = uiState
            )
        }
    }
}
