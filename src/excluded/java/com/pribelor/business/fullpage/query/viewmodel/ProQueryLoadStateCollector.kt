/*
 * Applies each streamed load state of the pro query to the view model. Bare and progress states
 * first send a NotifyChangeModelEvent for the current session, and every branch then rewrites the
 * current model's stage in the UI state. A bare state sets a normal loading stage, a progress
 * state sets an error stage, and a retry state sets a finish stage. Every branch reads
 * uiState.value as QueryResultState, so a value of another type there throws ClassCastException.
 */
package com.pribelor.business.fullpage.query.viewmodel

import event.CopilotLoadingEvent
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import app.event3.NotifyChangeModelEvent
import app.event3.QueryResultState
import com.ss.android.common.utility.extension.getResString
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.common.network.sse.SSELoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ProQueryLoadStateCollector(
    private val viewModel: QueryResultViewModel,
) : FlowCollector<SSELoadState> {
    override suspend fun emit(state: SSELoadState) {
        when (state) {
            is SSELoadState.BareLoadState -> {
                // Logger timing is reset only before solving has begun, so a bare state that
                // arrives during a solve keeps the earlier start time and flags.
                if (!viewModel.isSolveStarted()) {
                    val logger = viewModel.devFeatureLogger
                    logger.firstResultLogged = false
                    logger.finishLogged = false
                    logger.startTimeMillis = System.currentTimeMillis()
                }
                // True when the current model's stored reason is SelectFromCheckAnswer, or when
                // the state is not loading. For example, loading=false always gives true, while
                // loading=true with any other reason gives false.
                val showLoading =
                    ((viewModel.uiState.value as QueryResultState).modelStageState.allModelGetSolutionReason[
                        (viewModel.uiState.value as QueryResultState).modelStageState.curModel
                    ] is ModelStageState.SolutionReason.SelectFromCheckAnswer) || !state.loading
                if (showLoading) {
                    viewModel.loadStateReporter.report(2)
                }
                // modelLoadState 0 and loadState 0 mark the bare case; the progress branch sends 1
                // and its count instead.
                viewModel.sendEvent(
                    NotifyChangeModelEvent(
                        sessionKey = viewModel.sessionKey(null),
                        modelLoadState = 0,
                        solutionReason = (viewModel.uiState.value as QueryResultState).modelStageState.currentSolutionReason(),
                        loadState = 0
                    )
                )
                // MutableStateFlow.update may run this lambda more than once under contention, and
                // only the result that wins is stored. The current model gets a NormalLoadingStage
                // that carries the loading flag.
                viewModel.mutableUiState.update { current ->
                    with(current) {
                        val copilotState = buildCopilotState(false, null)
                        val newModelStage = modelStageState.update(
                            modelStageState.curModel,
                            ModelStageState.ModelStage.LoadingStage.NormalLoadingStage(
                                state.loading,
                                "customSolveHandler.modelLoadState"
                            ),
                            null
                        )
                        // isFromCreate is cleared here, while the progress and retry branches set
                        // it to true.
                        copy(
                            copilotState = copilotState,
                            isFromCreate = false,
                            modelStageState = newModelStage
                        )
                    }
                }
            }

            is SSELoadState.ProgressLoadState -> {
                // Sent before the count check, so every progress state emits this event, including
                // the one that also raises the toast.
                viewModel.sendEvent(
                    NotifyChangeModelEvent(
                        sessionKey = viewModel.sessionKey(null),
                        modelLoadState = 1,
                        solutionReason = (viewModel.uiState.value as QueryResultState).modelStageState.currentSolutionReason(),
                        loadState = state.count
                    )
                )
                // Low balance: notify the user and refresh the equity state.
                if (state.count == 390122600) {
                    viewModel.sendEvent(
                        CopilotLoadingEvent.ShowToast(R.string.toast_low_balance.getResString())
                    )
                    EquityProvider.refreshEquity(false, 3)
                }
                // Whatever the count, the current model moves to ErrorStage and the copilot state
                // is rebuilt the same way as in the bare branch.
                viewModel.mutableUiState.update { current ->
                    with(current) {
                        val copilotState = buildCopilotState(false, null)
                        val newModelStage =
                            modelStageState.update(
                                modelStageState.curModel,
                                ModelStageState.ModelStage.ErrorStage,
                                null
                            )
                        copy(
                            copilotState = copilotState,
                            isFromCreate = true,
                            modelStageState = newModelStage
                        )
                    }
                }
            }

            is SSELoadState.RetryLoadState -> {
                // No event is sent and copilotState keeps its value. Only the current model's
                // stage is replaced with a FinishStage flagged by whether the question came from
                // history.
                viewModel.mutableUiState.update { current ->
                    with(current) {
                        val curModel = modelStageState.curModel
                        val newModelStage =
                            modelStageState.update(
                                curModel,
                                ModelStageState.ModelStage.FinishStage(
                                    viewModel.questionSource().isFromHistory(),
                                    "customSolveHandler.modelLoadState"
                                ),
                                null
                            )
                        copy(
                            isFromCreate = true,
                            modelStageState = newModelStage
                        )
                    }
                }
            }
        }
    }
}
