/*
 * Maps each account change to a state string through the fragment and writes it into the LiveData
 * only when it differs, so observers are not re-notified for repeated states.
 */
package com.ss.android.business.schedule

import androidx.lifecycle.MutableLiveData
import com.ss.android.service.account.AccountChange
import kotlinx.coroutines.flow.FlowCollector

private class AccountStateCollector(
    private val fragment: ScheduleTabFragment,
    private val accountState: MutableLiveData<String?>
) : FlowCollector<AccountChange> {
    override suspend fun emit(value: AccountChange) {
        val state = fragment.toAccountState(value)
        if (accountState.value != state) {
            accountState.value = state
        }
    }
}
