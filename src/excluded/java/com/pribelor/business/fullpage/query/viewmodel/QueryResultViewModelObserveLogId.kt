package com.pribelor.business.fullpage.query.viewmodel

import androidx.lifecycle.asFlow

/**
 * Collects the query requester's log ID LiveData as a Flow and logs every value it emits.
 */
internal suspend fun QueryResultViewModel.observeLogId() {
    // asFlow first emits the LiveData's current value if one is set, then each later change.
    queryRequester.logIdLiveData.asFlow()
        .collect(LogIdCollector(this))
}
