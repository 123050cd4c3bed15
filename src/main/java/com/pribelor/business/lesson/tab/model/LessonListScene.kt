/*
 * Pairs each lesson list scene with its lowercase string value.
 */
package com.pribelor.business.lesson.tab.model

enum class LessonListScene(val value: String) {
    FOR_YOU("for_you"),
    MY_LESSON("my_lesson"),
}
