package com.pribelor.business.lesson.ugc.status

/**
 * Three list states for a course: generating, succeeded, failed.
 */
enum class LessonUgcMyCourseListStatus {
    GENERATING,
    SUCCEEDED,
    FAILED
}
