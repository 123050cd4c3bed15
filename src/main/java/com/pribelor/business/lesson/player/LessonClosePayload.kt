/*
 * Close data where only lessonId and protocolMissingFields are required; every other field is
 * nullable and may be absent.
 */
package com.pribelor.business.lesson.player

data class LessonClosePayload(
    val lessonId: String,
    val sessionId: String?,
    val percent: Double?,
    val isCompleted: Boolean?,
    val durationMs: Long?,
    val exitScene: Int?,
    val exitReason: String?,
    val currentPageIndex: Int?,
    val totalPageCount: Int?,
    val protocolMissingFields: List<String>,
    val courseId: String?,
    val unitId: String?
)
