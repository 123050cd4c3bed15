/*
 * Records each page-level repository state on the view model, logs its progress and error fields,
 * and rebuilds the UI state. While an unlock request is marked in flight, reaching IDLE, DONE or
 * ERROR clears that flag.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageRepoPhase
import com.pribelor.business.fullpage.pagesolve.data.PageRepoState
import kotlinx.coroutines.flow.FlowCollector

internal class RepositoryStateCollector(private val model: PageSolveViewModel) :
    FlowCollector<PageRepoState> {
    override suspend fun emit(value: PageRepoState) {
        model.repoState = value
        PageSolveViewModel.logDebug(
            "repo pageState phase=${value.phase}, total=${value.totalQuestions}, " +
                "finished=${value.finishedQuestions}, firstSwitchDone=${value.firstSwitchDone}, " +
                "error=${value.error?.message}, errorQid=${value.error?.qid}"
        )
        // Every other phase leaves the flag set, so it stays true until the repository settles in
        // one of those three phases.
        if (model.unlockRequestInFlight) {
            when (value.phase) {
                PageRepoPhase.IDLE,
                PageRepoPhase.DONE,
                PageRepoPhase.ERROR -> model.unlockRequestInFlight = false
                else -> Unit
            }
        }
        model.refreshUiState()
    }
}
