/*
 * Collects requester.liveTutorStatus with LiveTutorStatusCollector, so each status emission
 * triggers a live tutor status request.
 */
package com.pribelor.business.ppl.query.viewmodel

internal class LiveTutorStatusObserver(
    private val viewModel: QueryResultViewModel,
) {
    suspend fun observe() {
        viewModel.requester.liveTutorStatus.collect(LiveTutorStatusCollector(viewModel))
    }
}
