/*
 * Carries the startup state, eligibility flags, insertion result and timings for the tutor tab,
 * and reduces them to one reason label.
 */
package com.ss.android.business.userconfig

data class TutorTabStartupReport(
    val state: String,
    val snapshotEligible: Boolean?,
    val responseEligible: Boolean?,
    val inserted: Boolean,
    val snapshotBeforeHomeMs: Long,
    val responseBeforeHomeMs: Long,
) {
    /** Explains why the tutor tab was or was not inserted at startup. */
    fun describeStartupState(): String = when {
        inserted -> "inserted"
        snapshotEligible == true -> "eligible_snapshot_not_inserted"
        state == "UNAVAILABLE" && responseEligible == true -> "empty_snapshot_with_eligible_response"
        state == "INVALID" -> "invalid_snapshot"
        // Reached only when no branch above matched, so an UNAVAILABLE state with a null response
        // also lands here.
        responseEligible == null -> "response_pending_or_failed"
        else -> "snapshot_not_eligible"
    }
}
