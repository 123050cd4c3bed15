/*
 * Reacts to each tab selection from the requester. It first records the selection's loading style
 * on the view model. It then rewrites the model stage part of the UI state so that the current
 * model is the selected one and the overall stage follows the requester's SSE load state.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.requester.SolutionSelectData
import com.ss.common.network.sse.SSELoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.Logger

internal class SelectTabCollector(private val viewModel: QueryResultViewModel): FlowCollector<SolutionSelectData?> {
    override suspend fun emit(value: SolutionSelectData?) {
        Logger.d("QueryResultViewModel", "observeSelectTab ${value?.loadingStyle}")
        // A null selection changes nothing, so the earlier loading style and stage remain.
        if (value != null) {
            viewModel.defaultLoadingStyle = value.loadingStyle
            // The load state is read inside the update lambda, so a retried update sees the latest
            // load state.
            viewModel.innerUiState.update { state ->
                val loadState = viewModel.requester.loadState.value
                // The when covers every SSELoadState subtype plus null and has no else branch, so
                // adding a subtype will not compile until it is given a stage here.
                state.copy(
                    modelStageState = state.modelStageState.copy(
                        curModel = UIState.Normal.StageContent.ExpandableStageContentState(value.pbModelKey),
                        allModelStage = when (loadState) {
                            is SSELoadState.RetryLoadState -> {
                                // This finish stage takes its history flag from the source, while
                                // the loading stage below always passes false.
                                ModelStageState.ModelStage.FinishStage(
                                    viewModel.source.isFromHistory(), "copilotRepoPush init & not history"
                                )
                            }

                            is SSELoadState.BareLoadState -> {
                                ModelStageState.ModelStage.LoadingStage.NormalLoadingStage(
                                    false, "copilotRepoPush init & not history"
                                )
                            }

                            is SSELoadState.ProgressLoadState -> {
                                ModelStageState.ModelStage.ErrorStage
                            }

                            null -> {
                                ModelStageState.ModelStage.PendingStage.WaitingStage
                            }
                        }
                    )
                )
            }
        }
    }
}
