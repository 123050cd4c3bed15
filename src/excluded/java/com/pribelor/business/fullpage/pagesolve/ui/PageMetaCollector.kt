/*
 * Stores each page-meta emission on the view model, logs its page id and question ids, then asks
 * the model to rebuild its UI state.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageMeta
import kotlinx.coroutines.flow.FlowCollector

internal class PageMetaCollector(private val model: PageSolveViewModel) :
    FlowCollector<PageMeta?> {
    override suspend fun emit(value: PageMeta?) {
        model.currentPage = value
        PageSolveViewModel.logDebug(
            "repo pageMeta pageId=${value?.pageId.orEmpty()}, qids=${value?.questions.orEmpty().joinToString { it.qid }}"
        )
        model.refreshUiState()
    }
}
