package com.pribelor.business.lesson.tab.view

/**
 * Names the three layers a segment page can show: content, loading, or state.
 */
internal enum class LessonSegmentPageLayer {
    CONTENT,
    LOADING,
    STATE
}
