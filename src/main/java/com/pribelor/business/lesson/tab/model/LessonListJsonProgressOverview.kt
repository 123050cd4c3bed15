/*
 * Holds an optional progress percentage, which is null when no value is given.
 */
package com.pribelor.business.lesson.tab.model

public data class LessonListJsonProgressOverview(
    val percent: Float? = null,
)
