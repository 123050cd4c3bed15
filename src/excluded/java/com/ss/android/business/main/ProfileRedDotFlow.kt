package com.ss.android.business.main

import com.ss.android.business.profile.ProfileRedDotState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits badge numbers for the profile tab based on red dot state.
 *
 * @property upstream Upstream flow providing [ProfileRedDotState].
 */
internal class ProfileRedDotFlow(
    private val upstream: Flow<ProfileRedDotState>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect subscribes upstream anew and maps every state through ProfileRedDotMapper.
        upstream.collect(ProfileRedDotMapper(collector))
    }
}
