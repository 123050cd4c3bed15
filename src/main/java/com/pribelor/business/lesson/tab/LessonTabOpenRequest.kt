/*
 * Describes a request to open the lesson tab, optionally at a target tab or lesson, with a
 * redirect URL; createdAtMs defaults to construction time in epoch milliseconds.
 */
package com.pribelor.business.lesson.tab

data class LessonTabOpenRequest(
    val targetTab: String? = null,
    val lessonId: String? = null, // 课程ID
    val bizType: String = "click_tab",
    val openLesson: Boolean = false,
    val style: String? = null,
    val containerUrl: String? = null,
    val redirectUrl: String? = null,
    val createdAtMs: Long = System.currentTimeMillis()
)
