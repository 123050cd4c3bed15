/*
 * Wraps a switch to one tab as a state-to-state function, and the view model's state reducer
 * computes the new state.
 */
package com.pribelor.business.lesson.tab.model

private class SelectTabLambda(
    private val model: LessonTabViewModel,
    private val tabIndex: Int
) : (LessonTabUiState) -> LessonTabUiState {
    override fun invoke(state: LessonTabUiState): LessonTabUiState {
        return model.stateReducer.switchTab(state, tabIndex)
    }
}
