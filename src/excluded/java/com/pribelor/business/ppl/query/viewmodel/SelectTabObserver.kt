/*
 * Feeds every selected-tab value, null included, to a fresh SelectTabCollector.
 */
package com.pribelor.business.ppl.query.viewmodel

internal class SelectTabObserver(private val viewModel: QueryResultViewModel) {
    suspend fun run() {
        viewModel.requester.selectTabFlow.collect { SelectTabCollector(viewModel).emit(it) }
    }
}
