/*
 * Carries one lesson exit: source, lesson and session ids, exit type and stay duration, plus
 * nullable progress, chapter count and lesson or course details.
 */
package com.pribelor.business.lesson.rate

data class ShowLessonRateEvent(
    val source: String,
    val lessonId: String,
    val sessionId: String,
    val exitType: LessonExitType,
    val stayDurationMs: Long,
    val progress: Double?,
    val chapterCount: Int?,
    val lessonTitle: String?,
    val lessonSubject: String?,
    val lessonType: String?,
    val courseId: String?,
    val unitId: String?,
)
