package com.ss.android.business.guide.feature

import androidx.annotation.Keep

/**
 * The feature guide's state for this install, stored as JSON by [FeatureGuideStore]. Every field
 * has a default, so a payload written before a field existed still reads.
 */
@Keep
data class FeatureGuideInstallState(
    val firstHomeVisitedAtMillis: Long? = null,
    val showTimesMillis: List<Long> = emptyList(),
    // Null until recalculated from showTimesMillis by FeatureGuidePolicy.recalculatePeriod.
    val periodStartMillis: Long? = null,
    val periodShowCount: Int = 0,
    val features: Map<String, FeatureGuideFeatureState> = emptyMap(),
    val pendingReports: List<FeatureGuidePendingReport<FeatureGuideReport.Candidates>> = emptyList(),
    val snapshotTimeMillis: Long = 0L,
    val lastCandidatesGeneratedAtMillis: Long = 0L,
)

/**
 * What one feature key has been through: its guide presented, the feature used, or introduced.
 */
@Keep
data class FeatureGuideFeatureState(
    val presented: Boolean = false,
    val used: Boolean = false,
    val introduced: Boolean = false,
)

/** The state of a fresh install: nothing shown, no period, no reports. */
fun defaultFeatureGuideInstallState(): FeatureGuideInstallState = FeatureGuideInstallState()
