package com.ss.android.business.main

import com.ss.android.business.profile.ProfileRedDotState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapper that converts a [ProfileRedDotState] into the badge number used for profile tab.
 *
 * @property downstream The downstream collector receiving the mapped value.
 */
internal class ProfileRedDotMapper<T>(
    private val downstream: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            (value as ProfileRedDotState).run {
                when {
                    // -1 when the comment count is zero or below and there is no system message
                    // head; anything unread gives 0.
                    unreadCommentCount <= 0 && unreadSystemMsgHead.not() -> -1
                    else -> 0
                }
            }
        )
    }
}
