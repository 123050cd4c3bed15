/*
 * Sends one pending candidates round through the reporter, then removes the event's id from the
 * reporter's reported ids under its mutex.
 */
package com.ss.android.business.guide.feature

import kotlinx.coroutines.sync.withLock

internal class RetryPendingCandidates(
    private val reporter: FeatureGuideReporter,
    private val event: FeatureGuidePendingReport<FeatureGuideReport.Candidates>
) {

    suspend operator fun invoke() {
        try {
            reporter.sendRound(event)
        } catch (t: Throwable) {
            // The id is released whether or not the round succeeded.
            reporter.mutex.withLock {
                reporter.reportedIds.remove(event.id)
            }
            // The failure still reaches the caller after the id is removed.
            throw t
        }

        reporter.mutex.withLock {
            reporter.reportedIds.remove(event.id)
        }
    }
}
