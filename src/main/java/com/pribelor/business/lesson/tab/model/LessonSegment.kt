/*
 * Names the two lesson segments, each with a route tab string, and maps a route string back to its
 * segment, ignoring case and surrounding whitespace.
 */
package com.pribelor.business.lesson.tab.model

enum class LessonSegment(val routeTargetTab: String) {
    FOR_YOU("for_you"),
    MY_COURSE("my_course");

    companion object {
        fun fromRouteTargetTab(routeTargetTab: String?): LessonSegment? {
            val normalized = routeTargetTab?.trim()?.lowercase().orEmpty()
            // Null, empty or whitespace-only input returns null, as does any unmatched value; e.g.
            // " My_Course " matches MY_COURSE.
            if (normalized.isEmpty()) {
                return null
            }
            return values().firstOrNull { segment -> segment.routeTargetTab == normalized }
        }
    }
}
