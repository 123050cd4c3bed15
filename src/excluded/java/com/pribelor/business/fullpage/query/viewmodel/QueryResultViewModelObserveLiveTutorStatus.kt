/*
 * Collects the equity state flow into a LiveTutorStatusCollector2 bound to this view model,
 * suspending for as long as collection runs.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.ss.common.ehiaccount.provider.EquityProvider

internal suspend fun QueryResultViewModel.observeLiveTutorStatus() {
    EquityProvider.equityStateFlow.collect(LiveTutorStatusCollector2(this))
}
