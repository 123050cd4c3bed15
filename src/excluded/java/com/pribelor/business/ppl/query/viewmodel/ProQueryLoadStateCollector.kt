/*
 * Maps SSE load states from the pro query's custom solve request onto the view model, using the
 * same three subtypes as the main request with simpler rules. A progress state sends a
 * change-model error event with its count, shows a toast and refreshes equity for one specific
 * count, and puts the current model in ErrorStage; a retry state always finishes it; a bare state
 * restarts the dev timing log, may reset the page and moves the model into loading. Every stage
 * change replaces innerUIState through update.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.ss.android.common.utility.extension.getString
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.common.network.sse.SSELoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.query.result.NotifyChangeModelEvent
import event.CopilotLoadingEvent

class ProQueryLoadStateCollector<T> constructor(
    private val viewModel: QueryResultViewModel
) : FlowCollector<T> {

    @Suppress("LongMethod")
    override suspend fun emit(value: T) {
        // Unchecked cast; a non-SSELoadState value throws ClassCastException, and subtypes other
        // than the three below pass through with no effect.
        value as SSELoadState
        if (value is SSELoadState.ProgressLoadState) {
            // The handler's model key is passed as it is, with no default-model fallback, and
            // value.count becomes the error code.
            viewModel.autoEmitEvent(
                NotifyChangeModelEvent(
                    currentProperty = viewModel.changeModelHandler.value.modelKey,
                    count = 1,
                    reason = viewModel.uiState.value.modelStageState.currentReason,
                    errorCode = value.count
                )
            )

            // low balance error
            if (value.count == 390122600) {
                viewModel.autoEmitEvent(CopilotLoadingEvent.ShowToast(getString(R.string.toast_low_balance)))
                EquityProvider.refreshEquity(needRequest = false, updateReason = 3)
            }
            // Runs for every progress state: the copilot is not flagged as an error, solving is
            // marked done and the current model enters ErrorStage.
            viewModel.innerUIState.update {
                it.copy(
                    copilotState = it.resolveCopilotState(isError = false, null),
                    solvingDoneState = true,
                    modelStageState = it.modelStageState.withStageAndReason(
                        key = it.modelStageState.curModel,
                        stage = ModelStageState.ModelStage.ErrorStage,
                        reason = null
                    )
                )
            }
        } else if (value is SSELoadState.RetryLoadState) {
            // shouldRetry is not read here, so every retry state ends in FinishStage.
            viewModel.innerUIState.update {
                it.copy(
                    solvingDoneState = true,
                    modelStageState = it.modelStageState.withStageAndReason(
                        key = it.modelStageState.curModel,
                        stage = ModelStageState.ModelStage.FinishStage(
                            isHistory = viewModel.source.isFromHistory(),
                            reason = "customSolveHandler.modelLoadState"
                        ),
                        reason = null
                    )
                )
            }
        } else if (value is SSELoadState.BareLoadState) {
            // Clears the dev logger's chunk and answer-card flags and stores the current
            // wall-clock time in loadDuration.
            viewModel.devFeatureLogger.apply {
                chunkDataLogged = false
                showAnswerCardLogged = false
                loadDuration = System.currentTimeMillis()
            }
            // Looks up the stored reason for the current model; a missing entry yields null, which
            // fails the SelectFromCheckAnswer check below.
            val reason = viewModel.uiState.value.modelStageState.allModelGetSolutionReason[
                viewModel.uiState.value.modelStageState.curModel
            ]
            // Page state is reset when the model was chosen via SelectFromCheckAnswer, even while
            // still loading, or whenever loading is false.
            if (reason is ModelStageState.SolutionReason.SelectFromCheckAnswer || !value.loading) {
                viewModel.pageStateHandler.resetPageState(scene = 2)
            }
            // Sent on every bare state without checking for existing solutions, with count 0 and
            // error code 0.
            viewModel.autoEmitEvent(
                NotifyChangeModelEvent(
                    currentProperty = viewModel.changeModelHandler.value.modelKey,
                    count = 0,
                    reason = viewModel.uiState.value.modelStageState.currentReason,
                    errorCode = 0
                )
            )
            viewModel.innerUIState.update {
                it.copy(
                    copilotState = it.resolveCopilotState(isError = false, null),
                    solvingDoneState = false,
                    modelStageState = it.modelStageState.withStageAndReason(
                        key = it.modelStageState.curModel,
                        stage = ModelStageState.ModelStage.LoadingStage.NormalLoadingStage(
                            isLoading = value.loading,
                            reason = "customSolveHandler.modelLoadState"
                        ),
                        reason = null
                    )
                )
            }
        }
    }
}
