/*
 * Handles each selected-tab value and ignores null. For a non-null value it sets the view model's
 * loading style, reports copilot info, and then rewrites the model type and stage in the inner UI
 * state. The stage is chosen from the store's current SSE load state, and the write uses a read,
 * copy and compare-and-set loop.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.requester.SolutionSelectData
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.common.network.sse.SSELoadState
import kotlinx.coroutines.flow.FlowCollector

class SelectTabCollector(private val viewModel: QueryResultViewModel) : FlowCollector<SolutionSelectData?> {
    override suspend fun emit(value: SolutionSelectData?) {
        if (value != null) {
            val map = value.pbData?.question?.questionCopilotInfo?.loadingStyleMap
            // This value comes from the question's copilot info and is only reported; it never
            // sets the applied style.
            val copilotLoadingStyle = map?.get("gauth_ai_pro")
            // The applied style comes from the top-level map, and a missing key or an unmatched
            // value falls back to ALS_Default.
            val invoke = value.loadingStyleMap?.get("gauth_ai_pro")?.let {
                MODEL_QUESTION.AnalysisLoadingStyle.findByValue(it)
            } ?: MODEL_QUESTION.AnalysisLoadingStyle.ALS_Default
            // This is set before the report so that the report below passes the new style.
            viewModel.loadingStyle = invoke
            viewModel.reportCopilotInfo(
                "selectTab.questionCopilotInfo",
                value.pbData?.question?.questionId,
                null,
                copilotLoadingStyle,
                viewModel.loadingStyle
            )
            val innerUiState = viewModel.getInnerUiState()
            // Retry until the state update wins the compare-and-set
            while (true) {
                val old = innerUiState.value
                val modelStageState = old.modelStageState
                val advancedModelKey = UIState.Normal.ModelType.AdvancedModelKey(value.pbModelKey)
                // Bare maps to a fake loading item, Progress to the error state, Retry to a finish
                // state flagged by whether the question came from history, and null (no load state
                // yet) to the pending initial stage.
                val loadStyle = when (val sSELoadState = viewModel.store.sseLoadStateLiveData.value) {
                    is SSELoadState.BareLoadState -> ModelStageState.ModelStage.LoadingStage.ModelStageFakeLoadingItem(
                        false,
                        "copilotRepoPush init & not history"
                    )
                    is SSELoadState.ProgressLoadState -> ModelStageState.ModelStage.ModelStageErrorState
                    is SSELoadState.RetryLoadState -> ModelStageState.ModelStage.ModelStageFinishState(
                        viewModel.questionSource().isFromHistory(),
                        "copilotRepoPush init & not history"
                    )
                    null -> ModelStageState.ModelStage.PendingStage.QueryNormalInit
                }
                val copy = old.copy(
                    modelStageState = modelStageState.copy(modelType = advancedModelKey, modelStage = loadStyle)
                )
                // A false result means the state changed after the read, so the loop rebuilds the
                // copy from the newer value.
                if (innerUiState.compareAndSet(old, copy)) {
                    return
                }
            }
        }
    }
}
