package com.ss.android.business.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.service.homepage.HomePersonalAgentEligibility
import kotlinx.coroutines.flow.launchIn

/**
 * Added once the schedule tab is in the bar: while the main screen lives, it keeps the home's
 * personal agent user ([HomePersonalAgentEligibility.userIds]) in step with the signed-in account.
 */
internal class PersonalAgentManager(private val activity: MainActivity) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        HomePersonalAgentEligibility.bindToHome(HomePersonalAgentEligibility.observeUserIds(), enabled = true)
            .launchIn(activity.lifecycleScope)
    }
}
