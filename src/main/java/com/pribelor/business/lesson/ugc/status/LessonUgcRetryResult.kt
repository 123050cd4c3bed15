package com.pribelor.business.lesson.ugc.status

/**
 * The daily quota toast stays off unless a caller sets it explicitly.
 */
internal data class LessonUgcRetryResult(
    val accepted: Boolean,
    val failType: String? = null,
    val errorMessage: String? = null,
    // By default a toast is shown only when the retry was not accepted.
    val shouldShowToast: Boolean = !accepted,
    val shouldShowDailyQuotaToast: Boolean = false,
)
