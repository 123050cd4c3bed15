/*
 * Returns an install-state transform for one presentation of the given features: each key is
 * marked presented, the policy recalculates the period, the show time is recorded, and the period
 * start and count advance or reset.
 */
package com.ss.android.business.guide.feature

internal class PresentedStateUpdate(
    private val featureKeys: List<String>,
    private val policy: FeatureGuidePolicy,
    private val presentedAtMillis: Long
) : (FeatureGuideInstallState) -> FeatureGuideInstallState {
    override fun invoke(old: FeatureGuideInstallState): FeatureGuideInstallState {
        val features = old.features.toMutableMap()
        for (key in featureKeys) {
            val current = features[key] ?: FeatureGuideFeatureState()
            features[key] = current.copy(presented = true)
        }

        // The feature map is built from old, and the last copy puts it over whatever map the
        // recalculated state holds.
        val recalculated = policy.recalculatePeriod(old)
        val currentPeriodStart = recalculated.periodStartMillis ?: 0L
        // A missing or zero start, or a show at or past addPeriodDays of the start, begins a new
        // period; for example, a null start reads as 0, so the start becomes presentedAtMillis and
        // the count becomes 1.
        val startsNewPeriod = currentPeriodStart <= 0L ||
                presentedAtMillis >= policy.addPeriodDays(currentPeriodStart)
        return recalculated.copy(
            showTimesMillis = recalculated.showTimesMillis + presentedAtMillis,
            // A new period starts at the presentation time; otherwise the count grows, capped at Int.MAX_VALUE.
            periodStartMillis = if (startsNewPeriod) presentedAtMillis else currentPeriodStart,
            periodShowCount = when {
                startsNewPeriod -> 1
                recalculated.periodShowCount == Int.MAX_VALUE -> Int.MAX_VALUE
                else -> recalculated.periodShowCount + 1
            }
        ).copy(features = features)
    }
}
