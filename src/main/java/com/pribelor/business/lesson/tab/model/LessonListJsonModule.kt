/*
 * Groups lesson cards under a numeric module type and optional title.
 */
package com.pribelor.business.lesson.tab.model

data class LessonListJsonModule(
    val moduleType: Int = 0,
    val title: String? = null,
    val lessons: List<LessonListJsonCard> = emptyList()
)
