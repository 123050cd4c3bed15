/*
 * Tracks one new-user session in storage: a start time, an end time, and flags for whether the
 * resume duration and the later duration were handed out. The expected order is
 * startSessionIfNeeded, then consumeResumeDuration, then consumeDuration. Every public call except
 * resetIfExpired locks this instance, and hasPendingSession and startSessionIfNeeded first clear
 * any session whose start is over 30 minutes old.
 */
package com.ss.android.infrastructure.tracking

/**
 * Session state machine for new-user first-duration tracking.
 *
 * Time values are absolute Unix millis.
 */
class NewUserDurationSession(
    storage: TrackingStateImpl,
    private val currentTimeMillis: () -> Long,
) {
    private val storage: TrackingState = storage

    fun hasPendingSession(): Boolean = synchronized(this) {
        if (resetIfExpired()) return false
        return storage.startTimeMillis > 0 && !storage.isTracked
    }

    fun startSessionIfNeeded() = synchronized(this) {
        resetIfExpired()
        // Once a session has a start, an end or the tracked flag, nothing new starts until reset
        // or expiry clears it.
        if (storage.startTimeMillis <= 0 && storage.endTimeMillis <= 0 && !storage.isTracked) {
            storage.startTimeMillis = currentTimeMillis()
        }
    }

    fun consumeResumeDuration(): Int? = synchronized(this) {
        if (!hasPendingSession()) return null
        // A stored end from an earlier call takes priority over now; e.g. start 1,000 and now
        // 61,000 give 60,000 ms and store end 61,000.
        val candidateEndMillis = storage.endTimeMillis.takeIf { it > 0 } ?: currentTimeMillis()
        if (isSessionExpired(storage.startTimeMillis, candidateEndMillis)) {
            reset()
            return null
        }
        // A zero or negative span returns null without setting tracked, so a later call can try
        // again.
        val durationMs = elapsedInWindow(storage.startTimeMillis, candidateEndMillis) ?: return null
        storage.endTimeMillis = candidateEndMillis
        storage.isTracked = true
        return durationMs
    }

    fun consumeDuration(): Int? = synchronized(this) {
        if (storage.endTimeMillis <= 0 || storage.isReported) return null
        val now = currentTimeMillis()
        // This span is measured from the end time, not the start. It is marked reported even when
        // expired, so a late call never reports.
        if (isSessionExpired(storage.endTimeMillis, now)) {
            storage.isReported = true
            return null
        }
        // e.g. end 61,000 and now 121,000 give 60,000 ms.
        val durationMs = elapsedInWindow(storage.endTimeMillis, now) ?: return null
        storage.isReported = true
        return durationMs
    }

    fun reset() = synchronized(this) {
        storage.startTimeMillis = 0L
        storage.endTimeMillis = 0L
        storage.isTracked = false
        storage.isReported = false
    }

    fun resetIfExpired(): Boolean {
        if (!isSessionExpired(storage.startTimeMillis, currentTimeMillis())) return false
        reset()
        return true
    }

    companion object {
        // A session is expired once more than 30 minutes have passed since its start
        fun isSessionExpired(
            startMillis: Long,
            nowMillis: Long,
        ): Boolean {
            // Exactly 30 minutes is not yet expired, and a start of 0 never expires.
            return startMillis > 0 && nowMillis - startMillis > 1800000L
        }

        // Only durations within (0, 30 minutes] count
        fun elapsedInWindow(
            startMillis: Long,
            nowMillis: Long,
        ): Int? {
            val durationMs = nowMillis - startMillis
            return if (durationMs in 1L..1800000L) {
                durationMs.toInt()
            } else {
                null
            }
        }
    }
}
