/*
 * Suspends while collecting the store's transEventFlow, passing each string to a
 * TransEventCollector for this view model.
 */
package com.pribelor.business.fullpage.query.viewmodel

suspend fun observeTransEvent(viewModel: QueryResultViewModel) {
    viewModel.store.transEventFlow.collect(TransEventCollector(viewModel))
}
