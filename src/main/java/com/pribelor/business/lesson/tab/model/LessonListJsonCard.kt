/*
 * Holds one lesson card as read from the lesson list JSON; style, type, state and session status
 * are numeric codes that default to 0.
 */
package com.pribelor.business.lesson.tab.model

data class LessonListJsonCard(
    val lessonId: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val coverUrl: String? = null,
    val jumpUrl: String? = null,
    val lessonStyle: Int = 0,
    val lessonType: Int = 0,
    val lessonState: Int = 0,
    val sessionStatus: Int = 0,
    val sortTime: Long = 0L,
    val isSharedFromOther: Boolean = false,
    val showUgcUnreadBadge: Boolean? = null,
    val progress: LessonListJsonProgress? = null
)
