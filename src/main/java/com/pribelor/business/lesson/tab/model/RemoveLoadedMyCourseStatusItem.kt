/*
 * Builds a status list without any entry whose lessonId matches the given lesson, keeping the rest
 * in order.
 */
package com.pribelor.business.lesson.tab.model

import com.pribelor.business.lesson.ugc.status.LessonUgcMyCourseStatusItem

private class RemoveLoadedMyCourseStatusItem(private val lessonId: String) : (Int, List<LessonUgcMyCourseStatusItem>) -> List<LessonUgcMyCourseStatusItem> {
    /**
     * tabIndex is unused here, and a new list is returned even when nothing matches.
     */
    override fun invoke(tabIndex: Int, items: List<LessonUgcMyCourseStatusItem>): List<LessonUgcMyCourseStatusItem> {
        return buildList {
            items.forEach { item -> item.takeIf { it.lessonId != lessonId }?.let(this::add) }
        }
    }
}
