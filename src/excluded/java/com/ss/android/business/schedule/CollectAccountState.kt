/*
 * Collects the account StateFlow into the given LiveData through AccountStateCollector; because a
 * StateFlow never completes, this call suspends until its coroutine is cancelled.
 */
package com.ss.android.business.schedule

import androidx.lifecycle.MutableLiveData
import com.ss.android.service.account.AccountChange
import kotlinx.coroutines.flow.StateFlow

private suspend fun ScheduleTabFragment.collectAccountState(
    userInfoFlow: StateFlow<AccountChange>,
    accountState: MutableLiveData<String?>
) {
    userInfoFlow.collect(AccountStateCollector(this@collectAccountState, accountState))
}
