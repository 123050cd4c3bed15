package com.pribelor.business.lesson.tab.view

/**
 * Lists the three owners a lesson segment gesture can have: undecided, the pager, or the content.
 */
internal enum class LessonSegmentGestureOwner {
    UNDECIDED,
    PAGER,
    CONTENT
}
