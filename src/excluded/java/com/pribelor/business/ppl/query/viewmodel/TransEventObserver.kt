/*
 * Passes each value of the requester's trans event flow to a fresh TransEventCollector.
 */
package com.pribelor.business.ppl.query.viewmodel

internal class TransEventObserver(private val viewModel: QueryResultViewModel) {
    suspend fun run() {
        viewModel.requester.transEventFlow.collect { TransEventCollector(viewModel).emit(it) }
    }
}
