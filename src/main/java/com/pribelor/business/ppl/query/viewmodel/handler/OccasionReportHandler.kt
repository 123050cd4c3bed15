/*
 * Records two occasion triggers in OccasionTriggerStore, at most once each per handler instance.
 * The solving trigger is recorded on the first NotifyChangeSolutionAction whose solution is not
 * locked. The advanced-usage trigger is recorded on the first non-null solution with create scene
 * CUSTOM_SOLVE, taken from the requester's solution LiveData after bindRequester. The occasion
 * passed in is attached only to the solving trigger.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import androidx.lifecycle.asFlow
import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.business.ppl.requester.QuestionSSERequester
import app.dispatch.ViewAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import occasion.OccasionTriggerStore
import app.query.result.AnswerWrapper
import app.query.result.QueryResultState

class OccasionReportHandler(
    uiState: MutableStateFlow<QueryResultState>,
    viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    emit: (Any) -> Unit,
    val occasion: String?
) : BaseUiHandler(uiState, viewModelScope, repo, emit) {

    /**
     * Once-only guards. They are never reset, so each trigger fires at most once for the handler's
     * lifetime.
     */
    var solvingRecorded: Boolean = false
    var advancedUsageRecorded = false

    override fun handleAction(action: ViewAction) {
        if (action is UIAction) {
            when (action) {
                is UIAction.NotifyChangeSolutionAction -> {
                    // A locked solution leaves the flag false, so a later unlocked solution can
                    // still be recorded. A null solutionLock counts as unlocked, because null is
                    // not equal to 1.
                    if (!solvingRecorded) {
                        // status 1 marks a locked solution
                        if (action.solution.solution.solutionLock?.status != 1) {
                            OccasionTriggerStore.recordSolving()
                            // Records the solving count, then the question id, then the home
                            // trigger tagged with this handler's occasion.
                            OccasionTriggerStore.saveLastShowQuestionId(action.solution.solution.questionID)
                            OccasionTriggerStore.saveHomeOccasionTrigger("solving", occasion)
                            solvingRecorded = true
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun bindRequester(requester: QuestionSSERequester) {
        viewModelScope.launch {
            requester.solutionLiveData.asFlow().collect(OccasionCollector(this@OccasionReportHandler))
        }
    }

    private class OccasionCollector(private val handler: OccasionReportHandler) : FlowCollector<AnswerWrapper?> {
        override suspend fun emit(value: AnswerWrapper?) {
            // Values with any other create scene, and null values, are ignored.
            if (value != null && value.createScene == CreateScene.CUSTOM_SOLVE) {
                if (!handler.advancedUsageRecorded) {
                    // The flag is set before recording, so later CUSTOM_SOLVE values skip the
                    // store entirely.
                    handler.advancedUsageRecorded = true
                    OccasionTriggerStore.recordAdvancedUse()
                    // Unlike the solving trigger, no occasion is passed here.
                    OccasionTriggerStore.saveHomeOccasionTrigger("advancedModelUsage", null)
                }
            }
        }
    }

}
