package com.ss.android.business.membership.occasion

/**
 * Lets a camera-page occasion task check and settle the take-photo attempt it runs for.
 */
interface TakePhotoExecutionGuard {
    fun getActiveAttempt(trigger: String, pageTag: String): OccasionTaskAttempt?
    fun isAttemptActive(attempt: OccasionTaskAttempt): Boolean
    fun onPopupShown(attempt: OccasionTaskAttempt): Boolean
    fun onCandidateFinishedWithoutPopup(attempt: OccasionTaskAttempt, reason: String)
    fun handoffToHome(attempt: OccasionTaskAttempt, reason: String)
}
