/*
 * Collects the requester's log-id LiveData as a flow through LogIdCollector.
 */
package com.pribelor.business.ppl.query.viewmodel

import androidx.lifecycle.asFlow

internal suspend fun QueryResultViewModel.observeLogId() {
    requester.logId.asFlow().collect(
        collector = LogIdCollector(viewModel = this)
    )
}
