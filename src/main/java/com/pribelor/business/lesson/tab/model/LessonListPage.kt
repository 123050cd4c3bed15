/*
 * Bundles the lesson items loaded for one scene with their pagination state.
 */
package com.pribelor.business.lesson.tab.model

public data class LessonListPage(
    val scene: LessonListScene,
    val items: List<LessonItem>,
    val pagination: LessonListPagination,
)
