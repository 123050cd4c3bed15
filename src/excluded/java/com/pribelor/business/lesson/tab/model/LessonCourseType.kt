package com.pribelor.business.lesson.tab.model

/**
 * Unlike LessonCourseStyle and LessonListScene, carries no string value.
 */
internal enum class LessonCourseType {
    OFFICIAL,
    UGC,
}
