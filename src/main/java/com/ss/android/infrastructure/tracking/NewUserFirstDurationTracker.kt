/*
 * Gives the process one NewUserDurationSession, built on first access under a lock with fresh
 * TrackingStateImpl storage and the system clock.
 */
package com.ss.android.infrastructure.tracking

/**
 * 新用户首次时长追踪
 */
object NewUserFirstDurationTracker {
    
    @JvmField
    val session: Lazy<NewUserDurationSession> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NewUserDurationSession(
            storage = TrackingStateImpl(),
            currentTimeMillis = { System.currentTimeMillis() },
        )
    }
}
