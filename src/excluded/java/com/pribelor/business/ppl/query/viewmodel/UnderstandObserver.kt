/*
 * Converts the requester's understand LiveData to a flow and forwards each Boolean to a new
 * UnderstandCollector.
 */
package com.pribelor.business.ppl.query.viewmodel

import androidx.lifecycle.asFlow

internal class UnderstandObserver(private val viewModel: QueryResultViewModel) {
    suspend fun run() {
        viewModel.requester.understandLiveData.asFlow()
            .collect { UnderstandCollector(viewModel).emit(it) }
    }
}
