/*
 * Lists the five states assigned to course cards when a lesson list page is parsed.
 */
package com.pribelor.business.lesson.tab.model

enum class LessonMyLessonStatus {
    NOT_STARTED,
    LEARNING,
    COMPLETED,
    GENERATING,
    GENERATION_FAILED
}
