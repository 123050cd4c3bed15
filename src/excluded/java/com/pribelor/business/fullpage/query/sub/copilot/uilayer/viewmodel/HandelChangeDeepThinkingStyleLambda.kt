/*
 * Applies a deep-thinking style change to one advanced model's stage within a Normal UI state. The
 * stage is looked up under the advanced-model key built from the action's pbModelKey. A
 * DeepThinkingLoading stage gets the new style on its stage3, a DeepThinkingFinish stage gets it
 * directly, and any other stage or a missing key leaves the state untouched. Each change publishes
 * a fresh copy of the state to the view model's innerUiState and writes a log line.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import kotlinx.coroutines.flow.update
import logging.Logger
import kotlin.jvm.internal.Lambda

internal class HandelChangeDeepThinkingStyleLambda(
        private val action: UIAction.ChangeDeepThinkingStyleAction,
        private val viewModel: CopilotViewModel
) : Lambda<Unit>(1),
        kotlin.jvm.functions.Function1<UIState.Normal, Unit> {
    override operator fun invoke(normal: UIState.Normal) {
        val oldDeepThinkingModelStage = normal.modelStages[UIState.Normal.ModelType.AdvancedModelKey(action.pbModelKey)]
        if (oldDeepThinkingModelStage is UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading) {
            // Copying the map leaves the received state unchanged; the new map goes into a copied
            // Normal state.
            val currentModelStages = normal.modelStages.toMutableMap()
            currentModelStages[UIState.Normal.ModelType.AdvancedModelKey(action.pbModelKey)] = oldDeepThinkingModelStage.copy(
                stage3 = oldDeepThinkingModelStage.stage3.copy(
                    style = action.newStyle
                )
            )
            viewModel.innerUiState.update { normal.copy(modelStages = currentModelStages) }
            // Debug channels log indexed chunks of at most 2000 characters; other channels log one
            // fixed short line.
            if (ChannelUtils.isDebugChannel(BaseApplication.getApplication())) {
                "".chunked(2000).forEachIndexed { index, chunk ->
                    Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
                }
            } else {
                Logger.i("CopilotViewModel", "mviUpdate ")
            }
        }
        // This lookup reads the original normal, not the state just published, so any stage that
        // is not a DeepThinkingFinish, including one handled above, returns here.
        val oldDeepThinkingFinishStage =
                normal.modelStages[UIState.Normal.ModelType.AdvancedModelKey(action.pbModelKey)] as? UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish
                        ?: return
        val currentModelStages = normal.modelStages.toMutableMap()
        currentModelStages[UIState.Normal.ModelType.AdvancedModelKey(action.pbModelKey)] = oldDeepThinkingFinishStage.copy(
                style = action.newStyle
        )

        viewModel.innerUiState.update { normal.copy(modelStages = currentModelStages) }
        if (ChannelUtils.isDebugChannel(BaseApplication.getApplication())) {
            "".chunked(2000).forEachIndexed { index, chunk ->
                Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
            }
        } else {
            Logger.i("CopilotViewModel", "mviUpdate ")
        }
    }
}
