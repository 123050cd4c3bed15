package com.pribelor.business.fullpage.pagesolve.ui

internal suspend fun PageSolveViewModel.collectRepositoryPageState() {
    // Suspends until the page flow completes or the calling coroutine is cancelled.
    pageRepository.getPageFlow().collect(RepositoryStateCollector(this))
}
