/*
 * Suspends feeding each pageRepository phases map to RepositoryStateCollector.
 */
package com.pribelor.business.fullpage.pagesolve.ui

internal suspend fun PageSolveViewModel.collectRepositoryStateFlow() {
    pageRepository.phasesFlow()
        .collect(RepositoryStateCollector(this))
}
