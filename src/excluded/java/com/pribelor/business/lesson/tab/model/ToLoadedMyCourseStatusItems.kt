package com.pribelor.business.lesson.tab.model

import com.pribelor.business.lesson.ugc.status.LessonUgcMyCourseListStatus
import com.pribelor.business.lesson.ugc.status.LessonUgcMyCourseStatusItem

private suspend fun LessonListPage.toLoadedMyCourseStatusItems(): List<LessonUgcMyCourseStatusItem> {
    return items.mapNotNull { item ->
        val myCourse = item as? LessonItem.CourseItem ?: return@mapNotNull null
        // Only My Course items with a non-blank lesson id are kept; all others are dropped.
        if (myCourse.segment != LessonSegment.MY_COURSE) return@mapNotNull null
        val loadedLessonId = myCourse.lessonId.trim().takeIf { it.isNotEmpty() } ?: return@mapNotNull null
        // Anything not generating or failed counts as succeeded. Progress is clamped to 0..100, so
        // 130 becomes 100, and null stays null.
        LessonUgcMyCourseStatusItem(
            lessonId = loadedLessonId,
            status = when (myCourse.myLessonStatus) {
                LessonMyLessonStatus.GENERATING -> LessonUgcMyCourseListStatus.GENERATING
                LessonMyLessonStatus.GENERATION_FAILED -> LessonUgcMyCourseListStatus.FAILED
                LessonMyLessonStatus.NOT_STARTED,
                LessonMyLessonStatus.LEARNING,
                LessonMyLessonStatus.COMPLETED -> LessonUgcMyCourseListStatus.SUCCEEDED
            },
            progressPercent = myCourse.generationProgress?.coerceIn(0, 100),
            showNewTag = myCourse.showNewTag
        )
    }
}
