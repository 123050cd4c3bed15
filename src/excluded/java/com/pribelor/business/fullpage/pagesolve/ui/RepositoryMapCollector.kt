/*
 * Reconciles per-question state with each map of qid to PageSolveStateHolder. The map is recorded
 * in model.lastRepoPhases, qids that disappeared are torn down, and a known qid whose holder is a
 * different instance is reset. A qid without a question view model gets one from the factory, plus
 * two viewModelScope coroutines collecting its states and effects. A collectQuestionStates job is
 * launched per qid unless one is already tracked, and refreshUiState runs last.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageSolveStateHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RepositoryMapCollector<T>(
    private val model: PageSolveViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val repositories = value as Map<String, PageSolveStateHolder>
        model.lastRepoPhases = repositories
        PageSolveViewModel.logDebug(
            "repo questionRepositories size=${repositories.size}, qids=${repositories.keys.joinToString()}",
        )
        val activeQids = repositories.keys
        // Subtracting builds a new set before the loop, so removing entries from
        // questionCollectJobs inside the loop does not alter the set being iterated.
        val cachedQids = model.questionCollectJobs.keys
        // Drop all per-question state for questions no longer in the repository map.
        for (qid in cachedQids - activeQids) {
            PageSolveViewModel.logDebug("remove question collect qid=$qid")
            model.questionCollectJobs.remove(qid)?.cancel()
            model.questionSnapshots.remove(qid)
            model.questionStateByQid.remove(qid)
            model.pendingLockIds.remove(qid)
            model.staleQids.remove(qid)
            model.h5ErrorRefreshResetTokens.remove(qid)
            model.h5ErrorRefreshPendingTokens.remove(qid)
            model.removeQuestion(qid)
        }
        repositories.forEach { (qid, repo) ->
            val oldRepo = model.questionSnapshots[qid]
            // A new repository instance for a known qid resets that question's state.
            if (oldRepo != null && oldRepo !== repo) {
                PageSolveViewModel.logDebug("replace question repository qid=$qid")
                model.questionCollectJobs.remove(qid)?.cancel()
                model.questionStateByQid.remove(qid)
                model.pendingLockIds.remove(qid)
                model.staleQids.remove(qid)
                model.h5ErrorRefreshResetTokens.remove(qid)
                model.h5ErrorRefreshPendingTokens.remove(qid)
                model.removeQuestion(qid)
            }
            // Recorded after the identity check, so the next emission carrying the same holder
            // skips the reset.
            model.questionSnapshots[qid] = repo
            if (!model.questionViewModelsByQid.containsKey(qid)) {
                val questionViewModel = model.questionViewModelFactory.create(qid, repo)
                // A null result leaves qid without a question view model, so a later emission
                // tries create again.
                if (questionViewModel == null) {
                    PageSolveViewModel.logDebug("skip question VM create qid=$qid, hasPageRequester=${repo.getCurrent() != null}")
                } else {
                    PageSolveViewModel.logDebug("create question VM qid=$qid, hasPageRequester=${repo.getCurrent() != null}")
                    model.questionViewModelsByQid[qid] = questionViewModel
                    model.questionViewModelCollectJobs[qid] = model.viewModelScope.launch {
                        model.collectQuestionStateFlow(questionViewModel, qid)
                    }
                    model.questionViewModelEffectCollectJobs[qid] = model.viewModelScope.launch {
                        questionViewModel.effects.collect(BackgroundEffectCollector(model))
                    }
                }
            }
            // An existing job is kept, so repeated emissions do not start a second collector;
            // after a reset the job was removed, so a new one starts with the new holder.
            if (model.questionCollectJobs.containsKey(qid)) return@forEach
            model.questionCollectJobs[qid] = model.viewModelScope.launch {
                model.collectQuestionStates(qid, repo)
            }
        }
        model.refreshUiState()
    }
}
