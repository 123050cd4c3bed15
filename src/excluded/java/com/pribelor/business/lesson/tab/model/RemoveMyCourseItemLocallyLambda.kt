/*
 * Wraps removing one my-course item from one tab as a state-to-state function, and the view
 * model's state reducer computes the new state.
 */
package com.pribelor.business.lesson.tab.model

private class RemoveMyCourseItemLocallyLambda(
    private val model: LessonTabViewModel,
    private val item: LessonItem.CourseItem,
    private val tabIndex: Int
) : (LessonTabUiState) -> LessonTabUiState {
    override fun invoke(state: LessonTabUiState): LessonTabUiState {
        return model.stateReducer.removeMyCourseItem(
            state = state,
            tabIndex = tabIndex,
            target = item
        )
    }
}
