/*
 * Suspends collecting the page repository's page-level state into the model's repo state.
 */
package com.pribelor.business.fullpage.pagesolve.ui

internal suspend fun PageSolveViewModel.collectRepositoryPageState() {
    pageRepository.pageFlow.collect(RepositoryStateCollector(this))
}
