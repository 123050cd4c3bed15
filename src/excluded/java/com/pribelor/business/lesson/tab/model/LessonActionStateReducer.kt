/*
 * Clears the pending lesson scroll once it is reported consumed, leaving state unchanged when a
 * different scroll is pending.
 */
package com.pribelor.business.lesson.tab.model

import lessonaction.LessonTabAction

private class LessonActionStateReducer(private val lessonAction: LessonTabAction) : (LessonTabUiState) -> LessonTabUiState {
    override fun invoke(previousUiState: LessonTabUiState): LessonTabUiState {
        // The action must be ScrollConsumed, or the cast throws; matching keeps a newer request
        // queued.
        return if (previousUiState.pendingLessonScroll == (lessonAction as LessonTabAction.ScrollConsumed).scroll) {
            previousUiState.copy(pendingLessonScroll = null)
        } else {
            previousUiState
        }
    }
}
