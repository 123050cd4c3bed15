package com.pribelor.business.lesson.ugc

/**
 * Pairs a creation success payload with a source label and a Long creation time.
 */
data class LessonUgcCreatePendingResult(
    val payload: LessonUgcCreateSuccessPayload,
    val source: String,
    val createdAtMs: Long
)
