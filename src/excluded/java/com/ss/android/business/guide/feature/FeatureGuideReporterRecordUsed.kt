/*
 * Wraps one pending used report and its reporter; invoking it sends that report as a round.
 */
package com.ss.android.business.guide.feature

internal class FeatureGuideReporterRecordUsed(
    private val reporter: FeatureGuideReporter,
    private val event: FeatureGuidePendingReport<FeatureGuideReport.Used>
) {

    suspend operator fun invoke() {
        reporter.sendRound(event)
    }
}
