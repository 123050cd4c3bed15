/*
 * Suspends feeding each pageRepository repository map to RepositoryMapCollector.
 */
package com.pribelor.business.fullpage.pagesolve.ui

internal suspend fun PageSolveViewModel.collectRepositoryMapFlow() {
    pageRepository.repositoriesFlow()
        .collect(RepositoryMapCollector(this))
}
