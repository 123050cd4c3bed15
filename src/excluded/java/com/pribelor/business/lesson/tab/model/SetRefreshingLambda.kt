package com.pribelor.business.lesson.tab.model

import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * setRefreshing 状态转换 lambda：单例对象。
 */
internal object SetRefreshingLambda : (LessonSegmentUiState) -> LessonSegmentUiState {
    /**
     * The status switches to Loading only when there is nothing to show. Cursor and hasMore are
     * kept until the new content arrives.
     */
    override fun invoke(it: LessonSegmentUiState): LessonSegmentUiState =
        it.copy(
            loadStatus = if (it.items.isEmpty()) CommonLoadState.Loading else it.loadStatus,
            isRefreshing = true,
            loadingMore = false,
            lastErrorMessage = null,
        )
}
