/*
 * Records a pending scroll as a pair of tab index and the course's stableId.
 */
package com.pribelor.business.lesson.tab.model

private class PendingLocateRequestUpdate(
    private val tabIndex: Int,
    private val course: LessonItem.CourseItem,
) : (LessonTabUiState) -> LessonTabUiState {
    override fun invoke(curState: LessonTabUiState): LessonTabUiState {
        return curState.copy(
            pendingLessonScroll = tabIndex to course.stableId,
        )
    }
}
