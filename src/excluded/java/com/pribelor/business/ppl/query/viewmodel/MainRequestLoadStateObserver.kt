/*
 * Collects the requester's SSE load-state LiveData as a flow, handing each state to
 * MainRequestLoadStateCollector.
 */
package com.pribelor.business.ppl.query.viewmodel

import androidx.lifecycle.asFlow

internal suspend fun QueryResultViewModel.observeMainRequestLoadState() {
    requester.sseLoadState.asFlow().collect(
        collector = MainRequestLoadStateCollector(viewModel = this)
    )
}
