/*
 * Holds one lesson's list status, optional generation progress and unread flag.
 */
package com.pribelor.business.lesson.ugc.status

data class LessonUgcMyCourseStatusItem(
    val lessonId: String,
    val listStatus: LessonUgcMyCourseListStatus,
    val generationProgress: Int?,
    val isUnread: Boolean,
)
