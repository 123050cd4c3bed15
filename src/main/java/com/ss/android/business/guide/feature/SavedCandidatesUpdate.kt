/*
 * Returns a transform that records the snapshot time and stores the event as a pending report,
 * replacing any earlier ones with the same install time and region as the given identity.
 */
package com.ss.android.business.guide.feature

internal class SavedCandidatesUpdate(
    private val snapshotTime: Long,
    private val event: FeatureGuidePendingReport<FeatureGuideReport.Candidates>,
    private val context: FeatureGuideReporter.Identity
) : (FeatureGuideInstallState) -> FeatureGuideInstallState {
    override fun invoke(old: FeatureGuideInstallState): FeatureGuideInstallState {
        val kept = old.pendingReports.filterNot {
            // Drop earlier reports with the same install time and region.
            it.installedAtMillis == context.installedAtMillis && it.region == context.region
        }
        // The new event is placed last, after the kept reports in their old order.
        return old.copy(
            snapshotTimeMillis = snapshotTime,
            pendingReports = kept + event
        )
    }
}
