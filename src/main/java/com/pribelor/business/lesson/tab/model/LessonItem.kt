/*
 * Models the rows of the lesson tab list as a sealed hierarchy: course cards, a bottom hint with
 * text, and a bottom spacer, each identified by a stableId.
 */
package com.pribelor.business.lesson.tab.model

sealed class LessonItem {
    abstract val stableId: String

    data class CourseItem(
        override val stableId: String,
        val lessonId: String = stableId,
        val requestId: String? = null,
        val title: String,
        val subtitle: String,
        val segment: LessonSegment,
        val coverUrl: String? = null,
        val jumpUrl: String? = null,
        val rawCourseStyle: String? = LessonCourseStyle.LIGHT.value,
        val sceneType: LessonSceneType = LessonSceneType.GENERAL,
        val lessonType: LessonCourseType = if (segment == LessonSegment.MY_COURSE) {
            /**
             * When no lessonType is passed, the segment decides it: MY_COURSE gives UGC and every
             * other segment gives OFFICIAL.
             */
            LessonCourseType.UGC
        } else {
            LessonCourseType.OFFICIAL
        },
        val showCompletedBadge: Boolean = false,
        val showNewTag: Boolean = false,
        val hasRemoteNewTagState: Boolean = false,
        val isSharedFromOther: Boolean = false,
        val progressText: String? = null,
        val updatedAtMs: Long? = null,
        val learningProgress: Int? = null,
        val myLessonStatus: LessonMyLessonStatus = LessonMyLessonStatus.NOT_STARTED,
        val generationProgress: Int? = null,
        val generatingWords: String? = null
    ) : LessonItem() {
        // True only for MY_COURSE cards with a non-blank lessonId; since lessonId defaults to
        // stableId, a blank stableId with no lessonId gives false.
        val isMyCourseLesson: Boolean
            get() = segment == LessonSegment.MY_COURSE && lessonId.isNotBlank()

        // Prefers the trimmed request id and falls back to the trimmed lesson id.
        val displayId: String
            get() = requestId?.trim()?.takeIf { it.isNotBlank() } ?: lessonId.trim()
    }

    data class BottomHint(
        override val stableId: String,
        val text: String
    ) : LessonItem()

    data class BottomSpacer(
        override val stableId: String
    ) : LessonItem()
}
