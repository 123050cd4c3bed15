/*
 * Returns a transform that drops every pending report whose id equals the event's id; if none
 * match, the list keeps the same contents.
 */
package com.ss.android.business.guide.feature

internal class RemovePendingReport(
    private val event: FeatureGuidePendingReport<*>
) : (FeatureGuideInstallState) -> FeatureGuideInstallState {
    override fun invoke(state: FeatureGuideInstallState): FeatureGuideInstallState {
        return state.copy(
            pendingReports = state.pendingReports.filterNot { it.id == event.id }
        )
    }
}
