package com.pribelor.business.lesson.tab.model

private class ApplyRequestErrorLambda(
    private val model: LessonTabViewModel,
    private val tabIndex: Int,
    private val result: Result<*>
) : (LessonTabUiState) -> LessonTabUiState {
    override fun invoke(state: LessonTabUiState): LessonTabUiState {
        // The message is null when the result holds no exception; hasData is always passed as
        // false.
        return model.stateReducer.setError(
            state = state,
            tabIndex = tabIndex,
            errorMessage = result.exceptionOrNull()?.message,
            hasData = false
        )
    }
}
