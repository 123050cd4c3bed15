package com.pribelor.business.fullpage.pagesolve.ui

internal suspend fun PageSolveViewModel.collectRepositoryPageMeta() {
    // Suspends until the page meta flow completes or the calling coroutine is cancelled.
    pageRepository.getStateFlow().collect(PageMetaCollector(this))
}
