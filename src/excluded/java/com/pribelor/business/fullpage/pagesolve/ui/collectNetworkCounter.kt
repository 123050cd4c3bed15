/*
 * Collects the repository's state flow into this model's network-counter UI field, suspending
 * until collection ends.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageSolveStateSource

internal suspend fun PageSolveViewModel.collectNetworkCounter(repository: PageSolveStateSource) {
    repository.stateFlow.collect(NetworkCounterCollector(this))
}
