package com.pribelor.business.lesson.tab.model

private class ApplyLoadedPageLambda(
    private val model: LessonTabViewModel,
    private val tabIndex: Int,
    private val page: LessonListPage,
    private val renderedItems: List<LessonItem>,
    private val append: Boolean
) : (LessonTabUiState) -> LessonTabUiState {
    override fun invoke(state: LessonTabUiState): LessonTabUiState {
        // The list comes from renderedItems, not page.items; only the cursor and hasMore are read
        // from the page.
        return model.stateReducer.setContent(
            state = state,
            tabIndex = tabIndex,
            items = renderedItems,
            nextCursor = page.pagination.nextCursor,
            hasMore = page.pagination.hasMore,
            append = append
        )
    }
}
