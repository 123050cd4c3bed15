/*
 * Singleton reducer that sets a segment page state to Empty: items, cursor and error are cleared,
 * and the hasMore, refresh and load-more flags are turned off; other fields are copied.
 */
package com.pribelor.business.lesson.tab.model

import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * setEmpty 状态转换 lambda：单例对象。
 */
internal object SetEmptyLambda : (LessonSegmentUiState) -> LessonSegmentUiState {
    override fun invoke(it: LessonSegmentUiState): LessonSegmentUiState =
        it.copy(
            loadStatus = CommonLoadState.Empty,
            items = emptyList(),
            cursor = null,
            hasMore = false,
            isRefreshing = false,
            loadingMore = false,
            lastErrorMessage = null,
        )
}
