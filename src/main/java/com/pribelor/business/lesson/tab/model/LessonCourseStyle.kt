/*
 * Maps a style string to LIGHT or DARK after lowercasing it; unknown or null input gives null.
 */
package com.pribelor.business.lesson.tab.model

internal enum class LessonCourseStyle(val value: String) {
    LIGHT("light"),
    DARK("dark");

    companion object {
        fun fromValue(value: String?): LessonCourseStyle? {
            return values().firstOrNull { it.value == value?.lowercase() }
        }
    }
}
