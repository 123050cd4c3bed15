/*
 * Suspends while collecting the store's selectTabFlow, handing each value to a SelectTabCollector
 * for this view model.
 */
package com.pribelor.business.fullpage.query.viewmodel

suspend fun observeSelectTab(viewModel: QueryResultViewModel) {
    viewModel.store.selectTabFlow.collect(SelectTabCollector(viewModel))
}
