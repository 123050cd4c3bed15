/*
 * Overlays live generation progress from the UGC status manager onto a page's generating my-course
 * items. If nothing changes, it returns the page's own list.
 */
package com.pribelor.business.lesson.tab.model

import com.pribelor.business.lesson.ugc.status.LessonUgcStatusManager
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusType

private suspend fun LessonListPage.toRefreshRenderedItems(): List<LessonItem> {
    val mergedItems = items
    // Keeps only generating entries that have a non-blank trimmed lesson id and a progress value,
    // clamped to 0..100. If a lesson id repeats, toMap keeps the later entry.
    val overrideProgressByLessonId = LessonUgcStatusManager.statusState.value.snapshot.items
        .mapNotNull { entry ->
            if (entry.statusType != LessonUgcStatusType.GENERATING) return@mapNotNull null
            val lessonId = entry.lessonId?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            val progress = entry.progressPercent?.coerceIn(0, 100) ?: return@mapNotNull null
            lessonId to progress
        }
        .toMap()

    if (overrideProgressByLessonId.isEmpty()) {
        return mergedItems
    }

    var changed = false
    val refreshedItems = mergedItems.map { item ->
        val myCourse = item as? LessonItem.CourseItem ?: return@map item
        // Only my-course items still marked as generating are touched, and every other item passes
        // through as is.
        if (myCourse.segment != LessonSegment.MY_COURSE || myCourse.myLessonStatus != LessonMyLessonStatus.GENERATING) {
            return@map item
        }

        val loadedLessonId = myCourse.lessonId.trim().takeIf { it.isNotEmpty() } ?: return@map item
        val overrideProgress = overrideProgressByLessonId[loadedLessonId] ?: return@map item
        // Progress only moves forward: keep the larger of the loaded and live values.
        val currentProgress = myCourse.generationProgress?.coerceIn(0, 100) ?: 0
        val mergedProgress = maxOf(currentProgress, overrideProgress)
        // For example, loaded 40 and live 55 give 55, so the item is copied. Loaded 60 and live 55
        // keep 60, so the item is returned unchanged.
        if (myCourse.generationProgress == mergedProgress) {
            return@map item
        }

        changed = true
        myCourse.copy(generationProgress = mergedProgress)
    }

    return if (changed) refreshedItems else mergedItems
}
