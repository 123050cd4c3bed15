package com.pribelor.business.lesson.tab.model

import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * setError 状态转换 lambda：闭包捕获 preserveContent 及错误上下文。
 */
internal class SetErrorLambda(
    private val preserveContent: Boolean,
    private val errorMessage: String?,
    private val isNetworkError: Boolean,
) : (LessonSegmentUiState) -> LessonSegmentUiState {
    override fun invoke(it: LessonSegmentUiState): LessonSegmentUiState =
        if (preserveContent && it.items.isNotEmpty()) {
            it.copy(
                isRefreshing = false,
                loadingMore = false,
                loadStatus = CommonLoadState.Content,
                lastErrorMessage = errorMessage,
            )
        } else {
            // Otherwise everything is wiped and paging stops; isNetworkError only selects which
            // error status is shown.
            it.copy(
                loadStatus = if (isNetworkError) CommonLoadState.NetworkError else CommonLoadState.Error,
                items = emptyList(),
                cursor = null,
                hasMore = false,
                isRefreshing = false,
                loadingMore = false,
                lastErrorMessage = errorMessage,
            )
        }
}
