/*
 * Singleton reducer that sets a segment page state to Loading from scratch: items, cursor and
 * error are cleared, and the hasMore, refresh and load-more flags are turned off; other fields are
 * copied.
 */
package com.pribelor.business.lesson.tab.model

import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * setLoading 状态转换 lambda：单例对象。
 */
internal object SetLoadingLambda : (LessonSegmentUiState) -> LessonSegmentUiState {
    override fun invoke(it: LessonSegmentUiState): LessonSegmentUiState =
        it.copy(
            loadStatus = CommonLoadState.Loading,
            items = emptyList(),
            cursor = null,
            hasMore = false,
            isRefreshing = false,
            loadingMore = false,
            lastErrorMessage = null,
        )
}
