package com.pribelor.business.lesson.tab.model

private class RequestPageLambda(
    private val append: Boolean,
    private val model: LessonTabViewModel,
    private val tabIndex: Int
) : (LessonTabUiState) -> LessonTabUiState {
    override fun invoke(state: LessonTabUiState): LessonTabUiState {
        // Appending marks the tab as loading more; otherwise the whole tab shows as refreshing.
        return if (append) {
            model.stateReducer.setLoadingMore(state, tabIndex)
        } else {
            model.stateReducer.setRefreshing(state, tabIndex)
        }
    }
}
