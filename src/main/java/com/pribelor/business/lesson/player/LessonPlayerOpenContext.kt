/*
 * The values a lesson player is opened with: a required lesson id plus optional descriptive,
 * source, session and progress fields.
 */
package com.pribelor.business.lesson.player

data class LessonPlayerOpenContext(
    val lessonId: String,
    val lessonTitle: String?,
    val lessonSubject: String?,
    val lessonType: String?,
    val sourceSegmentName: String?,
    val fromPage: String?,
    val sessionId: String?,
    val lessonLearnProgress: Int?
)
