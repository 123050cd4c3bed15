/*
 * Reports occasion triggers to OccasionTriggerStore at most once each per handler instance. The
 * first unlocked solution change records solving, saves the question ID and saves a "solving"
 * trigger tagged with the source. Once observe is called, the first new solution created by custom
 * solve records advanced use. Each report has its own boolean flag, so repeated actions or
 * emissions are ignored.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import androidx.lifecycle.asFlow
import com.pribelor.business.fullpage.query.uilayer.contract.CreateScene
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.requester.QuestionSSERequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.o1_2
import kotlinx.coroutines.launch
import occasion.OccasionTriggerStore
import app.dispatch.ViewAction

class OccasionReportHandler(
    uiState: o1_2,
    viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    emit: (ViewAction) -> Unit,
    private val source: String?
) : BaseQueryHandler(uiState, viewModelScope, repo, emit) {

    /**
     * Set only after the lock check passes, so a locked solution leaves it false and a later
     * unlocked solution can still report.
     */
    private var solvingReported = false
    /**
     * Set before recording, so further custom-solve emissions are skipped.
     */
    private var advancedUsageReported = false

    override fun handleAction(action: ViewAction) {
        if (action is UIAction) {
            if (action is UIAction.NotifyChangeSolutionAction) {
                val currentSolvingReported = solvingReported
                if (currentSolvingReported) return
                val solutionLock = action.solution.question.solutionLock
                // A status of 1 means the solution is locked; nothing is reported then
                if (solutionLock?.status == 1) return
                OccasionTriggerStore.run {
                    recordSolving()
                    saveLastShowQuestionId(action.solution.question.questionID)
                    saveHomeOccasionTrigger("solving", source)
                }
                solvingReported = true
            }
        }
    }

    override fun observe(requester: QuestionSSERequester) {
        viewModelScope.launch {
            // Collects until viewModelScope is cancelled; null emissions and other create scenes
            // do nothing.
            requester.newSolutionLiveData.asFlow().collect { newSolution ->
                if (newSolution?.createScene == CreateScene.CUSTOM_SOLVE) {
                    val currentAdvancedUsageReported = advancedUsageReported
                    if (!currentAdvancedUsageReported) {
                        advancedUsageReported = true
                        OccasionTriggerStore.run {
                            recordAdvancedUse()
                            saveHomeOccasionTrigger("advancedModelUsage", null)
                        }
                    } else return@collect
                }
            }
        }
    }
}
