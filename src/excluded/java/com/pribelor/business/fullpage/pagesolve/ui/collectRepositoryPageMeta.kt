/*
 * Suspends collecting the page repository's question list into the model's current page meta.
 */
package com.pribelor.business.fullpage.pagesolve.ui

internal suspend fun PageSolveViewModel.collectRepositoryPageMeta() {
    pageRepository.questionsFlow.collect(PageMetaCollector(this))
}
