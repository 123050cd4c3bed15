package com.pribelor.business.lesson.tab.model

/**
 * setLoadingMore 状态转换 lambda：单例对象。
 */
internal object SetLoadingMoreLambda : (LessonSegmentUiState) -> LessonSegmentUiState {
    /**
     * Items, cursor and loadStatus are left as they are; hasMore is not checked here.
     */
    override fun invoke(it: LessonSegmentUiState): LessonSegmentUiState =
        it.copy(
            loadingMore = true,
            lastErrorMessage = null,
        )
}
