/*
 * Pairs a course with its rank within its page; LessonSegmentPage keys these by Int.
 */
package com.pribelor.business.lesson.tab.view

import com.pribelor.business.lesson.tab.model.LessonItem

data class CourseExposureTarget(
    val course: LessonItem.CourseItem,
    val pageInnerRank: Int
)
