/*
 * Turns each SSE load state from the main query request into view-model side effects: page-state
 * changes, change-model notifications, an ad preload decision and updates to the model stage held
 * in innerUIState. emit casts the value, records its string form as the source id, then branches
 * on BareLoadState, ProgressLoadState and RetryLoadState; any other subtype only updates the
 * source id. The bare branch moves the current model into a loading stage, the progress branch
 * always ends in ErrorStage, and the retry branch sets ErrorStage or FinishStage for the current
 * model and for every model that already has a solution. All UI changes go through
 * innerUIState.update, so each step replaces the whole state copy at once.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.pribelor.business.ppl.MultiQuestionSp
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelKeyState.ExpandableStageContentState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.uitls.findLatestSolutionByModelKey
import com.pribelor.business.ppl.uitls.toUIState
import com.ss.android.infrastructure.settings.AdPreloadDecisionManager
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.common.network.sse.SSELoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.Logger
import app.query.result.FetchState
import app.query.result.NotifyChangeModelEvent

private const val TAG = "QueryResultViewModel"

/**
 * Keeps no state of its own beyond the view model reference; every read and write in emit goes
 * through that view model.
 */
class MainRequestLoadStateCollector<T> constructor(
    private val viewModel: QueryResultViewModel
) : FlowCollector<T> {

    @Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not an SSELoadState throws ClassCastException here, and
        // afterwards value is smart-cast for the is checks below.
        value as SSELoadState
        // Runs for every state before branching, so the source id always reflects the latest
        // state's toString form.
        viewModel.setSourceId(value.toString())
        if (value is SSELoadState.BareLoadState) {
            // The change-model notification is sent only when the current question already has at
            // least one solution; a null question or null solution list counts as empty.
            if (viewModel.requester.questionLiveData.value?.solutions?.isNotEmpty() == true) {
                viewModel.autoEmitEvent(
                    event = NotifyChangeModelEvent(
                        currentProperty = viewModel.changeModelHandler.value.modelKey.ifEmpty {
                            PbModelKey.DefaultModel.KEY
                        },
                        count = 0,
                        reason = viewModel.uiState.value.modelStageState.currentReason,
                        errorCode = 0
                    )
                )
            }
            // Page state is reset only when the bare state reports loading as false; while loading
            // it stays as it is.
            if (!value.loading) {
                viewModel.pageStateHandler.resetPageState(scene = 1)
            }

            // Clears the copilot error and the done flag and puts the current model into a normal
            // loading stage that mirrors value.loading, clearing its stored reason.
            viewModel.innerUIState.update {
                it.copy(
                    copilotState = it.resolveCopilotState(isError = false, null),
                    solvingDoneState = false,
                    modelStageState = it.modelStageState.withStageAndReason(
                        key = it.modelStageState.curModel,
                        stage = ModelStageState.ModelStage.LoadingStage.NormalLoadingStage(
                            isLoading = value.loading,
                            reason = "queryRequester.sseLoadState"
                        ),
                        reason = null
                    )
                )
            }

        } else if (value is SSELoadState.ProgressLoadState) {
            // Three exclusive cases: solving enabled and not finished puts the page back to
            // Loading; otherwise existing solutions keep the page and only flag the copilot error;
            // otherwise the page switches to a CaptureImageSource state. For example
            // solvingEnabled false with two solutions takes the second case.
            if (viewModel.solvingEnabled && !value.finished) {
                Logger.d(TAG, "load state: error, can not retry")
                viewModel.pageStateHandler.checkAndChangePageState(
                    params = FetchState.Loading,
                    ignoreCopilot = false
                )
                viewModel.pageStateHandler.enableChangePageState(scene = 2)
            } else if (viewModel.requester.questionLiveData.value?.solutions?.isNotEmpty() == true) {
                Logger.d(TAG, "load state: error, answerList is not empty")
                // Unlike the bare branch this event uses count 1 and forwards value.count as the
                // error code.
                viewModel.autoEmitEvent(
                    event = NotifyChangeModelEvent(
                        currentProperty = viewModel.changeModelHandler.value.modelKey.ifEmpty {
                            PbModelKey.DefaultModel.KEY
                        },
                        count = 1,
                        reason = viewModel.uiState.value.modelStageState.currentReason,
                        errorCode = value.count
                    )
                )
                // Marks solving as done with the copilot in its error state, leaving the page
                // state untouched.
                viewModel.innerUIState.update {
                    it.copy(
                        copilotState = it.resolveCopilotState(isError = true, null),
                        solvingDoneState = true
                    )
                }
            } else {
                Logger.d(TAG, "load state: error, answerList is empty")
                // Because && binds tighter than ||, isFromSeo is true for count 101000005 on its
                // own, but for 100000404 only when the source also reports isFromSeo(); any other
                // count gives false.
                val fetchFinishState = FetchState.CaptureImageSource(
                    isFromSeo = value.count == 101000005 ||
                        value.count == 100000404 && viewModel.source.isFromSeo()
                )
                viewModel.pageStateHandler.checkAndChangePageState(
                    params = fetchFinishState,
                    ignoreCopilot = false
                )
                viewModel.pageStateHandler.enableChangePageState(scene = 1)
            }
            // Runs after all three cases, so every progress state leaves the current model in
            // ErrorStage, including the first case that sets the page back to Loading.
            viewModel.innerUIState.update {
                it.copy(
                    modelStageState = it.modelStageState.withStageAndReason(
                        key = it.modelStageState.curModel,
                        stage = ModelStageState.ModelStage.ErrorStage,
                        reason = null
                    )
                )
            }

        } else if (value is SSELoadState.RetryLoadState) {
            val answerList = viewModel.requester.questionLiveData.value?.solutions
            // Null and empty solution lists both take the else branch, which puts the page back to
            // Loading.
            if (!answerList.isNullOrEmpty()) {
                Logger.d(TAG, "load state: finish, answerList is not empty")
                viewModel.innerUIState.update {
                    it.copy(solvingDoneState = true)
                }
                viewModel.requester.questionLiveData.value?.let {
                    val questionID = it.questionId
                    // questionId must be positive and differ from lastEventTime; since
                    // lastEventTime is set to the id only when a request is made, repeated finish
                    // states for the same question request the preload decision once.
                    if (questionID > 0 && questionID != viewModel.lastEventTime) {
                        val expendableStageState =
                            ExpandableStageContentState(PbModelKey.DefaultModel)
                        // Both the current model and at least one solution of the question must
                        // map to the default model's expandable state; a null solution list fails
                        // the check.
                        if (viewModel.innerUIState.value.modelStageState.curModel == expendableStageState &&
                            it.solutions?.any { solution ->
                                solution.toUIState() == expendableStageState
                            } == true
                        ) {
                            viewModel.lastEventTime = questionID
                            Logger.d(TAG, "request ad preload decision, questionId: $questionID")
                            AdPreloadDecisionManager.requestPreloadDecision(
                                1,
                                questionID,
                                ""
                            )
                        }
                    }
                }
            } else {
                Logger.d(TAG, "load state: finish, answerList is empty")
                viewModel.pageStateHandler.checkAndChangePageState(
                    params = FetchState.Loading,
                    ignoreCopilot = false
                )
                viewModel.pageStateHandler.enableChangePageState(scene = 2)
            }
            // Collects the keys of stored models that are non-blank and already have a latest
            // solution in the current question, dropping the rest; with no question the list is
            // empty. For example stored keys blank, k1 and k2, where only k2 has a solution, yield
            // [k2].
            val doneModels = MultiQuestionSp.instance.models.mapNotNull {
                val modelKey = it.modelKey?.takeIf { key -> key.isNotBlank() } ?: return@mapNotNull null
                val question = viewModel.requester.questionLiveData.value ?: return@mapNotNull null
                // The result is discarded; the call only tests whether a solution exists.
                question.findLatestSolutionByModelKey(modelKey) ?: return@mapNotNull null
                modelKey
            }

            // Stage changes are accumulated in a local copy and published with one update at the
            // end, so the current model and all done models change together.
            var tmpModelStageState = viewModel.innerUIState.value.modelStageState
            (tmpModelStageState.curModel as? UIState.Normal.ModelKeyState.ExpandableStageContentState)?.run {
                tmpModelStageState = tmpModelStageState.withStageAndReason(
                    key = this,
                    stage = if (value.shouldRetry) {
                        ModelStageState.ModelStage.ErrorStage
                    } else {
                        ModelStageState.ModelStage.FinishStage(
                            isHistory = viewModel.source.isFromHistory(),
                            reason = "queryRequester.sseLoadState.FINISH"
                        )
                    },
                    reason = null
                )
            }

            // Each done model gets the same stage choice through withStage, which takes no reason
            // argument; a current model that is also done is written a second time with the
            // doneModels reason string.
            for (key in doneModels) {
                tmpModelStageState = tmpModelStageState.withStage(
                    model = ExpandableStageContentState(PbModelKey.fromKey(key)),
                    stage = if (value.shouldRetry) {
                        ModelStageState.ModelStage.ErrorStage
                    } else {
                        ModelStageState.ModelStage.FinishStage(
                            isHistory = viewModel.source.isFromHistory(),
                            reason = "queryRequester.sseLoadState.FINISH # doneModels"
                        )
                    }
                )
            }
            // Replaces only modelStageState, keeping the done flag set earlier in this branch.
            viewModel.innerUIState.update {
                it.copy(modelStageState = tmpModelStageState)
            }
        }

    }
}
