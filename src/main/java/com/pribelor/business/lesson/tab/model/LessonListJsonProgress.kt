/*
 * Wraps the optional overview of a lesson card's progress.
 */
package com.pribelor.business.lesson.tab.model

data class LessonListJsonProgress(
    val overview: LessonListJsonProgressOverview? = null
)
