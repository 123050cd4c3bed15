/*
 * Converts requester.keyPointLiveData into a flow and routes each value to KeyPointCollector;
 * observe suspends while the collection runs.
 */
package com.pribelor.business.ppl.query.viewmodel

import androidx.lifecycle.asFlow

internal class KeyPointObserver(
    private val viewModel: QueryResultViewModel,
) {
    suspend fun observe() {
        viewModel.requester.keyPointLiveData.asFlow().collect(KeyPointCollector(viewModel))
    }
}
