/*
 * Collects EquityProvider.equityStateFlow on the view model, so each equity state emission
 * triggers a live tutor status request.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.ss.common.ehiaccount.provider.EquityProvider

internal suspend fun QueryResultViewModel.observeLiveTutorStatus() {
    EquityProvider.equityStateFlow.collect(
        collector = LiveTutorStatusAltCollector(viewModel = this)
    )
}
