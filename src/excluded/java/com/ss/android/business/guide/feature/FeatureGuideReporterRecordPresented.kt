/*
 * Wraps one pending presented report and its reporter; invoking it sends that report as a round.
 */
package com.ss.android.business.guide.feature

internal class FeatureGuideReporterRecordPresented(
    private val reporter: FeatureGuideReporter,
    private val event: FeatureGuidePendingReport<FeatureGuideReport.Presented>
) {

    suspend operator fun invoke() {
        reporter.sendRound(event)
    }
}
