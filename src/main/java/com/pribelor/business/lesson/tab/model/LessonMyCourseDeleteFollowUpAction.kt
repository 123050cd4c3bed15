/*
 * Lists three possible follow-up actions after a course deletion: none, refreshing the first page,
 * or loading more.
 */
package com.pribelor.business.lesson.tab.model

enum class LessonMyCourseDeleteFollowUpAction {
    NONE,
    REFRESH_FIRST_PAGE,
    LOAD_MORE
}
