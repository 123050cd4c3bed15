/*
 * Lists the two course kinds, OFFICIAL and UGC.
 */
package com.pribelor.business.lesson.tab.model

enum class LessonCourseType {
    OFFICIAL,
    UGC,
}
