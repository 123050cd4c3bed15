package com.pribelor.business.lesson.ugc

/**
 * Carries the created lesson id, which may be null, and whether quota was consumed.
 */
data class LessonUgcCreateSuccessPayload(
    val lessonId: String?,
    val quotaConsumed: Boolean
)
