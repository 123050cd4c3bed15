/*
 * Stores each emitted phases map as model.repoPhases, logs every qid as Ready when its holder's
 * getCurrent() is non-null or Missing otherwise, then calls refreshUiState.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageSolveStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class RepositoryStateCollector<T>(
    private val model: PageSolveViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val repoStates = value as Map<String, PageSolveStateHolder>
        model.repoPhases = repoStates
        PageSolveViewModel.logDebug("repo questionStatus ${repoStates.entries.joinToString { "${it.key}:${if (it.value.getCurrent() != null) "Ready" else "Missing"}" }}")
        model.refreshUiState()
    }
}
