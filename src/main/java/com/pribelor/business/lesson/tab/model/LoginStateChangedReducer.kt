/*
 * Resets per-login tab state by clearing page states, the red-dot count and both pending scroll
 * requests.
 */
package com.pribelor.business.lesson.tab.model

private class LoginStateChangedReducer : (LessonTabUiState) -> LessonTabUiState {
    override fun invoke(nextState: LessonTabUiState): LessonTabUiState {
        return nextState.copy(
            nativePageStates = emptyMap(),
            contentGeneration = nextState.contentGeneration + 1,
            myCourseRedDotCount = 0,
            pendingUgcCreateScrollToTopKey = null,
            pendingLessonScroll = null,
        )
    }
}
